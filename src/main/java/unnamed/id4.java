package unnamed;

public final class id4 extends Exception {
}
