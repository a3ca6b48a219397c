package unnamed;

public final class hb0 {
}
