/*
 * Package and stream helpers: look up an installed package with its signing data, copy a stream,
 * and add ints with an overflow check.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class PackageSignatures {
    /** The installed package with its signers, or null when it is not installed. */
    public static PackageInfo findPackage(Context context, String packageName) {
        try {
            // From API 28 the signing certificates are requested; older releases get the legacy
            // signatures array.
            return context.getPackageManager().getPackageInfo(
                packageName,
                Build.VERSION.SDK_INT >= 28
                    ? PackageManager.GET_SIGNING_CERTIFICATES
                    : PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Copies the rest of input to output and returns the byte count; closes neither. */
    public static long copy(InputStream input, OutputStream output) throws IOException {
        // Copies through an 8192-byte buffer.
        return kotlin.io.ByteStreamsKt.copyTo(input, output, 8192);
    }

    public static int checkedAdd(int a, int b) {
        // Throws ArithmeticException on overflow, so Integer.MAX_VALUE + 1 fails instead of
        // wrapping to Integer.MIN_VALUE.
        return Math.addExact(a, b);
    }
}
