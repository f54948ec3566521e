/*
 * Shows the activity_video_chat screen, where three images open VoovVideoImage, VCAdviceLGActivity
 * and VCAdviceVoovActivity, and a back button returns. A banner ad is also placed from a value
 * stored at adsimp.Banner. onCreate inflates the layout, then BannerLoadads registers a Firebase
 * value listener whose callback parses "<network>:<id>" and adds a Facebook, AppLovin MAX or
 * Google banner to banner_container. The Google path stores its view in adView1 and hands off to
 * loadBanner, which sizes it via getAdSize and loads it. The listener reference is kept so that
 * onDestroy can detach it.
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

public class VideoChatAdviceActivity extends AppCompatActivity {

    ImageView imgBannerTwo, imgBannerFour,imgBannerEight;
    /**
     * Set by the mob branch just before loadBanner, which reads it. It always refers to the most
     * recently created Google banner.
     */
    AdView adView1;
    String bannerAdUnitId;
    com.facebook.ads.AdView fbadView;
    RelativeLayout adsgone;

    String qurekaurl = "";
    /**
     * Kept together so that onDestroy removes the exact listener instance registered here.
     */
    Firebase bannerRef;
    ValueEventListener bannerListener;

    /**
     * Called from onCreate after setContentView, because the callback needs banner_container to
     * exist in the layout.
     */
    public void BannerLoadads() {

        bannerRef = new Firebase(adsimp.Banner);
        // Stays registered until onDestroy, so each update to the value adds a further banner view
        // rather than replacing the first.
        bannerListener = bannerRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {

                String data = snapshot.getValue(String.class);

                // A null or empty stored value results in no banner.
                if (data != null && !data.isEmpty()) {
                    // value has the form "<network>:<ad unit id>"
                    String[] datalist = data.split("\\:");
                    int count = datalist.length;
                    // For example, "applovin:abc" splits into two parts and passes. "applovin"
                    // alone, or "applovin:" (its trailing empty piece is dropped), gives one part
                    // and is skipped.
                    if (count > 1) {
                        bannerAdUnitId = datalist[1];
                        // Case-sensitive labels. Anything other than these three adds nothing.
                        if (datalist[0].equals("fb")) {
                            // A Facebook banner with a fixed height of 50, attached without
                            // explicit layout parameters.
                            fbadView = new com.facebook.ads.AdView(VideoChatAdviceActivity.this,bannerAdUnitId, AdSize.BANNER_HEIGHT_50);
                            LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
                            adContainer.addView(fbadView);
                            fbadView.loadAd();
                        }
                        else if (datalist[0].equals("applovin")){
                            MaxAdView adView = new MaxAdView( bannerAdUnitId, VideoChatAdviceActivity.this );
                            LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
                            // A height from the _50sdp dimension resource and a width matching the
                            // container.
                            int heightPx = getResources().getDimensionPixelSize(R.dimen._50sdp);
                            adView.setLayoutParams( new FrameLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, heightPx ) );
                            adContainer.addView(adView);
                            adView.loadAd();
                        }
                        else if (datalist[0].equals("mob")) {

                            adView1 = new AdView(VideoChatAdviceActivity.this);

                            LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);

                            adView1.setAdUnitId(bannerAdUnitId);

                            adContainer.addView(adView1);

                            // At this point the unit id is set and the view is attached, so only
                            // the size and the request remain.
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
     * setAdSize must come before loadAd. A Google Mobile Ads AdView cannot request an ad until its
     * size and unit id are both set.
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

        // Width in dp, truncated toward zero. For example, 1440 px at density 3.5 gives 411.4, so
        // 411.
        int adWidth = (int) (widthPixels / density);

        // The SDK works out the anchored banner's height from this width for the current
        // orientation.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_chat);

        adsgone = (RelativeLayout) findViewById(R.id.adsgone);
        // This follows setContentView, so banner_container can be found when the first value
        // arrives.
        BannerLoadads();

        imgBannerFour = (ImageView) findViewById(R.id.imgBannerFour);
        imgBannerTwo = (ImageView) findViewById(R.id.imgBannerTwo);
        imgBannerEight = (ImageView) findViewById(R.id.imgBannerEight);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        imgBannerFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(VideoChatAdviceActivity.this, VoovVideoImage.class));
            }
        });
        imgBannerTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(VideoChatAdviceActivity.this, VCAdviceLGActivity.class));
            }
        });
        imgBannerEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(VideoChatAdviceActivity.this, VCAdviceVoovActivity.class));
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops further value events from adding views to a destroyed activity. bannerRef was
        // assigned in BannerLoadads during onCreate.
        bannerRef.removeEventListener(bannerListener);
        super.onDestroy();
    }
}
