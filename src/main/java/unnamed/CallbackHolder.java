package unnamed;

/**
 * Holds one mutable receiver reference, untyped and initially null.
 */
public final class CallbackHolder {
    public Object receiver;
}
