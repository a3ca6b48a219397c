package unnamed;

public final class mb0 {
}
