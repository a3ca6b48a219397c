package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import io.flutter.plugin.editing.TextInputPlugin;

/**
 * Flutter stand-in: the view the engine draws into, as FlutterView. Key events go to its keyboard
 * manager (AppBridge type 8) first; an input connection is made for its text input plugin.
 */
public final class EngineView extends View implements KeyboardViewDelegate {
    public final MessageBus messenger;
    public final TextInputPlugin textInputPlugin;
    public final AppBridge keyboardManager;

    /**
     * Nothing is drawn here: unlike FlutterView, no render surface is made or attached.
     */
    public EngineView(Context context, MessageBus messenger) {
        super(context);
        this.messenger = messenger;
        textInputPlugin = new TextInputPlugin(this);
        keyboardManager = new AppBridge(this);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public MessageBus getBinaryMessenger() {
        return messenger;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return keyboardManager.handleKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        return textInputPlugin.createInputConnection(outAttrs);
    }
}
