package com.bytedance.sdk.openadsdk;

/** Pangle SDK stand-in: the app's say over what device data the SDK may use. */
public abstract class TTCustomController {
}
