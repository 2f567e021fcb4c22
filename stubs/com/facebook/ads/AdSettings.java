// Stand-in for the ad network's SDK, which is not rebuilt here (see README): its settings.
package com.facebook.ads;

public class AdSettings {
    /**
     * Ignored here; the SDK registers the hash.
     */
    public static void addTestDevice(String deviceHash) {
    }
}
