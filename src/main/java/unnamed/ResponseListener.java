package unnamed;

/** Told a task's id and its call's response info. */
public interface ResponseListener {
    void I(int id, vl1 info);
}
