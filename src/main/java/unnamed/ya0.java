package unnamed;

/** A task with an id, a; a() reports it. */
public abstract class ya0 {
    public final int a;

    public ya0(int a) {
        this.a = a;
    }

    public abstract void a();
}
