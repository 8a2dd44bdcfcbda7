/*
 * Hands out typefaces cached in a static array that all contexts share.
 */
package com.valbenex.app.womencycle;

import android.content.Context;
import android.graphics.Typeface;

// Typeface i is assets/fonts/i.ttf, loaded once.
public class FontLoader {

    /**
     * The array has one slot, so only index 0 works and other indexes throw
     * ArrayIndexOutOfBoundsException.
     */
    static Typeface[] fonts = new Typeface[1];

    public static Typeface getTypeface(Context context, int index) {
        if (fonts[index] == null) fonts[index] = Typeface.createFromAsset(context.getAssets(), "fonts/" + index + ".ttf");
        return fonts[index];
    }
}
