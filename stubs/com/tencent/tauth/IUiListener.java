package com.tencent.tauth;

/** QQ SDK stand-in: receives the outcome of a QQ call. */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
