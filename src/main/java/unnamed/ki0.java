package unnamed;

/** A one-argument function. */
public interface ki0 {
    Object invoke(Object value);
}
