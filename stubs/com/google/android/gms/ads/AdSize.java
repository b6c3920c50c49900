// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: every request serves a blank ad.
package com.google.android.gms.ads;

public enum AdSize {
    SMART_BANNER, MEDIUM_RECTANGLE
}
