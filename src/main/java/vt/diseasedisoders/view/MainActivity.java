/*
 * Main list screen. A CursorLoader queries DiseaseProvider for dictionary rows with Lang = 2 and
 * hands them to a CardAdapter, and the loader restarts whenever the filter changes. The drawer
 * sets filterMode to show all rows or only favorites, and typing in the search view switches to a
 * LIKE query on Name4Search. onCreateLoader builds both selections from the shared fields
 * filterMode and filterText. Card callbacks arrive through ItemListener: a bookmark tap writes the
 * flipped flag through the provider and reloads, and a card tap opens the definition screen, after
 * an interstitial when a stored tap counter is a multiple of three.
 */
package vt.diseasedisoders.view;

import android.app.LoaderManager;
import android.app.SearchManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CursorAdapter;
import android.widget.ListView;

import vt.android.medical.disorders.handbook.R;
import vt.diseasedisoders.adapters.CardAdapter;
import vt.diseasedisoders.ads.AppLinks;
import vt.diseasedisoders.ads.InterstitialUtils;
import vt.diseasedisoders.ads.Prefs;
import vt.diseasedisoders.db.Columns;
import vt.diseasedisoders.listeners.ItemListener;

public class MainActivity extends AppCompatActivity implements LoaderManager.LoaderCallbacks, NavigationView.OnNavigationItemSelectedListener, SearchView.OnQueryTextListener, View.OnClickListener, ItemListener {
    private final int LOADER_ALL = 1;
    private final int LOADER_FAVORITES = 2;
    private final int LOADER_SEARCH = 3;
    private CursorAdapter adapter;
    private ListView listView;
    /**
     * Read only when building the search loader; null means no search text.
     */
    private String filterText;
    /**
     * Starts at 0, which filters like 1, because only 2 adds the favorites clause.
     */
    private int filterMode=0;
    private SearchView searchView;

    @Override
    public void onFavoriteToggle(int id, int isFav) {
        ContentValues values = new ContentValues();
        // 1 - isFav turns 0 into 1 and 1 into 0.
        values.put("is_favorites",1-isFav);
        // The '#' begins an empty fragment, so appending the id gives the path update/<id>, which
        // the provider matches as its update code.
        Uri uri = Uri.withAppendedPath(
                Uri.parse("content://com.android.vt.DiseasesProvider/update#"),
                id+"");
        getContentResolver().update(uri, values, " _id =?", new String[]{id+""});
        // The all-rows loader re-reads filterMode, so in favorites mode a row that was just
        // unmarked drops out of the list.
        getLoaderManager().restartLoader(LOADER_ALL, null, this);
    }

    /**
     * swapCursor, unlike changeCursor, does not close the old cursor; the loader that owns it
     * does.
     */
    public void swapCursor(Loader<Cursor> loader, Cursor cursor){
        adapter.swapCursor(cursor);

    }


    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_all_gender) {
            // Shows the list and the search view again if they are hidden, then reloads.
            if (listView.getVisibility() == View.GONE) {
                listView.setVisibility(View.VISIBLE);


                if(searchView!=null && searchView.getVisibility()==View.GONE){
                    searchView.setVisibility(View.VISIBLE);
                }
            }
            // Must be set before restartLoader, because onCreateLoader reads it to build the
            // selection.
            filterMode = 1;
            getLoaderManager().restartLoader(LOADER_ALL, null, this);
        } else if (id == R.id.nav_fav_gender) {
            if (listView.getVisibility() == View.GONE) {
                listView.setVisibility(View.VISIBLE);
                if(searchView!=null && searchView.getVisibility()==View.GONE){
                    searchView.setVisibility(View.VISIBLE);
                }
            }
            filterMode = 2;
            // Favorites use the same loader id; the filterMode of 2 set here is what adds the
            // is_favorites clause.
            getLoaderManager().restartLoader(LOADER_ALL, null, this);
        }  else if (id == R.id.nav_rate_app) {
            AppLinks.rateApp(this,getPackageName());
        }  else if (id == R.id.nav_more_apps) {
            AppLinks.openUrl(this,"https://play.google.com/store/apps/dev?id=1234567890123456789");
        }

        // Runs after every item, including rate and more-apps, so the drawer always closes.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }


    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false lets the SearchView handle submission itself; filtering already happens
        // as the text changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // An empty box maps to null, so clearing the search goes back to the unfiltered list.
        filterText = !TextUtils.isEmpty(newText) ? newText : null;
        // Typing "flu" restarts loader 3 with the argument %flu%; clearing the box restarts loader
        // 1.
        getLoaderManager().restartLoader(filterText != null ? LOADER_SEARCH : LOADER_ALL, null, this);
        return false;
    }

    @Override
    public void onWordSelected(final  String word) {
      // Counter of card taps kept in Prefs, so it survives restarts.
      int req= Prefs.getInt("ads",this);


        // With counter values 0, 3 and 6 an ad is requested, and with 1, 2 and 4 the definition
        // opens at once; if no ad is loaded, the dismiss callback runs immediately anyway.
        if(req%3==0){
            InterstitialUtils.getInstance().showAd(new InterstitialUtils.DismissListener() {
                @Override
                public void onDismissed() {
                    Intent intent = new Intent(MainActivity.this, DiseasesDefineActivity.class);
                    intent.putExtra("word_mean", word);
                    startActivity(intent);
                }
            });
        }else{
            Intent intent = new Intent(MainActivity.this, DiseasesDefineActivity.class);
            intent.putExtra("word_mean", word);
            startActivity(intent);
        }
       // Incremented on both branches, before any ad is dismissed.
       Prefs.putInt("ads", req+1,this);
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Back closes an open drawer before it leaves the activity.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // ListView Item
        listView = (ListView) findViewById(R.id.list_item);
        // Starts with no cursor; the loader supplies one in onLoadFinished.
        adapter = new CardAdapter(this, null, this);
        listView.setAdapter(adapter);
        // initLoader reuses an existing loader with this id, for example after rotation, and does
        // not query again.
        getLoaderManager().initLoader(LOADER_ALL, null, this);


    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Columns.columns[2] is Lang, so every query starts from "Lang = 2".
        String selectSql = Columns.columns[2] + " = 2";
        if (filterMode == 2) {
            selectSql += " and is_favorites" + " = 1 ";
        }
        switch (id) {
            case LOADER_ALL:

                Uri medicalUri = Uri.parse("content://com.android.vt.DiseasesProvider/medical");
                return new CursorLoader(this, medicalUri, Columns.columns, selectSql, null, null);
            case LOADER_SEARCH:

                Uri searchUri = Uri.parse("content://com.android.vt.DiseasesProvider/search");
                // A favorites search for "flu" ends up as "Lang = 2 and is_favorites = 1  and
                // Name4Search LIKE ?" with the argument %flu%.
                selectSql += " and Name4Search LIKE ?";

                // The text is bound as an argument, not spliced into the SQL; any % or _ the user
                // types still acts as a LIKE wildcard.
                return new CursorLoader(this, searchUri, Columns.columns, selectSql, new String[]{"%" + filterText + "%"}, null);
            default:
                return null;
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);

        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        // searchView is set only here, which is why the drawer handler checks it for null.
        searchView = (SearchView) searchMenuItem.getActionView();

        // Links the view to this activity's searchable configuration for hints and suggestions.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(this);

        return true;
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // The raw callback types require a cast; the loaders created here produce cursors.
        swapCursor(loader, (Cursor) data);
    }

    @Override
    public void onLoaderReset(Loader loader) {
        // Drops the adapter's reference before the loader releases the cursor.
        adapter.swapCursor(null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
}
