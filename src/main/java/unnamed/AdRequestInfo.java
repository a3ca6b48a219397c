/*
 * An immutable request carrying just the url to load.
 */
package unnamed;

public final class AdRequestInfo {
    public final String url;

    public AdRequestInfo(String url) {
        this.url = url;
    }
}
