/*
 * Unlike the SDK's interface, this stub declares no dialog methods.
 */
package com.bytedance.sdk.openadsdk;

/** Pangle SDK stand-in: the "not interested" dialog of an ad. */
public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
