/*
 * Pairs an app id with a session id, both stored as given.
 */
package unnamed;

public final class OverlaySessionInfo {
    public final String appId;
    public final String sessionId;

    public OverlaySessionInfo(String appId, String sessionId) {
        this.appId = appId;
        this.sessionId = sessionId;
    }
}
