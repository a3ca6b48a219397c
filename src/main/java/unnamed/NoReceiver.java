/*
 * One shared instance serves as the marker value.
 */
package unnamed;

/** Marks a callable reference that is bound to no receiver. */
public final class NoReceiver {
    public static final NoReceiver INSTANCE = new NoReceiver();
}
