// Stands in for Meta's Audience Network SDK, an ad service that is not rebuilt here: a plain view
// that keeps its placement id and, once loaded, shows it on its own colour at the banner's height.
package com.facebook.ads;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    private final String placementId;
    private final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void loadAd() {
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFFBBDEFB);
        setMinHeight(Math.round(adSize.getHeight() * getResources().getDisplayMetrics().density));
        setText("Audience Network " + placementId);
    }
}
