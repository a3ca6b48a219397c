/*
 * Forwards a dislike choice for one ad position to the owning bridge; cancel and show events are
 * ignored.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public final class DislikeCallback implements TTAdDislike.DislikeInteractionCallback {
   public final PangleBridge owner;
   public final int position;

   public DislikeCallback(PangleBridge owner, int position) {
      this.owner = owner;
      this.position = position;
   }

   @Override
   public final void onCancel() {
   }

   @Override
   public final void onSelected(int index, String reason, boolean enforce) {
      PangleBridge host = this.owner;
      // The index, reason and enforce arguments are ignored; the task runs later on the owner's
      // main handler thread, not inside this callback.
      host.mainHandler.post(new AdBannerTask(host, this.position, 1));
   }

   @Override
   public final void onShow() {
   }
}
