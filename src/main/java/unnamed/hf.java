package unnamed;

/** A transport context: the backend name. */
public final class hf {
    public final String a;

    public hf(String a) {
        this.a = a;
    }
}
