/*
 * An immutable holder of one backend name.
 */
package unnamed;

/** A transport context: the backend name. */
public final class TransportContext {
    public final String backendName;

    public TransportContext(String backendName) {
        this.backendName = backendName;
    }
}
