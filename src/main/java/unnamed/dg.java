package unnamed;

/** A call: a() releases it; getResponseInfo() tells what it answered. */
public interface dg {
    void a();

    vl1 getResponseInfo();
}
