// Stand-in for the Facebook Audience Network SDK, which is not rebuilt here: no ad server is reached.
// A plain view group whose load always fails, as with no network.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdView extends LinearLayout implements Ad {

    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        adListener.onError(this, new AdError("No fill: no ad server is reachable"));
    }

    public void destroy() {
    }
}
