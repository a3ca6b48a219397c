/*
 * Callers change enabled directly and then call refresh; with no listener set, refresh does
 * nothing.
 */
package unnamed;

/** An on/off flag; refresh tells the listener, if one is set, to read it again. */
public final class FlagState {
    public boolean enabled;
    public Runnable listener;

    public void refresh() {
        if (listener != null) listener.run();
    }
}
