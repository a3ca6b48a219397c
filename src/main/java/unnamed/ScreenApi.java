/*
 * A one-method interface that turns the screen's keep-on state on or off.
 */
package unnamed;

/** The keep-screen-on API that Dart calls, Pigeon style; COMPANION carries its channel prefix. */
public interface ScreenApi {
    ScreenApiSetup COMPANION = new ScreenApiSetup("dev.quabenia.reader/screen.");

    void toggle(boolean enable);
}
