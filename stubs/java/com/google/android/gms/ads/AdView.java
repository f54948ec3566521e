// Stands in for the Google Mobile Ads SDK, an ad service that is not rebuilt here: a plain view that
// keeps its unit id and size and, once loaded, shows the id on its own colour at that size's height.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest request) {
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFFFFE082);
        setMinHeight(Math.round(adSize.getHeight() * getResources().getDisplayMetrics().density));
        setText("AdMob " + adUnitId);
    }
}
