/*
 * Application entry point that prepares the shared interstitial ad helper once, when the process
 * starts.
 */
package vt;

import android.app.Application;

import vt.diseasedisoders.ads.InterstitialUtils;

public class DiseasesDisordersApp extends Application {


    @Override
    public void onCreate() {
        super.onCreate();
        InterstitialUtils.getInstance().init(this);
    }

}
