// Stand-in for the ad network's SDK, which is not rebuilt here (see README): an ad.
package com.facebook.ads;

public interface Ad {
}
