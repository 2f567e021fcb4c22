// Stand-in for the ad network's SDK, which is not rebuilt here (see README): its start-up.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /**
     * Does nothing here, unlike the SDK's start-up.
     */
    public static void initialize(Context context) {
    }
}
