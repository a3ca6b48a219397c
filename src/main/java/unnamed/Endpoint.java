/*
 * Wraps one socket address, the value that ConnectionTable stores under a port.
 */
package unnamed;

import java.net.InetSocketAddress;

public final class Endpoint {
    public final InetSocketAddress address;

    public Endpoint(InetSocketAddress address) {
        this.address = address;
    }
}
