// Stand-in for the Facebook Audience Network SDK, which is not rebuilt here: no ad server is reached.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {

    void onMediaDownloaded(Ad ad);
}
