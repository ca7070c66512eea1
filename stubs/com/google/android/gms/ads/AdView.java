// Stand-in for the AdMob SDK's banner view: inflated from a layout, it shows a plain labelled
// strip once loadAd has loaded, on the main thread after the call returns.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void loadAd(AdRequest request) {
        post(() -> {
            setBackgroundColor(Color.rgb(0xCF, 0xD8, 0xDC));
            setTextColor(Color.BLACK);
            setText("Ad");
        });
    }
}
