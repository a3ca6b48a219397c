/*
 * load reads the executor under the lock, then does all of its work on that executor. There it
 * fetches the font list, checks each stage and builds a typeface from the first font only. Every
 * failure, including an exception thrown by onLoaded, reaches the callback through onFailed.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

import java.util.concurrent.Executor;

/** emoji2's FontRequestMetadataLoader: fetches the requested font from its provider on its executor. */
public final class FontRequestMetadataLoader {
    public final Context context;
    public final FontRequest request;
    /** Guards executor. */
    public final Object lock = new Object();
    public Executor executor;

    public FontRequestMetadataLoader(Context context, FontRequest request) {
        this.context = context;
        this.request = request;
    }

    /** Loads the font on the executor and tells callback the outcome. */
    public void load(MetadataRepoLoaderCallback callback) {
        Executor executor;
        // executor must be set before load runs; if it is null, execute throws on the calling
        // thread and no callback is made.
        synchronized (lock) {
            executor = this.executor;
        }
        executor.execute(() -> {
            try {
                FontsContractCompat.FontFamilyResult result = FontsContractCompat.fetchFonts(context, null, request);
                // A non-OK status from the provider query fails the load, with that status code in
                // the message.
                if (result.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
                    throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
                }
                FontsContractCompat.FontInfo[] fonts = result.getFonts();
                if (fonts == null || fonts.length == 0) throw new RuntimeException("fetchFonts failed (empty result)");
                // Only the first font is checked and used; any later fonts are ignored.
                if (fonts[0].getResultCode() != FontsContractCompat.Columns.RESULT_CODE_OK) {
                    throw new RuntimeException("fetchFonts result is not OK. (" + fonts[0].getResultCode() + ")");
                }
                Typeface typeface = FontsContractCompat.buildTypeface(context, null, new FontsContractCompat.FontInfo[] {fonts[0]});
                if (typeface == null) throw new RuntimeException("Unable to open file.");
                callback.onLoaded(typeface);
            } catch (Throwable t) {
                callback.onFailed(t);
            }
        });
    }
}
