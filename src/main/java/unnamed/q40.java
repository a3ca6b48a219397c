package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

/** Passes the loader's answer on, then shuts down the executor that loaded it. */
public final class q40 extends we2 {
    public final we2 callback;
    public final ThreadPoolExecutor executor;

    public q40(we2 callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void f(Object font) {
        try {
            callback.f(font);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public void g(Throwable throwable) {
        try {
            callback.g(throwable);
        } finally {
            executor.shutdown();
        }
    }
}
