/*
 * A callback that is handed a pause state encoded as an int.
 */
package unnamed;

public interface PauseListener {
    void setPaused(int paused);
}
