/*
 * Holds one untyped mutable reference, which stays null until it is assigned.
 */
package unnamed;

public final class ServiceConnectionState {
    public Object callbackHolder;
}
