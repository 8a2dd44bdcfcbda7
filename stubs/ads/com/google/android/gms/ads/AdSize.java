// Google Mobile Ads SDK stand-in.
package com.google.android.gms.ads;

public class AdSize {
    /**
     * Width and height are dropped here, unlike the SDK's AdSize, which keeps them.
     */
    public AdSize(int width, int height) {}
}
