package vt;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

import vt.android.medical.disorders.handbook.R;
import vt.diseasedisoders.view.MainActivity;
import vt.diseasedisoders.view.SplashScreen;

/**
 * The app's start under Robolectric, its host here: Android's part of creating the Application and the
 * launcher activity, then the splash's course into the main list, whose titles it prints.
 * Run with: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        // AsyncTask work runs in line, so the database copy is done before the splash goes on.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
        // 4500 ms lets the splash's delayed posts run up to starting the next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Built from the splash's own intent, so whatever extras it carries reach MainActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) main.findViewById(R.id.list_item);
        for (int i = 0; i < list.getCount(); i++) {
            // A null convertView inflates each row, since nothing lays the list out here.
            TextView title = list.getAdapter().getView(i, null, list).findViewById(R.id.txtTitle);
            System.out.println(title.getText());
        }
    }
}
