// Stand-in for the ad library's AdView: an ad service is not rebuilt here. It shows as the plain
// strip its layout gives it and loads nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty here; the real AdView requests and shows an ad.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
