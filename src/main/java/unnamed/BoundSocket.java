/*
 * A server socket paired with the host and port its connections target.
 */
package unnamed;

import java.net.InetSocketAddress;
import java.net.ServerSocket;

/** A local listening socket and the host and port its connections go to. */
public final class BoundSocket {
    public final ServerSocket socket;
    public final String host;
    public final int port;

    public BoundSocket(ServerSocket socket, String host, int port) {
        this.socket = socket;
        this.host = host;
        this.port = port;
    }

    /** The target, or null when its host does not resolve. */
    public Endpoint endpoint() {
        // Building the address tries to resolve host, which may do a DNS lookup; a port outside 0
        // to 65535 throws IllegalArgumentException.
        InetSocketAddress address = new InetSocketAddress(host, port);
        return address.isUnresolved() ? null : new Endpoint(address);
    }

    /**
     * The server socket's own port, which can differ from port.
     */
    public int getLocalPort() {
        return socket.getLocalPort();
    }
}
