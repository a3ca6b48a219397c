package unnamed;

public final class gk4 {
}
