/*
 * Builds an emoji font config. It asks the package manager for content providers that answer the
 * emoji font action and takes the first one that belongs to a system app. It then builds a font
 * request from that provider's authority, package and signing certificates, and the returned
 * config loads through a metadata loader built on that request.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;

import androidx.core.provider.FontRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** emoji2's DefaultEmojiCompatConfig: finds the system's emoji font provider. */
public final class DefaultEmojiCompatConfig {
    /** The config for the first system app that provides emoji fonts, or null when there is none. */
    public static FontRequestEmojiCompatConfig create(Context context) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> providers = packageManager.queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0);
        for (ResolveInfo info : providers) {
            ProviderInfo provider = info.providerInfo;
            // Skips entries without provider or application info, and any provider not in a system
            // app, so a user-installed app never supplies the font.
            if (provider == null || provider.applicationInfo == null || (provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) continue;
            try {
                // GET_SIGNATURES yields the package's signing certificates, and each one's bytes
                // become one entry of a single certificate set.
                Signature[] signatures = packageManager.getPackageInfo(provider.packageName, PackageManager.GET_SIGNATURES).signatures;
                List<byte[]> certificates = new ArrayList<>();
                for (Signature signature : signatures) certificates.add(signature.toByteArray());
                // Collections.singletonList wraps every certificate in one inner list, which
                // FontRequest reads as one set of acceptable certificates.
                FontRequest request = new FontRequest(provider.authority, provider.packageName, "emojicompat-emoji-font", Collections.singletonList(certificates));
                return new FontRequestEmojiCompatConfig(new FontRequestMetadataLoader(context, request));
            } catch (PackageManager.NameNotFoundException e) {
                // If the provider's package cannot be found at this lookup, the search ends with
                // null and does not try the next provider.
                return null;
            }
        }
        // An empty query result, or one with no system provider, gives null.
        return null;
    }
}
