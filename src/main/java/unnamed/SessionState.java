/*
 * Mutable holder for a session, its listener set and a UUID, all null until assigned.
 */
package unnamed;

import java.util.HashSet;
import java.util.UUID;

public final class SessionState {
    public Session session;
    public HashSet listeners;
    public UUID uuid;
}
