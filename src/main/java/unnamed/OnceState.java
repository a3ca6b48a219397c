/*
 * Groups a dedicated lock object with a done flag and a request source.
 */
package unnamed;

public final class OnceState {
    public final Object lock = new Object();
    public boolean done;
    public RequestSource target;
}
