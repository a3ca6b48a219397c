/*
 * A single shared controller for the ad SDK, overriding none of its methods.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTCustomController;

/** The controller handed to the ad SDK; it keeps the SDK's defaults. */
public final class AdCustomController extends TTCustomController {
    public static final AdCustomController INSTANCE = new AdCustomController();
}
