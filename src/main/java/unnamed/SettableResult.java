/*
 * Makes ResultFuture's set and setException public; each returns whatever the base class reports
 * for that completion attempt.
 */
package unnamed;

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
}
