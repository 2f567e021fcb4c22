// Stand-in for the ad network's SDK, which is not rebuilt here (see README): an interstitial that, like a
// network with nothing to fill, never has an ad loaded. loadAd asks for nothing and calls no listener back.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(AbstractAdListener listener) {
    }

    public void loadAd() {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }
}
