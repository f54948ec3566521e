/*
 * Opens each screen, clicks its tiles and back button, and checks what happens. tileOpens reads
 * the next intent the click started, compares its class with the expected screen and asks the
 * package manager to resolve it, which succeeds only for activities declared in the manifest.
 * backCloses clicks the view with id back and expects the screen to be finishing.
 */
package com.ralnelor.randomvideocallprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each screen opens, its tiles open the screens registered in the manifest, and back closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static Activity open(Class<? extends Activity> screen) {
        // Giving an explicit intent makes getIntent() return a resolvable intent, which
        // voovIsRegisteredAndCloses depends on.
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    private static void tileOpens(Activity activity, int tile, Class<? extends Activity> screen) {
        activity.findViewById(tile).performClick();
        // Each call takes the oldest started intent off the shadow's queue, so consecutive
        // tileOpens calls each check their own click. If the click started nothing, this returns
        // null and the next line throws.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        assertNotNull(activity.getPackageManager().resolveActivity(started, 0));
    }

    private static void backCloses(Activity activity) {
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void launcherOpensThreeScreens() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Confirms the manifest's launcher entry is VideoChatAdviceActivity before opening it with
        // that same launch intent.
        assertEquals(VideoChatAdviceActivity.class.getName(), launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(VideoChatAdviceActivity.class, launch).setup().get();
        tileOpens(activity, R.id.imgBannerFour, VoovVideoImage.class);
        tileOpens(activity, R.id.imgBannerTwo, VCAdviceLGActivity.class);
        tileOpens(activity, R.id.imgBannerEight, VCAdviceVoovActivity.class);
        backCloses(activity);
    }

    @Test
    public void voovAdviceOpensLiveChatAndVideoImage() {
        Activity activity = open(VCAdviceVoovActivity.class);
        tileOpens(activity, R.id.imgBannerFour, VLiveChatActivity.class);
        tileOpens(activity, R.id.imgBannerTwo, VoovVideoImage.class);
        backCloses(activity);
    }

    @Test
    public void liveChatOpensVideoChatAdvice() {
        Activity activity = open(VLiveChatActivity.class);
        tileOpens(activity, R.id.imgBannerSix, VCAdviceVCActivity.class);
        backCloses(activity);
    }

    @Test
    public void videoImageOpensMakeCall() {
        Activity activity = open(VoovVideoImage.class);
        tileOpens(activity, R.id.imgBannerEight, MakeCallActivity.class);
        backCloses(activity);
    }

    @Test
    public void voovIsRegisteredAndCloses() {
        Activity activity = open(VoovActivity.class);
        // Resolves the screen's own intent, which only proves it is declared, since this screen
        // has no tiles to check.
        assertNotNull(activity.getPackageManager().resolveActivity(activity.getIntent(), 0));
        backCloses(activity);
    }
}
