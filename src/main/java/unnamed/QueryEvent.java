/*
 * An immutable carrier that hands the running SQLiteQuery to each QueryListener.onQuery call.
 */
package unnamed;

import android.database.sqlite.SQLiteQuery;

/** One query as it runs; the query's toString gives its SQL. */
public final class QueryEvent {
    public final SQLiteQuery query;

    public QueryEvent(SQLiteQuery query, int kind) {
        this.query = query;
    }
}
