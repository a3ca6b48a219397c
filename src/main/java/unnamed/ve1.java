package unnamed;

public interface ve1 {
}
