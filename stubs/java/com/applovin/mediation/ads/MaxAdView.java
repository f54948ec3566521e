// Stands in for AppLovin's MAX SDK, an ad service that is not rebuilt here: a plain view that keeps
// its ad unit id and, once loaded, shows it on its own colour.
package com.applovin.mediation.ads;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class MaxAdView extends TextView {

    private final String adUnitId;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void loadAd() {
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFFC8E6C9);
        setText("AppLovin " + adUnitId);
    }
}
