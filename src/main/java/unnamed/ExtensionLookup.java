package unnamed;

/** The runtime's extension registry; the app's messages declare no extensions. */
public final class ExtensionLookup {
}
