package unnamed;

/** A failed call: status c, message d, data b and the response info f, when there is one. */
public final class yx0 extends Exception {
    public final int c;
    public final Object d;
    public final Object b;
    public final vl1 f;

    public yx0(int c, Object d, Object b, vl1 f) {
        this.c = c;
        this.d = d;
        this.b = b;
        this.f = f;
    }
}
