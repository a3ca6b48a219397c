package unnamed;

import android.view.KeyEvent;

/** Flutter stand-in: the responder that asks Dart's key event channel. */
public final class ChannelKeyResponder implements KeyResponder {
    public final KeyEventMessenger messenger;

    public ChannelKeyResponder(KeyEventMessenger messenger) {
        this.messenger = messenger;
    }

    @Override
    public void handleEvent(KeyEvent event, ResponseCallback callback) {
        messenger.send(event, callback);
    }
}
