package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** A future completed by whoever holds it, as Guava's SettableFuture. */
public final class SettableResult extends ResultFuture {
    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }

    @Override
    public boolean setFuture(ListenableFuture future) {
        return super.setFuture(future);
    }
}
