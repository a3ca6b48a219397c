package unnamed;

/** fragment's transition info of one change; o is true for a pop. */
public final class b00 {
    public final boolean o;

    public b00(boolean o) {
        this.o = o;
    }
}
