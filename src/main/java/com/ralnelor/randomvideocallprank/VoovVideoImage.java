/*
 * Shows the activity_voov_video_image screen, with a back button, one image that opens
 * MakeCallActivity, and a banner ad configured from Firebase. After the layout is set,
 * BannerLoadads listens at adsimp.Banner for a "<network>:<id>" string. The callback builds a
 * Facebook, AppLovin MAX or Google banner in banner_container depending on the label. For Google,
 * the view is kept in adView1 and loadBanner gives it an adaptive size from getAdSize before
 * loading. The listener is saved so that onDestroy can remove it.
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

public class VoovVideoImage extends AppCompatActivity {
    /**
     * Last Google banner created. loadBanner depends on the mob branch having set it.
     */
    AdView adView1;
    String bannerAdUnitId;
    com.facebook.ads.AdView fbadView;
    RelativeLayout adsgone;
    ImageView  imgBannerEight;

    String qurekaurl = "";
    /**
     * Stored so that onDestroy detaches precisely the listener created in BannerLoadads.
     */
    Firebase bannerRef;
    ValueEventListener bannerListener;

    /**
     * Needs the content view in place first, because the callback finds banner_container through
     * findViewById.
     */
    public void BannerLoadads() {

        bannerRef = new Firebase(adsimp.Banner);
        // Remains attached until onDestroy, so each new value adds a further banner beside any
        // earlier one.
        bannerListener = bannerRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {

                String data = snapshot.getValue(String.class);

                // A missing or empty value skips the banner.
                if (data != null && !data.isEmpty()) {
                    // value has the form "<network>:<ad unit id>"
                    String[] datalist = data.split("\\:");
                    int count = datalist.length;
                    // At least two parts are needed. "mob:" splits to a single element since
                    // trailing empties are discarded, so it is ignored, and any third part is
                    // unused.
                    if (count > 1) {
                        bannerAdUnitId = datalist[1];
                        // Case-sensitive label match. A label outside fb, applovin and mob leaves
                        // no banner.
                        if (datalist[0].equals("fb")) {
                            // A Facebook banner with a fixed height of 50, added with default
                            // layout parameters.
                            fbadView = new com.facebook.ads.AdView(VoovVideoImage.this,bannerAdUnitId, AdSize.BANNER_HEIGHT_50);
                            LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
                            adContainer.addView(fbadView);
                            fbadView.loadAd();
                        }
                        else if (datalist[0].equals("applovin")){
                            MaxAdView adView = new MaxAdView( bannerAdUnitId, VoovVideoImage.this );
                            LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
                            // A MAX banner with the full container width and a height from the
                            // _50sdp resource.
                            int heightPx = getResources().getDimensionPixelSize(R.dimen._50sdp);
                            adView.setLayoutParams( new FrameLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, heightPx ) );
                            adContainer.addView(adView);
                            adView.loadAd();
                        }
                        else if (datalist[0].equals("mob")) {

                            adView1 = new AdView(VoovVideoImage.this);

                            LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);

                            adView1.setAdUnitId(bannerAdUnitId);

                            adContainer.addView(adView1);

                            // The unit id and parent are already set, which loadBanner assumes.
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
     * The Google Mobile Ads AdView requires the size to be set before loadAd, so the order here
     * matters.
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

        // Divides pixels by density to get dp, then truncates. For example, 1080 px at 2.625 gives
        // 411.4, so 411 dp.
        int adWidth = (int) (widthPixels / density);

        // The anchored adaptive size gets its height from the SDK for this width and the current
        // orientation.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voov_video_image);

        adsgone = (RelativeLayout) findViewById(R.id.adsgone);
        BannerLoadads();

        imgBannerEight = (ImageView) findViewById(R.id.imgBannerEight);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        imgBannerEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(VoovVideoImage.this, MakeCallActivity.class));
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Prevents value events from adding views once the activity is destroyed. bannerRef was
        // set by the BannerLoadads call in onCreate.
        bannerRef.removeEventListener(bannerListener);
        super.onDestroy();
    }
}
