package unnamed;

/** What a DetailedException tells beyond its cause. */
public interface ErrorDetail {
}
