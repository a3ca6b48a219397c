/*
 * Feature flag whose answer depends on variant and always requires the base check: variant 0 also
 * requires the current WebView package's version code to reach a fixed minimum, variant 1 requires
 * the MULTI_PROCESS feature and multi-process mode to be on, and any other variant requires the
 * MULTI_PROFILE feature.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.webkit.WebView;

import java.lang.reflect.InvocationTargetException;
import java.util.WeakHashMap;

public final class WebViewFeatureCheck extends FeatureFlag {
   public final int variant;

   @Override
   public final boolean isSupported() {
      switch(this.variant) {
      case 0:
         if(super.isSupported()) {
            WeakHashMap cache = WebViewCompatHelper.cache;
            PackageInfo packageInfo;
            boolean supported;
            // From API 26 the platform reports the package; older releases use the helper, and any
            // reflection failure leaves packageInfo null, which counts as unsupported.
            if(Build.VERSION.SDK_INT >= 26) {
               packageInfo = WebView.getCurrentWebViewPackage();
            } else {
               packageInfo = null;
               try {
                  packageInfo = WebViewCompatHelper.loadWebViewPackage();
               } catch (ClassNotFoundException | IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
               }
            }

            label28: {
               if(packageInfo != null) {
                  long versionCode;
                  // From API 28 the long version code is read; earlier releases only offer the int
                  // field.
                  if(Build.VERSION.SDK_INT >= 28) {
                     versionCode = ApiCompat28.getLongVersionCode(packageInfo);
                  } else {
                     versionCode = (long)packageInfo.versionCode;
                  }

                  if(versionCode >= 636700000L) {
                     supported = true;
                     break label28;
                  }
               }

               supported = false;
            }

            if(supported) {
               return true;
            }
         }

         return false;
      case 1:
         if(super.isSupported() && FeatureCheck.hasFeature("MULTI_PROCESS")) {
            WeakHashMap cache = WebViewCompatHelper.cache;
            boolean multiProcess;
            // If the support feature is missing, this throws instead of returning false, so
            // callers of variant 1 must be ready for an exception.
            if(WebViewSupport.FEATURE.isSupported()) {
               multiProcess = WebViewGlue.provider.getStatics().isMultiProcessEnabled();
            } else {
               throw WebViewSupport.unsupportedOperation();
            }

            if(multiProcess) {
               return true;
            }
         }

         return false;
      default:
         return FeatureCheck.hasFeature("MULTI_PROFILE")?super.isSupported():false;
      }
   }

   public WebViewFeatureCheck(String name, String internalName, int variant) {
      super(name, internalName, 2);
      this.variant = variant;
   }
}
