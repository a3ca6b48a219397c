package unnamed;

/** An ad size sent over binder; its callers only pass it along. */
public final class AdSizeData {
}
