package unnamed;

/** The declaring class named by the synthetic property references. */
public final class PropertyOwner {
}
