package unnamed;

import android.view.KeyEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * Flutter stand-in: the responder that hands key data to the engine on "flutter/keydata"; it keeps
 * the keys held down, which the keyboard state channel reports.
 */
public final class EmbedderKeyResponder implements KeyResponder {
    public final MessageBus messenger;
    public final Map<Long, Long> pressed = new HashMap<>();

    public EmbedderKeyResponder(MessageBus messenger) {
        this.messenger = messenger;
    }

    @Override
    public void handleEvent(KeyEvent event, ResponseCallback callback) {
        long key = event.getKeyCode();
        if (event.getAction() == KeyEvent.ACTION_UP) pressed.remove(key);
        else pressed.put(key, key);
        // A plain array replaces Flutter's packed key data, which holds physical and logical keys.
        long[] data = {event.getAction(), key, event.getUnicodeChar(), event.getEventTime()};
        messenger.send("flutter/keydata", data, reply -> callback.onKeyEventHandled(Boolean.TRUE.equals(reply)));
    }
}
