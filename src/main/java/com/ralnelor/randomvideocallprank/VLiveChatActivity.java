/*
 * Shows the activity_v_live_chat screen, with a back button, one image that opens
 * VCAdviceVCActivity, and a banner ad chosen at runtime from a Firebase value. After setting the
 * layout, onCreate calls BannerLoadads to listen at adsimp.Banner. The callback splits the stored
 * string and builds a Facebook, AppLovin MAX or Google banner inside banner_container. A Google
 * banner is kept in adView1 so that loadBanner can give it an adaptive size from getAdSize before
 * requesting an ad. onDestroy removes the listener saved in bannerRef and bannerListener.
 */
package com.ralnelor.randomvideocallprank;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public class VLiveChatActivity extends AppCompatActivity {
    /**
     * The most recent Google banner. loadBanner uses it, so the mob branch assigns it first.
     */
    AdView adView1;
    String bannerAdUnitId;
    RelativeLayout adsgone;
    com.facebook.ads.AdView fbadView;
    ImageView imgBannerSix;
    String qurekaurl = "";
    /**
     * Both are saved so that onDestroy can detach the same listener that was added.
     */
    Firebase bannerRef;
    ValueEventListener bannerListener;

    /**
     * Must run after setContentView, since the callback finds banner_container in the inflated
     * layout.
     */
    public void BannerLoadads() {

        bannerRef = new Firebase(adsimp.Banner);
        // The listener is removed only in onDestroy, so until then every change to the stored value
        // reruns this and appends another banner to banner_container.
        bannerListener = bannerRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {

                String data = snapshot.getValue(String.class);

                // No banner is added when the value is absent or empty.
                if (data != null && !data.isEmpty()) {
                    // value has the form "<network>:<ad unit id>"
                    String[] datalist = data.split("\\:");
                    int count = datalist.length;
                    // Needs at least a label and an id. "mob:" splits into just ["mob"] because
                    // trailing empty strings are removed, so it fails this check. Any parts after
                    // the second are ignored.
                    if (count > 1) {
                        bannerAdUnitId = datalist[1];
                        // Exact, case-sensitive comparisons. An unrecognised label leaves the
                        // container empty.
                        if (datalist[0].equals("fb")) {
                            fbadView = new com.facebook.ads.AdView(VLiveChatActivity.this, bannerAdUnitId, AdSize.BANNER_HEIGHT_50);
                            LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
                            adContainer.addView(fbadView);
                            fbadView.loadAd();
                        } else if (datalist[0].equals("applovin")) {
                            MaxAdView adView = new MaxAdView(bannerAdUnitId, VLiveChatActivity.this);
                            LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
                            // The MAX banner gets the full container width and a height taken from
                            // the _50sdp dimension.
                            int heightPx = getResources().getDimensionPixelSize(R.dimen._50sdp);
                            adView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx));
                            adContainer.addView(adView);
                            adView.loadAd();
                        } else if (datalist[0].equals("mob")) {

                            adView1 = new AdView(VLiveChatActivity.this);

                            LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);

                            adView1.setAdUnitId(bannerAdUnitId);

                            adContainer.addView(adView1);

                            // Reached only after adView1 has its unit id and is attached, which
                            // loadBanner relies on.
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
     * Builds a default request and sets the adaptive size before loadAd, as the Google Mobile Ads
     * AdView requires.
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

        // Pixel width divided by density gives dp, then truncated. For example, 720 px at density
        // 2.0 is 360 dp.
        int adWidth = (int) (widthPixels / density);

        // The SDK returns an anchored banner size whose height suits this width in the current
        // orientation.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_v_live_chat);

        adsgone = (RelativeLayout) findViewById(R.id.adsgone);
        BannerLoadads();


        imgBannerSix = (ImageView) findViewById(R.id.imgBannerSix);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        imgBannerSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(VLiveChatActivity.this, VCAdviceVCActivity.class));
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Without this, value changes after destruction would still run the callback against a
        // finished activity. bannerRef is set by the BannerLoadads call in onCreate.
        bannerRef.removeEventListener(bannerListener);
        super.onDestroy();
    }
}
