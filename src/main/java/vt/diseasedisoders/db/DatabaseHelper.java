/*
 * Opens base.db at schema version 1 with empty onCreate and onUpgrade, so the tables come only
 * from the file SplashScreen copies into this same database path, which dbPath records.
 */
package vt.diseasedisoders.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class DatabaseHelper extends SQLiteOpenHelper {

    private static String dbPath = "";
    private static String dbName = "base.db";
    private final Context context;

    public DatabaseHelper(Context context) {
        super(context, dbName, null, 1);
        dbPath = context.getDatabasePath(dbName).getPath();
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
