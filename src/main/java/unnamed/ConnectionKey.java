package unnamed;

/** Names one API's connection in ApiManager; keys compare by identity. */
public final class ConnectionKey {
}
