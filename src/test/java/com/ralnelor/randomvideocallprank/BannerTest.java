/*
 * Checks that each screen adds one ad view to its banner_container for the value stored at
 * adsimp.Banner, choosing the ad view by the tag before the colon and passing on the id after it.
 * store writes through the real Firebase client and spins the main looper until the write's
 * completion callback runs, so the screens' listeners have acted by the time it returns. bannersOn
 * opens the screen before storing, so the banner comes from a change the screen sees while it is
 * running. clear resets the value before each test, so every screen starts from an empty value.
 */
package com.ralnelor.randomvideocallprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.google.android.gms.ads.AdView;
import com.ralnelor.randomvideocallprank.MoreAppsActivities.adsimp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/**
 * The banner that the value at adsimp.Banner names, read by the real client from the stand-in
 * database that the test command starts.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    @Before
    public void clear() {
        // Without this reset a screen would start from the previous test's value and could add a
        // banner before the test stores its own.
        store(null);
    }

    // Sets the value through the client and waits for the server's answer; the client has raised
    // the screens' events for it before that answer.
    static void store(String value) {
        // One-element arrays let the lambda write results back, since it can only capture
        // effectively final locals.
        FirebaseError[] error = {null};
        boolean[] done = {false};
        new Firebase(adsimp.Banner).setValue(value, (e, ref) -> {
            error[0] = e;
            done[0] = true;
        });
        // Polls for up to 30 seconds; idling the main looper runs the callbacks the client posts
        // there, and yield leaves time to the client's own threads. If no answer comes, the loop
        // ends and the assertion below fails.
        for (long end = System.currentTimeMillis() + 30000; !done[0] && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertTrue("the database answered", done[0]);
        assertNull(error[0]);
    }

    private static LinearLayout bannersOn(Class<? extends Activity> screen, String value) {
        // setupActivity takes the screen through create, start and resume before anything is
        // stored, so it first reads the empty value from clear.
        LinearLayout banners = Robolectric.setupActivity(screen).findViewById(R.id.banner_container);
        store(value);
        return banners;
    }

    @Test
    public void fbAddsAnAudienceNetworkBanner() {
        LinearLayout banners = bannersOn(VideoChatAdviceActivity.class, "fb:placement1");
        assertEquals(1, banners.getChildCount());
        assertEquals("placement1", ((com.facebook.ads.AdView) banners.getChildAt(0)).getPlacementId());
    }

    @Test
    public void applovinAddsAFullWidthMaxBanner() {
        LinearLayout banners = bannersOn(VLiveChatActivity.class, "applovin:unit2");
        assertEquals(1, banners.getChildCount());
        MaxAdView banner = (MaxAdView) banners.getChildAt(0);
        assertEquals("unit2", banner.getAdUnitId());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, banner.getLayoutParams().width);
        // The expected height is the _50sdp dimension in pixels, not a fixed number.
        assertEquals(banner.getResources().getDimensionPixelSize(R.dimen._50sdp), banner.getLayoutParams().height);
    }

    @Test
    public void mobAddsAnAdMobBannerAsWideAsTheScreen() {
        LinearLayout banners = bannersOn(VoovVideoImage.class, "mob:unit3");
        assertEquals(1, banners.getChildCount());
        AdView banner = (AdView) banners.getChildAt(0);
        assertEquals("unit3", banner.getAdUnitId());
        DisplayMetrics metrics = banner.getResources().getDisplayMetrics();
        // The expected width is the screen width in dp, truncated by the cast; for example 720 px
        // at density 2.0 gives 360.
        assertEquals((int) (metrics.widthPixels / metrics.density), banner.getAdSize().getWidth());
    }

    @Test
    public void otherTagGoesToAdMobOnVoovOnlyAndIsIgnoredElsewhere() {
        // The uppercase "FB" does not match the lowercase "fb" tag, so it counts as an unknown
        // tag: this screen falls back to AdMob, while VCAdviceVoovActivity adds nothing.
        LinearLayout voov = bannersOn(VoovActivity.class, "FB:unit4");
        assertEquals("unit4", ((AdView) voov.getChildAt(0)).getAdUnitId());
        assertEquals(0, bannersOn(VCAdviceVoovActivity.class, "FB:unit4").getChildCount());
    }

    @Test
    public void valueWithoutIdOrEmptyOrAbsentAddsNothing() {
        LinearLayout banners = bannersOn(VoovActivity.class, "mob:");
        store("mob");
        store("");
        store(null);
        // The value is changed four times, and the count stays 0 only if none of these values adds
        // a view.
        assertEquals(0, banners.getChildCount());
    }

    @Test
    public void laterChangeAddsOneMoreBanner() {
        LinearLayout banners = bannersOn(VCAdviceVoovActivity.class, "mob:unit5");
        store("fb:unit6");
        // A second value appends a banner rather than replacing the first, so the child order
        // follows the order in which the values were stored.
        assertEquals(2, banners.getChildCount());
        assertEquals("unit5", ((AdView) banners.getChildAt(0)).getAdUnitId());
        assertEquals("unit6", ((com.facebook.ads.AdView) banners.getChildAt(1)).getPlacementId());
    }

    @Test
    public void destroyedScreenTakesNoMoreBanners() {
        for (Class<? extends Activity> screen : Arrays.asList(VideoChatAdviceActivity.class,
                VCAdviceVoovActivity.class, VLiveChatActivity.class, VoovVideoImage.class, VoovActivity.class)) {
            // Reset inside the loop so each new screen opens on an empty value and adds nothing
            // during setup.
            store(null);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            LinearLayout banners = controller.get().findViewById(R.id.banner_container);
            // Goes through pause and stop to destroy, as a real screen would; the store after it
            // must then leave the container untouched. The screen's name is used both as the id
            // and as the assertion message, so a failure names the screen.
            controller.pause().stop().destroy();
            store("mob:" + screen.getSimpleName());
            assertEquals(screen.getSimpleName(), 0, banners.getChildCount());
        }
    }
}
