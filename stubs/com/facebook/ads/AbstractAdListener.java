// Stand-in for the ad network's SDK, which is not rebuilt here (see README): the ad callbacks, each doing
// nothing until overridden.
package com.facebook.ads;

public abstract class AbstractAdListener {
    public void onAdClicked(Ad ad) {
    }

    public void onAdLoaded(Ad ad) {
    }

    public void onError(Ad ad, AdError error) {
    }

    public void onInterstitialDismissed(Ad ad) {
    }

    public void onInterstitialDisplayed(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
    }
}
