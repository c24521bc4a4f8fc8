// Stand-in for B4A's SQL library (anywheresoftware.b4a.sql): a thin layer over android.database.sqlite.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Opens one SQLite database in Initialize and hands each query, statement and transaction call
 * straight to it, while CursorWrapper reads a Cursor's rows by column name; Close drops the
 * handle, so IsInitialized turns false.
 */
public class SQL {
    private SQLiteDatabase db;

    /** Opens the database file dir/name, creating it when create is true and it is missing. */
    public void Initialize(String dir, String name, boolean create) {
        String path = new java.io.File(dir, name).getPath();
        int flags = SQLiteDatabase.OPEN_READWRITE;
        if (create) {
            flags |= SQLiteDatabase.CREATE_IF_NECESSARY;
        }
        db = SQLiteDatabase.openDatabase(path, null, flags);
    }

    public boolean IsInitialized() {
        return db != null;
    }

    public Cursor ExecQuery(String query) {
        return db.rawQuery(query, null);
    }

    public Cursor ExecQuery2(String query, String[] args) {
        return db.rawQuery(query, args);
    }

    public void ExecNonQuery(String statement) {
        db.execSQL(statement);
    }

    public void BeginTransaction() {
        db.beginTransaction();
    }

    public void TransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void EndTransaction() {
        db.endTransaction();
    }

    public void Close() {
        if (db != null) {
            db.close();
            db = null;
        }
    }

    /** Reads the rows of a Cursor by column name. */
    public static class CursorWrapper {
        private Cursor cursor;

        public void setObject(Cursor c) {
            cursor = c;
        }

        public Cursor getObject() {
            return cursor;
        }

        public boolean IsInitialized() {
            return cursor != null;
        }

        public void setPosition(int row) {
            cursor.moveToPosition(row);
        }

        public int getRowCount() {
            return cursor.getCount();
        }

        public String GetString(String column) {
            return cursor.getString(cursor.getColumnIndexOrThrow(column));
        }

        public int GetInt(String column) {
            return cursor.getInt(cursor.getColumnIndexOrThrow(column));
        }

        public void Close() {
            cursor.close();
        }
    }
}
