package unnamed;

public final class mk4 {
}
