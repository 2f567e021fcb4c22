/*
 * Checks the splash screen's database unpacking against the "version" setting and the file at
 * base.db: a first start copies the database, records version 1 and only then opens the main list,
 * a stored version of 1 leaves an existing file alone, a lower one copies again, and a copy that
 * failed is made again at the next start. AsyncTask work runs inline unless a test collects it.
 */
package vt.diseasedisoders.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import vt.android.medical.disorders.handbook.R;
import vt.diseasedisoders.ads.Prefs;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Where the splash writes its copy; tests read its length to tell a fresh copy from the
     * one-byte file they plant.
     */
    private final File db = context.getDatabasePath("base.db");

    @Before
    public void runTasksInLine() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void firstRunUnpacksTypesTheNameAndOpensTheListOnceTheCopyIsDone() {
        List<Runnable> copies = new ArrayList<>();
        // Background tasks are collected here instead of run, so the copy is held back while the
        // clock advances.
        ShadowPausedAsyncTask.overrideExecutor(copies::add);
        SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
        // Long enough for the name to finish typing; the main list still must not open, because
        // the copy has not run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500));
        TextView name = (TextView) splash.findViewById(R.id.txtAppname);
        assertEquals(context.getString(R.string.app_name), name.getText().toString());
        assertEquals(null, shadowOf(splash).getNextStartedActivity());

        // Running the held copy and idling a little further lets the splash move on to
        // MainActivity.
        copies.get(0).run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(db.length() > 0);
        assertEquals(1, Prefs.getInt("version", context));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void unpacksAgainOnlyForAHigherVersionCode() throws IOException {
        db.getParentFile().mkdirs();
        writeOneByte();
        Prefs.putInt("version", 1, context);
        Robolectric.setupActivity(SplashScreen.class);
        // Stored version 1 means no copy, so the planted one-byte file is untouched.
        assertEquals(1, db.length());

        Prefs.putInt("version", 0, context);
        Robolectric.setupActivity(SplashScreen.class);
        // Stored version 0 is below the app's, so the file is copied over again.
        assertTrue(db.length() > 1);
    }

    @Test
    public void aFailedCopyIsMadeAgainAtTheNextStart() throws IOException {
        // A directory where the file goes, so the copy can't write it.
        assertTrue(db.mkdirs());
        Robolectric.setupActivity(SplashScreen.class);
        // Deleting the directory succeeds only if it is empty, so the failed copy left nothing
        // inside it.
        assertTrue(db.delete());
        writeOneByte();
        Robolectric.setupActivity(SplashScreen.class);
        // The copy was made again over a one-byte file, so the failed attempt did not store
        // version 1, which would have stopped it.
        assertTrue(db.length() > 1);
    }

    private void writeOneByte() throws IOException {
        try (FileOutputStream out = new FileOutputStream(db)) {
            out.write(0);
        }
    }
}
