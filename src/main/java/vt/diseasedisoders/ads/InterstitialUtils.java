/*
 * Process-wide holder for one Audience Network interstitial ad. init creates and loads the ad.
 * showAd either shows a loaded ad or calls the dismiss callback at once, so callers continue the
 * same way in both cases. The ad listener reloads after each dismissal and retries a minute after
 * each error, to keep an ad ready for the next showAd. Until init has run, showAd only calls back.
 */
package vt.diseasedisoders.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;

import vt.android.medical.disorders.handbook.R;

public class InterstitialUtils {


    private static InterstitialUtils instance=null;

    private   InterstitialAd interstitialAd;
    private Context context;
    private boolean shown = false;
    private  DismissListener dismissListener;
    private String logTag="InterstitialUtils";

    public interface DismissListener {
        public void onDismissed();
    }

    /**
     * Creates the instance on the first call; later calls return the same object.
     */
    public  static InterstitialUtils getInstance(){
        if(instance==null){
            instance=new InterstitialUtils();
        }

        return instance;
    }

    /**
     * Does nothing until init has created the ad.
     */
    private void loadAd(){
        if(interstitialAd != null)
            interstitialAd.loadAd();
    }

    private boolean isAdLoaded() {
        return ((interstitialAd != null) && interstitialAd.isAdLoaded());
    }

    public void init(Context context) {
        this.context=context;
        AudienceNetworkAds.initialize(context);

        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        // The placement id comes from the fb_das_id string resource.
        interstitialAd = new InterstitialAd(context, context.getResources().getString(R.string.fb_das_id));
        interstitialAd.setAdListener(new AbstractAdListener() {
            @Override
            public void onAdClicked(Ad ad) {
                super.onAdClicked(ad);
                Log.d(logTag, "onAdClicked");
            }

            @Override
            public void onAdLoaded(Ad ad) {
                super.onAdLoaded(ad);
                Log.d(logTag, "onAdLoaded");
            }

            @Override
            public void onError(Ad ad, AdError error) {
                super.onError(ad, error);
                // Requests a new ad a minute after any error, so repeated failures retry slowly.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadAd();
                    }
                }, 60000);
                Log.d(logTag, "onError");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                super.onInterstitialDismissed(ad);
                Log.d(logTag, "onInterstitialDismissed");
                // Fires the callback stored by the latest showAd that actually showed an ad.
                if(dismissListener != null)
                    dismissListener.onDismissed();
                // Starts fetching the next ad right after this one closes.
                loadAd();

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                super.onInterstitialDisplayed(ad);
                Log.d(logTag, "onInterstitialDisplayed");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                super.onLoggingImpression(ad);
                Log.d(logTag, "onLoggingImpression");
            }
        });
        // First load; until it finishes, showAd takes the immediate-callback path.
        loadAd();
    }

    public void showAd(DismissListener dismissListener) {
        Log.d(logTag, "showIntersnititalAd");
        if(isAdLoaded()) {
            // Stored only when an ad is shown, because the callback then has to wait for
            // onInterstitialDismissed.
            this.dismissListener=dismissListener;
            interstitialAd.show();
        }
        else{
            // No ad ready, so the caller continues at once and is never blocked.
            dismissListener.onDismissed();
        }
    }
}
