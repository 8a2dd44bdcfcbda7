/*
 * Builds a native express ad view inside the given layout and reveals the layout only once the ad
 * listener reports a load; it also answers whether a connected network exists.
 */
package com.valbenex.app.womencycle;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;

public class AdmobLoader {

    Context context;

    public AdmobLoader(Context context) {
        this.context = context;
    }

    public void nativeAdsExpress(final LinearLayout layout) {
        NativeExpressAdView adView = new NativeExpressAdView(context);
        adView.setAdUnitId(context.getString(R.string.native_ad_unit_id));
        adView.setAdSize(new AdSize(320, 150));
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                layout.setVisibility(View.VISIBLE);
            }
        });
        // The view is added before loadAd, so it already sits in the layout when onAdLoaded makes
        // the layout visible.
        layout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public boolean isNetworkAvailable() {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // No active network gives null, which counts as unavailable.
        return network != null && network.isConnected();
    }
}
