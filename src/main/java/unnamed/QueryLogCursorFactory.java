/*
 * Cursor factory for SQLiteDatabase that reports each query to a listener and then returns a
 * standard SQLiteCursor over it.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

public final class QueryLogCursorFactory
implements SQLiteDatabase.CursorFactory {
    public final QueryListener sqlQueryListener;

    public QueryLogCursorFactory(QueryListener listener) {
        this.sqlQueryListener = listener;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        QueryEvent info = new QueryEvent(query, 1);
        // The listener runs synchronously before the cursor exists; if it throws, newCursor throws
        // and the query gets no cursor.
        this.sqlQueryListener.onQuery(info);
        return new SQLiteCursor(driver, editTable, query);
    }
}
