/*
 * Startup screen that makes sure base.db is in place before the main screen opens. onCreate starts
 * a background task that copies the bundled base.db asset to the app's database path, unpacking it
 * as a zip archive, when the file is missing or the app's version code is higher than at the last
 * copy. Meanwhile a flip animation and a typewriter title run. From 4.5 seconds on, a timer polls
 * the static dataLoaded flag every half second; once the flag is set it requests an interstitial
 * and opens MainActivity when that closes or when no ad is ready.
 */
package vt.diseasedisoders.view;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import vt.android.medical.disorders.handbook.R;
import vt.diseasedisoders.ads.InterstitialUtils;
import vt.diseasedisoders.ads.Prefs;

public class SplashScreen extends AppCompatActivity {
    private final String TAG ="SplashScreen";
    /**
     * Static, so it is shared by every instance; onCreate resets it to false before starting the
     * copy.
     */
    private static boolean dataLoaded;
    private String dbFileName="base.db";
    private Context context;
    private String dbPath=null;
    private ImageView splashView;
    /**
     * Each entry opens a fresh FileOutputStream on the same dbPath, truncating it, so a one-entry
     * archive yields the database file and with several entries only the last remains.
     */
    private void extractZip(String dbPath, InputStream inputStream) throws IOException {

        Log.d(TAG, "Load data");

        ZipInputStream zis = new ZipInputStream(inputStream);
        ZipEntry ze;
        while ((ze = zis.getNextEntry()) != null) {
            FileOutputStream fout =new FileOutputStream(dbPath);
            int size;
            byte[] buffer = new byte[1024];
            // read returns -1 at the end of each entry, which ends the copy loop for that entry.
            while ((size = zis.read(buffer)) > 0) {
                fout.write(buffer, 0, size);
            }
            zis.closeEntry();
            fout.close();
        }
        zis.close();
    }
    private boolean dbExists(){
        File file=new File(dbPath);
        return file.exists();
    }

    /**
     * Compares the installed version code with the one saved at the last check and saves the new
     * one at once, so it reports true only once per version; with 3 stored and 4 installed, it
     * saves 4 and returns true.
     */
    private boolean upgradeNeeded(){

        int oldVer = Prefs.getInt("version", this);

        int versionCode = 0;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
          versionCode = pInfo.versionCode;

        } catch (Exception e) {
            // If the lookup fails, versionCode stays 0 and no upgrade is reported.
            e.printStackTrace();
        }
        if(versionCode>oldVer){
            Prefs.putInt("version", versionCode, this);
            return true;
        }

        return false;
    }
    private void copyDatabase() throws IOException{

        //Open your local db as the input stream
        InputStream myInput = getAssets().open(dbFileName);
        // Creates the databases directory, which may not exist yet on first run and which
        // FileOutputStream cannot create.
        new File(dbPath).getParentFile().mkdirs();

        extractZip(dbPath,myInput);



    }
    /**
     * Synchronized on the activity instance, so overlapping calls on the same instance cannot copy
     * at the same time.
     */
    public synchronized long initDatabase() {
        Log.d(TAG, "initDataBase start");
        // Start a timer at the beginning of this method
        Long startTime = System.currentTimeMillis();
        // upgradeNeeded runs first and always runs, so the version is saved even when the file is
        // missing; dbExists is checked only when no upgrade is needed.
        boolean dbExistOrUpdate= upgradeNeeded()||!dbExists();
        if (dbExistOrUpdate)
            try {


                copyDatabase();


            } catch (IOException e) {
                e.printStackTrace();
                // Forgets the stored version, so the next start copies again.
                Prefs.putInt("version", 0, this);
            }
        Log.d(TAG, "initDataBase end");

        // return the total time to init Database
        return System.currentTimeMillis() - startTime;
    }
    class PreloadTask extends AsyncTask {

        /**
         * Initializes the database on a background thread.
         */
        @Override
        protected Object doInBackground(Object[] params) {
            initDatabase();
            // The result is ignored; only the completion matters.
            return params;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // onPostExecute runs on the UI thread, the same thread as the polling timer, so the
            // timer sees the flag set.
            dataLoaded = true;
        }

        /**
         * Runs on the UI thread before {@link #doInBackground}.
         *
         * @see #onPostExecute

         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        splashView = ((ImageView) findViewById(R.id.splash));

                dbPath = getDatabasePath(dbFileName).getPath();
                 // Started before the timer, which waits for dataLoaded.
                 dataLoaded = false;
                 // Raw AsyncTask: the two nulls only fill the params array.
                 new PreloadTask().execute(null, null);


        // calling a context

        context=this;


        ObjectAnimator objectAnimator = (ObjectAnimator) AnimatorInflater.loadAnimator(this, R.animator.flipping);
        objectAnimator.setTarget(splashView);
        // Fixes the flip at 3000 ms, whatever the animator resource says.
        objectAnimator.setDuration(3000);
        objectAnimator.start();


        // Created on the UI thread, so its callbacks run there.
        Handler handlerTimer = new Handler();

        Typewriter txtAppname =  (Typewriter) findViewById(R.id.txtAppname);

        // 90 ms per character of the app name.
        txtAppname.setCharacterDelay(90);
        txtAppname.animateText(getResources().getString(R.string.app_name));

        // After 4.5 seconds, past the 3-second flip, MainActivity opens once the copy has finished.
        handlerTimer.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!dataLoaded) {
                    // Reposts this same runnable; if the copy ends at 5.2 s, the checks at 4.5 s
                    // and 5.0 s wait and the one at 5.5 s proceeds.
                    handlerTimer.postDelayed(this, 500);
                    return;
                }
                InterstitialUtils.getInstance().showAd(new InterstitialUtils.DismissListener() {
                    @Override
                    public void onDismissed() {
                        // Clears the view's animation before leaving the screen.
                        splashView.setAnimation(null);
                        Intent intent = new Intent(SplashScreen.this,MainActivity.class);
                        startActivity(intent);
                        // Finishing removes the splash from the back stack, so Back from the main
                        // screen does not return here.
                        finish();
                    }
                });
            }
        }, 4500);


    }
}
