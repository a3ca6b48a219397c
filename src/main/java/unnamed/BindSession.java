/*
 * Pairs a local server with an address left null until assigned.
 */
package unnamed;

public final class BindSession {
    public final LocalServer server;
    public String address;

    public BindSession(LocalServer server) {
        this.server = server;
    }
}
