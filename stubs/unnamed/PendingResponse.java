package unnamed;

import android.view.KeyEvent;

/** Flutter stand-in: counts the responders' answers to one key event. */
public final class PendingResponse {
    public AppBridge owner;
    public int remaining;
    public boolean handled;
    public KeyEvent event;
}
