/*
 * Shows the activity_voov screen with a back button and a banner ad whose source is read from
 * Firebase at adsimp.Banner. onCreate sets the layout before BannerLoadads registers the value
 * listener. Each received value is split into a network label and a unit id, and a Facebook or
 * AppLovin MAX banner is built for the labels fb and applovin. Any other label falls through to a
 * Google banner, which is held in adView1 and sized and loaded by loadBanner using getAdSize.
 * onDestroy removes the stored listener from bannerRef.
 */
package com.ralnelor.randomvideocallprank;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxAdView;
import com.facebook.ads.AdSize;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ralnelor.randomvideocallprank.MoreAppsActivities.adsimp;

public class VoovActivity extends AppCompatActivity {

    /**
     * The current Google banner. It is assigned in the fallback branch immediately before
     * loadBanner reads it.
     */
    AdView adView1;
    String bannerAdUnitId;
    com.facebook.ads.AdView fbadView;
    RelativeLayout adsgone;

    String qurekaurl = "";
    /**
     * Retained so that onDestroy can detach the same listener that BannerLoadads added.
     */
    Firebase bannerRef;
    ValueEventListener bannerListener;

    /**
     * onCreate invokes this after setContentView, since the callback resolves banner_container
     * from the layout.
     */
    public void BannerLoadads() {

        bannerRef = new Firebase(adsimp.Banner);
        // Until onDestroy, every change to the stored value triggers the callback again, adding
        // another banner to the container.
        bannerListener = bannerRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {

                String data = snapshot.getValue(String.class);

                // An absent or empty value adds nothing.
                if (data != null && !data.isEmpty()) {
                    // value has the form "<network>:<ad unit id>"
                    String[] datalist = data.split("\\:");
                    int count = datalist.length;
                    // String.split removes trailing empty strings, so "fb:" becomes one element
                    // and does not pass. With "fb:x:y", only "x" is used.
                    if (count > 1) {
                        bannerAdUnitId = datalist[1];
                        // Labels are compared exactly and are case-sensitive.
                        if (datalist[0].equals("fb")) {
                            fbadView = new com.facebook.ads.AdView(VoovActivity.this,bannerAdUnitId, AdSize.BANNER_HEIGHT_50);
                            LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
                            adContainer.addView(fbadView);
                            fbadView.loadAd();
                        }
                        else if (datalist[0].equals("applovin")){
                            MaxAdView adView = new MaxAdView( bannerAdUnitId, VoovActivity.this );
                            LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
                            // The width fills the container, and the height is the _50sdp
                            // dimension in pixels.
                            int heightPx = getResources().getDimensionPixelSize(R.dimen._50sdp);
                            adView.setLayoutParams( new FrameLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, heightPx ) );
                            adContainer.addView(adView);
                            adView.loadAd();
                        }
                        else {

                            adView1 = new AdView(VoovActivity.this);

                            LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);

                            adView1.setAdUnitId(bannerAdUnitId);

                            adContainer.addView(adView1);

                            // adView1 now has its unit id and parent, so loadBanner only adds the
                            // size and sends the request.
                            loadBanner();
                        }
                    }
                }
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
            }
        });
    }

    /**
     * The adaptive size is applied before loadAd, because a Google Mobile Ads AdView needs its
     * size and unit id set before any request.
     */
    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        com.google.android.gms.ads.AdSize adSize = getAdSize();
        adView1.setAdSize(adSize);
        adView1.loadAd(adRequest);

    }

    private com.google.android.gms.ads.AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to dp and drops the fraction. For example, 1080 px at density 3.0 is
        // exactly 360 dp.
        int adWidth = (int) (widthPixels / density);

        // The SDK returns an anchored banner size for this dp width in the current orientation.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voov);

        adsgone = (RelativeLayout) findViewById(R.id.adsgone);
        BannerLoadads();

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Detaching keeps later value changes from adding views after destruction. bannerRef
        // exists because onCreate ran BannerLoadads.
        bannerRef.removeEventListener(bannerListener);
        super.onDestroy();
    }
}
