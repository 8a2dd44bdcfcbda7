// Google Mobile Ads SDK stand-in: with no ad network, loadAd tells of a loaded, blank ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class NativeExpressAdView extends View {

    AdListener adListener;

    public NativeExpressAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {}

    public void setAdSize(AdSize adSize) {}

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Reports success synchronously, whereas the SDK loads asynchronously and may fail.
     */
    public void loadAd(AdRequest adRequest) {
        adListener.onAdLoaded();
    }
}
