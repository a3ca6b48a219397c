/*
 * Carries the single token of a request to show the overlay.
 */
package unnamed;

public final class OverlayShowRequest {
    public final String token;

    public OverlayShowRequest(String token) {
        this.token = token;
    }
}
