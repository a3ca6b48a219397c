package unnamed;

public final class sb4 {
}
