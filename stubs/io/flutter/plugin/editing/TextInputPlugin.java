package io.flutter.plugin.editing;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

import unnamed.EditingConnection;
import unnamed.EngineView;

/** Flutter stand-in: the text input plugin; it keeps the last input connection it made. */
public final class TextInputPlugin {
    public final EngineView view;
    public final InputMethodManager mImm;
    public InputConnection lastInputConnection;

    public TextInputPlugin(EngineView view) {
        this.view = view;
        mImm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Always connects and leaves outAttrs alone; Flutter's fills them, giving null without a
     * client.
     */
    public InputConnection createInputConnection(EditorInfo outAttrs) {
        lastInputConnection = new EditingConnection(view, outAttrs, new SpannableStringBuilder());
        return lastInputConnection;
    }
}
