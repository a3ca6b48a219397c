package unnamed;

public final class vl1 {
}
