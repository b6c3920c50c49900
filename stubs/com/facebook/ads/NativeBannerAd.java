// Stand-in for the Facebook Audience Network SDK, which is not rebuilt here: no ad server is reached.
// Its load always fails, as with no network.
package com.facebook.ads;

import android.content.Context;

public class NativeBannerAd implements Ad {

    private NativeAdListener adListener;

    public NativeBannerAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        adListener.onError(this, new AdError("No fill: no ad server is reachable"));
    }

    public void destroy() {
    }
}
