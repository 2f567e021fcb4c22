// Stand-in for the ad network's SDK, which is not rebuilt here (see README): an ad request's error.
package com.facebook.ads;

public class AdError {
}
