/*
 * A backend hook that returns the event to be stored.
 */
package unnamed;

/** A transport backend: decorate decorates an event before it is stored. */
public interface TransportBackend {
    TransportEvent decorate(TransportEvent event);
}
