package unnamed;

public final class wk4 extends Exception {
}
