package unnamed;

/** b() releases what it holds; c() gives a handle on it, or null. */
public interface bb0 {
    void b();

    ve1 c();
}
