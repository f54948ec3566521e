/*
 * Shows the activity_v_c_advice_voov screen, with a back button, two images that open
 * VLiveChatActivity and VoovVideoImage, and a banner ad whose network and unit id are read live
 * from Firebase. onCreate sets the layout and then calls BannerLoadads, which attaches a value
 * listener at adsimp.Banner. Each value it receives picks one of three SDKs (Facebook Audience
 * Network, AppLovin MAX or Google Mobile Ads) and adds a banner to banner_container. In the Google
 * case the callback stores the new view in adView1, and loadBanner then sizes it through getAdSize
 * and requests an ad. onDestroy detaches the listener held in bannerRef and bannerListener.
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

public class VCAdviceVoovActivity extends AppCompatActivity {
    /**
     * Holds the latest Google banner made by the callback. loadBanner reads this field, so it must
     * be assigned before loadBanner runs.
     */
    AdView adView1;
    String bannerAdUnitId;
    com.facebook.ads.AdView fbadView;
    ImageView imgBannerTwo, imgBannerFour;
    String qurekaurl = "";
    /**
     * bannerRef and bannerListener are both kept so that onDestroy can remove exactly the listener
     * that BannerLoadads registered.
     */
    Firebase bannerRef;
    ValueEventListener bannerListener;

    /**
     * onCreate calls this once, after setContentView, because the callback looks up
     * banner_container in the current layout.
     */
    public void BannerLoadads() {

        bannerRef = new Firebase(adsimp.Banner);
        // This listener stays attached until onDestroy, so each later change to the value runs the
        // callback again and adds one more banner view to the same container.
        bannerListener = bannerRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {

                String data = snapshot.getValue(String.class);

                // A null or empty value adds no banner.
                if (data != null && !data.isEmpty()) {
                    // value has the form "<network>:<ad unit id>"
                    String[] datalist = data.split("\\:");
                    // String.split drops trailing empty pieces. So "fb:" gives one element and is
                    // skipped below, while "fb:123:9" gives three elements and only "123" becomes
                    // the unit id.
                    int count = datalist.length;
                    if (count > 1) {
                        bannerAdUnitId = datalist[1];
                        // Labels are matched case-sensitively. A label other than fb, applovin or
                        // mob adds nothing.
                        if (datalist[0].equals("fb")) {
                            // A fixed banner with a height of 50 from the Facebook SDK, added with
                            // the container's default layout parameters.
                            fbadView = new com.facebook.ads.AdView(VCAdviceVoovActivity.this, bannerAdUnitId, AdSize.BANNER_HEIGHT_50);
                            LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
                            adContainer.addView(fbadView);
                            fbadView.loadAd();
                        } else if (datalist[0].equals("applovin")) {
                            MaxAdView adView = new MaxAdView(bannerAdUnitId, VCAdviceVoovActivity.this);
                            LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
                            // The height comes from the _50sdp dimension resource, and the width
                            // fills the container.
                            int heightPx = getResources().getDimensionPixelSize(R.dimen._50sdp);
                            adView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx));
                            adContainer.addView(adView);
                            adView.loadAd();
                        } else if (datalist[0].equals("mob")) {

                            adView1 = new AdView(VCAdviceVoovActivity.this);

                            LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);

                            adView1.setAdUnitId(bannerAdUnitId);

                            adContainer.addView(adView1);

                            // adView1 already has its unit id and parent at this point. loadBanner
                            // adds the size and starts the request.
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
     * The size is set before loadAd because a Google Mobile Ads AdView needs both its unit id and
     * its size before it can request an ad.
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

        // Converts pixels to dp and truncates. For example, 1080 px at density 2.75 gives 392.7,
        // which is cast to 392 dp, the unit the adaptive size call takes.
        int adWidth = (int) (widthPixels / density);

        // The SDK picks the banner height for the current orientation and this width.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_v_c_advice_voov);


        BannerLoadads();

        imgBannerFour = (ImageView) findViewById(R.id.imgBannerFour);
        imgBannerTwo = (ImageView) findViewById(R.id.imgBannerTwo);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        imgBannerFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(VCAdviceVoovActivity.this, VLiveChatActivity.class));
            }
        });
        imgBannerTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(VCAdviceVoovActivity.this, VoovVideoImage.class));

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Detaching stops later callbacks from adding views once the activity is gone. bannerRef
        // was set when onCreate called BannerLoadads.
        bannerRef.removeEventListener(bannerListener);
        super.onDestroy();
    }
}
