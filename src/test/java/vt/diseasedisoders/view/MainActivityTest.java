/*
 * Starts the app as a user would, splash first with its database copy run inline, then the main
 * list, and drives the real views: the search box, the bookmark icon on each card, the navigation
 * drawer and a tap on a word. Helpers idle the main looper after every action, so posted list
 * updates land before the assertions read the adapter. Cards are built fresh from the adapter on
 * each call, so they show the data as it stands, not a recycled view.
 */
package vt.diseasedisoders.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import vt.android.medical.disorders.handbook.R;
import vt.diseasedisoders.ads.Prefs;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The Lang 2 names in the order the list shows them, alphabetical, eight rows.
     */
    private static final List<String> ALL = Arrays.asList(
            "Anemia", "Asthma", "Bronchitis", "Cataract", "Diabetes", "Eczema", "Gastritis", "Migraine");
    private MainActivity main;
    private ListView list;

    @Before
    public void startTheApp() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Robolectric.setupActivity(SplashScreen.class);
        main = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        list = (ListView) main.findViewById(R.id.list_item);
    }

    private View card(int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            titles.add(((TextView) card(i).findViewById(R.id.txtTitle)).getText().toString());
        }
        return titles;
    }

    private int bookmark(int position) {
        ImageView fav = (ImageView) card(position).findViewById(R.id.fav);
        // The drawable's source resource tells the state: the gray bookmark for a plain word, the
        // red one for a favourite.
        return shadowOf(fav.getDrawable()).getCreatedFromResId();
    }

    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void selectDrawerItem(int id) {
        NavigationView nav = (NavigationView) main.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(id, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTheRowsOfLang2AsCards() {
        assertEquals(ALL, titles());
        assertEquals(R.drawable.ic_action_gray_bookmark, bookmark(0));
        assertNotNull(((ImageView) card(0).findViewById(R.id.image_nurse)).getDrawable());
    }

    @Test
    public void searchFiltersAsTheUserTypesAndClearingBringsAllBack() {
        Toolbar toolbar = (Toolbar) main.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // "it" occurs only in Bronchitis and Gastritis among the eight names, so the list narrows
        // to those two without submitting the query.
        search.setQuery("it", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Bronchitis", "Gastritis"), titles());

        // An empty query must bring back the full list, not an empty one.
        search.setQuery("", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ALL, titles());
    }

    @Test
    public void bookmarkFlipsTheFavouriteAndTheDrawerListsFavouritesOnly() {
        // Card 1 is Asthma, which the favourites view below must then show alone.
        click(card(1).findViewById(R.id.fav));
        assertEquals(R.drawable.ic_action_red_bookmark, bookmark(1));

        selectDrawerItem(R.id.nav_fav_gender);
        assertEquals(Arrays.asList("Asthma"), titles());
        selectDrawerItem(R.id.nav_all_gender);
        assertEquals(ALL, titles());

        // A second tap clears the favourite again, so the bookmark is a toggle and not a one-way
        // set.
        click(card(1).findViewById(R.id.fav));
        assertEquals(R.drawable.ic_action_gray_bookmark, bookmark(1));
    }

    @Test
    public void backClosesAnOpenDrawerFirst() {
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        // Opened without animation so the drawer is fully open before back is pressed.
        drawer.openDrawer(GravityCompat.START, false);
        main.onBackPressed();
        // Nothing draws under Robolectric, so the closing slide is stepped here as a frame would.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // The back press was spent closing the drawer, so the activity is not finishing.
        assertFalse(main.isFinishing());
    }

    @Test
    public void eachTapOnAWordOpensItsDefinitionAndIsCounted() {
        for (int tap = 1; tap <= 3; tap++) {
            click(card(0).findViewById(R.id.word_panel));
            // getNextStartedActivity takes intents off a queue, so each pass reads the intent from
            // its own tap.
            Intent define = shadowOf(main).getNextStartedActivity();
            assertEquals(DiseasesDefineActivity.class.getName(), define.getComponent().getClassName());
            // The extra is the HTML page that DiseasesDefineActivity renders, here for the first
            // card, Anemia.
            assertTrue(define.getStringExtra("word_mean").startsWith("<html><body><h2>Anemia</h2><p>A lack"));
            // The "ads" setting counts taps: 1, 2 and 3 after the three passes.
            assertEquals(tap, Prefs.getInt("ads", main));
        }
    }

    @Test
    public void rateAndMoreAppsOpenTheStorePages() {
        selectDrawerItem(R.id.nav_rate_app);
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rate link is the store page for the app's own package.
        assertEquals("https://play.google.com/store/apps/details?id=vt.android.medical.disorders.handbook",
                rate.getDataString());

        selectDrawerItem(R.id.nav_more_apps);
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        // The more-apps item opens a developer page on the store.
        assertTrue(more.getDataString().startsWith("https://play.google.com/store/apps/dev?id="));
    }
}
