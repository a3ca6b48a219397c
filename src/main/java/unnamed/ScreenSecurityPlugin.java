/*
 * Plugin that keeps the screen on for the attached activity while enabled: toggle stores the flag
 * in a ScreenState and adds or clears FLAG_KEEP_SCREEN_ON on the window. The state exists only
 * between engine attach and detach, and its activity only between activity attach and detach, so
 * calls outside those periods change no window. Attaching an activity reapplies the stored flag to
 * the new window.
 */
package unnamed;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

public final class ScreenSecurityPlugin implements EnginePlugin, ScreenApi, ActivityAwarePlugin {
   public ScreenState state;

   @Override
   public final void onAttachedToActivity(ActivityBinding binding) {
      // Throws on a null binding; the cast below requires the binding to be an
      // ActivityBindingImpl.
      binding.getClass();
      ScreenState current = this.state;
      if(current != null) {
         current.activity = ((ActivityBindingImpl)binding).activity;
         // Only an enabled state touches the window here; a disabled one leaves the new window's
         // flags as they are.
         if(current.enabled) {
            Activity activity = current.activity;
            if(activity != null) {
               Window window = activity.getWindow();
               if(window != null) {
                  if(current.enabled) {
                     window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                  } else {
                     window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                  }
               }
            }
         }
      }

   }

   @Override
   public final void onAttachedToEngine(EngineBinding binding) {
      binding.getClass();
      EngineMessenger messenger = binding.messenger;
      messenger.getClass();
      // Registers this object as the handler for the screen API on the engine's messenger; engine
      // detach registers null to remove it.
      ScreenApiSetup.setUp(ScreenApi.COMPANION, messenger, this);
      this.state = new ScreenState(6);
   }

   @Override
   public final void onDetachedFromActivity() {
      ScreenState current = this.state;
      if(current != null) {
         current.activity = null;
      }

   }

   @Override
   public final void onDetachedFromActivityForConfigChanges() {
      // A config-change detach only drops the activity, so the stored flag survives and is
      // reapplied by onReattachedToActivityForConfigChanges.
      this.onDetachedFromActivity();
   }

   @Override
   public final void onDetachedFromEngine(EngineBinding binding) {
      binding.getClass();
      EngineMessenger messenger = binding.messenger;
      messenger.getClass();
      ScreenApiSetup.setUp(ScreenApi.COMPANION, messenger, null);
      this.state = null;
   }

   @Override
   public final void onReattachedToActivityForConfigChanges(ActivityBinding binding) {
      binding.getClass();
      this.onAttachedToActivity(binding);
   }

   /** Keeps the state; the window follows at once when an activity is attached, else on attach. */
   @Override
   public final void toggle(boolean enable) {
      ScreenState current = this.state;
      if(current != null) {
         current.enabled = enable;
         Activity activity = current.activity;
         if(activity != null) {
            if(enable) {
               activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
               activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
         }
      }
   }
}
