package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;

/**
 * Flutter stand-in: the input connection of the text being edited. Selection moves change the
 * editable; an editor action goes to Dart on "flutter/textinput".
 */
public final class EditingConnection extends BaseInputConnection {
    public final EngineView view;
    public final EditorInfo editorInfo;
    public final Editable editable;

    public EditingConnection(EngineView view, EditorInfo editorInfo, Editable editable) {
        super(view, true);
        this.view = view;
        this.editorInfo = editorInfo;
        this.editable = editable;
    }

    @Override
    public Editable getEditable() {
        return editable;
    }

    /** Moves the caret one character left or right; extend moves only the selection's end. */
    public boolean moveHorizontally(boolean left, boolean extend) {
        int end = Selection.getSelectionEnd(editable);
        int target = Math.max(0, Math.min(editable.length(), end + (left ? -1 : 1)));
        return select(target, extend);
    }

    /** Moves the caret to the same column of the line above or below, or to the text's end. */
    public boolean moveVertically(boolean up, boolean extend) {
        // Lines here end only at '\n'; Flutter's uses the text layout, so wrapped lines count too.
        String text = editable.toString();
        int end = Selection.getSelectionEnd(editable);
        int lineStart = text.lastIndexOf('\n', end - 1) + 1;
        int column = end - lineStart;
        int target;
        if (up) {
            if (lineStart == 0) target = 0;
            else {
                int previousStart = text.lastIndexOf('\n', lineStart - 2) + 1;
                target = Math.min(previousStart + column, lineStart - 1);
            }
        } else {
            int nextStart = text.indexOf('\n', end) + 1;
            if (nextStart == 0) target = text.length();
            else {
                int nextEnd = text.indexOf('\n', nextStart);
                target = Math.min(nextStart + column, nextEnd < 0 ? text.length() : nextEnd);
            }
        }
        return select(target, extend);
    }

    private boolean select(int target, boolean extend) {
        int start = extend ? Selection.getSelectionStart(editable) : target;
        Selection.setSelection(editable, start, target);
        return true;
    }

    @Override
    public boolean performEditorAction(int actionCode) {
        // Sends the bare action code; Flutter's sends the client id with an action name such as
        // TextInputAction.done.
        view.messenger.send("flutter/textinput", new MethodInvocation("TextInputClient.performAction", actionCode), null);
        return true;
    }
}
