/*
 * An immutable single flag telling whether the title is shown.
 */
package unnamed;

/** How a custom tab opens a url. */
public final class BrowserSettings {
    public final boolean showTitle;

    public BrowserSettings(boolean showTitle) {
        this.showTitle = showTitle;
    }
}
