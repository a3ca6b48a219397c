/*
 * A base class whose single volatile field makes each state swap visible to other threads.
 */
package unnamed;

/** An object whose state is swapped with Utils.compareAndSet through a field updater. */
public class StateHolder {
    public volatile Object state;
}
