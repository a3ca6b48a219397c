package unnamed;

import android.view.KeyEvent;

import java.util.HashMap;
import java.util.Map;

/** Flutter stand-in: sends key events to Dart on "flutter/keyevent" and reads its "handled". */
public final class KeyEventMessenger {
    public final MessageBus messenger;

    public KeyEventMessenger(MessageBus messenger) {
        this.messenger = messenger;
    }

    public void send(KeyEvent event, ResponseCallback callback) {
        // Carries fewer fields than Flutter's message, which adds keymap, scanCode, flags and
        // others.
        Map<String, Object> message = new HashMap<>();
        message.put("type", event.getAction() == KeyEvent.ACTION_UP ? "keyup" : "keydown");
        message.put("keyCode", event.getKeyCode());
        message.put("codePoint", event.getUnicodeChar());
        message.put("metaState", event.getMetaState());
        messenger.send("flutter/keyevent", message,
                reply -> callback.onKeyEventHandled(reply instanceof Map && Boolean.TRUE.equals(((Map<?, ?>) reply).get("handled"))));
    }
}
