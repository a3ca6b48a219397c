package unnamed;

import android.view.KeyEvent;

/** Flutter stand-in: one of the key event responders that the keyboard manager asks. */
public interface KeyResponder {
    void handleEvent(KeyEvent event, ResponseCallback callback);
}
