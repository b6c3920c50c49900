// Stand-in for the Facebook Audience Network SDK, which is not rebuilt here: no ad server is reached.
package com.facebook.ads;

public class InterstitialAd implements Ad {

    public void destroy() {
    }
}
