package unnamed;

/** The session that a SessionState holds. */
public interface Session {
}
