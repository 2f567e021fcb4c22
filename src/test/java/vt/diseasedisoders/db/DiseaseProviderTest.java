/*
 * Queries the diseases content provider through the application's ContentResolver after a splash
 * start has unpacked the database, checking which rows each URI returns, that an unknown path
 * returns no cursor, and that an update changes the favourite flag a search then reads.
 */
package vt.diseasedisoders.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

import vt.diseasedisoders.view.SplashScreen;

@RunWith(RobolectricTestRunner.class)
public class DiseaseProviderTest {
    private static final String BASE = "content://com.android.vt.DiseasesProvider/";
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    @Before
    public void unpackTheDatabase() {
        // AsyncTask work runs on the calling thread, so the database copy the splash starts is
        // done before setupActivity returns and the queries below have rows to read.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Robolectric.setupActivity(SplashScreen.class);
    }

    private List<String> names(String path, String selection, String[] args, String order) {
        List<String> names = new ArrayList<>();
        try (Cursor cursor = resolver.query(Uri.parse(BASE + path), Columns.columns, selection, args, order)) {
            while (cursor.moveToNext()) {
                // Each entry joins the name to its favourite flag, as "Asthma0", so one list
                // compares both columns.
                names.add(cursor.getString(cursor.getColumnIndex("Name")) + cursor.getInt(cursor.getColumnIndex("is_favorites")));
            }
        }
        return names;
    }

    @Test
    public void answersItsFourUrisAndNothingElse() {
        assertEquals(List.of("Migraine0", "Gastritis0"), names("medical", "Lang = 2", null, "Name DESC").subList(0, 2));
        // With no selection every language's rows come back, ten in all.
        assertEquals(10, names("medical", null, null, null).size());
        // The id in the path narrows to one row, which with Lang = 1 is Asthma.
        assertEquals(List.of("Asthma0"), names("medical/102", "Lang = 1", null, "Name DESC"));
        // The LIKE pattern finds the same word in both languages, Anemia and Anemie.
        assertEquals(List.of("Anemia0", "Anemie0"), names("search", "Name4Search LIKE ?", new String[]{"%anem%"}, null));
        // A path the provider doesn't answer gives a null cursor rather than an empty one.
        assertNull(resolver.query(Uri.parse(BASE + "dictionary"), Columns.columns, null, null, null));
    }

    @Test
    public void updateWritesTheRowsChosenBySelectionAsItsFirstCall() {
        ContentValues values = new ContentValues();
        values.put("is_favorites", 1);
        // The favourite flag set here must show on Asthma alone when the search URI is asked for
        // favourites.
        resolver.update(Uri.parse(BASE + "update/3"), values, "_id = ?", new String[]{"2"});
        assertEquals(List.of("Asthma1"), names("search", "is_favorites = 1", null, null));
    }
}
