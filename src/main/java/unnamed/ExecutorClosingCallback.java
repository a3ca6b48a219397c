/*
 * Forwards the loader's success or failure to the wrapped callback, then shuts down the executor
 * that did the loading.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

/** Passes the loader's answer on, then shuts down the executor that loaded it. */
public final class ExecutorClosingCallback extends MetadataRepoLoaderCallback {
    public final MetadataRepoLoaderCallback callback;
    public final ThreadPoolExecutor executor;

    public ExecutorClosingCallback(MetadataRepoLoaderCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void onLoaded(Object font) {
        try {
            callback.onLoaded(font);
        } finally {
            // In finally, so the executor shuts down even if the callback throws; shutdown still
            // lets already queued tasks finish.
            executor.shutdown();
        }
    }

    @Override
    public void onFailed(Throwable throwable) {
        try {
            callback.onFailed(throwable);
        } finally {
            executor.shutdown();
        }
    }
}
