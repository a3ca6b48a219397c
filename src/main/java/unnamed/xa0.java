package unnamed;

public final class xa0 {
    public final vl1 info;

    public xa0(vl1 info) {
        this.info = info;
    }
}
