package com.valbenex.app.womencycle;

import android.content.Context;
import android.graphics.Typeface;

public class FontLoader {

    static final String[] fontPath = {"fonts/DejaVuSans.ttf"};
    static Typeface[] fonts = new Typeface[fontPath.length];

    public static Typeface getTypeface(Context context, int index) {
        if (fonts[index] == null) fonts[index] = Typeface.createFromAsset(context.getAssets(), fontPath[index]);
        return fonts[index];
    }
}
