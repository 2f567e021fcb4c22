/*
 * Content provider over the dictionary table in base.db. The medical and search URIs pass the
 * caller's selection through, medical/# looks up one row by path segment, and update/# applies the
 * caller's update. Insert, delete and getType do nothing. Each query opens the database through
 * DatabaseHelper.
 */
package vt.diseasedisoders.db;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class DiseaseProvider extends ContentProvider {

    DatabaseHelper dbHelper;
    private SQLiteDatabase database;
    /**
     * Codes returned by match: 1 is medical, 2 is medical/<value>, 3 is search, 5 is
     * update/<value>; any other URI gives NO_MATCH.
     */
    static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
    static {
        URI_MATCHER.addURI("com.android.vt.DiseasesProvider", "medical", 1);
        URI_MATCHER.addURI("com.android.vt.DiseasesProvider", "medical/#", 2);
        URI_MATCHER.addURI("com.android.vt.DiseasesProvider", "search", 3);
        URI_MATCHER.addURI("com.android.vt.DiseasesProvider", "update/#", 5);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public boolean onCreate() {
        dbHelper = new DatabaseHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {

        // Opened on every query.
        database = dbHelper.getWritableDatabase();

        switch (URI_MATCHER.match(uri)) {
            case 1:
                return database.query("dictionary", projection, selection,selectionArgs,null,null,sortOrder);
            case 2:
                // Segment 1 of medical/<value> is matched against ge_word; the caller's selection
                // and sort order are ignored here.
                return database.query("dictionary", projection, "ge_word =?",new String[]{uri.getPathSegments().get(1)},null, null,null);
            case 3:
                // Same as code 1 except that the sort order is dropped.
                return database.query("dictionary", projection, selection,selectionArgs,null,null,null);
            default:
                // Unmatched URIs return a null cursor.
                return null;
        }
    }
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Only update/# URIs write; the number in the path is not read, so the selection alone
        // picks the rows, and the call returns how many changed.
        if(URI_MATCHER.match(uri) ==5){

            return dbHelper.getWritableDatabase().update("dictionary",values,selection,selectionArgs);
        }
        return 0;
    }


}
