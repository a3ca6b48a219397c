/*
 * Drives keyboard input through a real MainActivity's EngineView. The two key channels on the
 * engine messenger have handlers that record each message and answer not handled. One test checks
 * that an unhandled key reaches both responders and is redispatched through the view tree once.
 * The other opens an input connection, moves and extends the selection with arrow keys, types over
 * it, and checks the editor action sent on Enter.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.text.Selection;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

import dev.quabenia.quabenia_reader.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class KeyInputTest {
  /**
   * Field initializers run before the constructor body, so the activity and view exist when the
   * handlers are registered. JUnit makes a fresh instance, and so a fresh activity, for each test.
   */
  final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
  final EngineView view = activity.view;
  /**
   * Every key message sent to either channel, in order: two for each key press.
   */
  final List<Object> toDart = new ArrayList<>();

  public KeyInputTest() {
    // Dart answers "not handled" to both responders.
    activity.engine.messenger.dartHandlers.put("flutter/keyevent", (message, reply) -> { toDart.add(message); reply.reply(null); });
    activity.engine.messenger.dartHandlers.put("flutter/keydata", (message, reply) -> { toDart.add(message); reply.reply(false); });
  }

  @Test
  public void unhandledKeyGoesToBothRespondersThenThroughTheViewTreeOnce() {
    // The press counts as handled because it went back through the view tree after both responders
    // declined it.
    assertEquals(true, view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
    assertEquals(2, toDart.size());
    // The redispatched event came back to the keyboard manager, which let it pass.
    assertEquals(0, ((java.util.Set<?>) view.keyboardManager.second).size());
  }

  @Test
  public void textInputMovesAndReplacesTheSelection() throws Exception {
    EditorInfo info = new EditorInfo();
    info.imeOptions = EditorInfo.IME_ACTION_SEARCH;
    EditingConnection connection = (EditingConnection) view.onCreateInputConnection(info);
    InputMethodManager imm = view.textInputPlugin.mImm;
    // Robolectric runs no input method: connect one as an input method would.
    ReflectionHelpers.setField(imm, "mServedInputConnection", ReflectionHelpers.callConstructor(
        Class.forName("android.view.inputmethod.RemoteInputConnectionImpl"),
        ClassParameter.from(Looper.class, Looper.getMainLooper()), ClassParameter.from(InputConnection.class, connection),
        ClassParameter.from(InputMethodManager.class, imm), ClassParameter.from(View.class, view)));
    connection.editable.append("ab\ncd");
    // Offset 4 sits between c and d, column 1 of the second line. Moving up keeps the column,
    // landing at offset 1 between a and b.
    Selection.setSelection(connection.editable, 4);
    view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
    assertEquals(1, Selection.getSelectionEnd(connection.editable));
    // Shift+Left keeps the anchor at 1 and moves the end to 0, selecting the a.
    view.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT, 0, KeyEvent.META_SHIFT_ON));
    assertEquals(1, Selection.getSelectionStart(connection.editable));
    assertEquals(0, Selection.getSelectionEnd(connection.editable));
    // Typing replaces the selected a with x and leaves the cursor after it, at 1.
    view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X));
    assertEquals("xb\ncd", connection.editable.toString());
    assertEquals(1, Selection.getSelectionEnd(connection.editable));
    view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    // Enter triggers the editor action, which is sent on flutter/textinput with the IME action
    // from EditorInfo as its arguments.
    MethodInvocation action = (MethodInvocation) activity.engine.messenger.sentTo("flutter/textinput").get(0);
    assertEquals(EditorInfo.IME_ACTION_SEARCH, action.arguments);
    // Four key presses, each sent to both channels, give 8 recorded messages.
    assertEquals(8, toDart.size());
  }
}
