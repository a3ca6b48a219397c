/*
 * Implementers get one QueryEvent per query and can read its SQL from there.
 */
package unnamed;

/** Hears of each SQL query before its cursor is made. */
public interface QueryListener {
    void onQuery(QueryEvent event);
}
