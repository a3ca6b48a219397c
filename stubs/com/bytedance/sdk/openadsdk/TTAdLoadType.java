/*
 * This stub keeps only PRELOAD; the SDK's enum has more constants.
 */
package com.bytedance.sdk.openadsdk;

/** Pangle SDK stand-in: how an ad request is meant to be used. */
public enum TTAdLoadType {
    PRELOAD
}
