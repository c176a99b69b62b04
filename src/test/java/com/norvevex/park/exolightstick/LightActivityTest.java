/*
 * Checks which stick drawable LightActivity shows for the neon, stick and blink extras it starts
 * with. Tests start it through open or start, then read the ImageView's drawable with shown, or
 * first advance the main looper with shownAfter so delayed blink toggles run.
 */
package com.norvevex.park.exolightstick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LightActivityTest {
    /**
     * setup runs create, start and resume, so the first drawable is already set; returning the
     * controller lets a test drive later lifecycle steps.
     */
    private static ActivityController<LightActivity> open(String neon, String stick, String blink) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LightActivity.class)
                .putExtra("neonColor", neon).putExtra("stickColor", stick).putExtra("blinkType", blink);
        return Robolectric.buildActivity(LightActivity.class, intent).setup();
    }

    private static LightActivity start(String neon, String stick, String blink) {
        return open(neon, stick, blink).get();
    }

    private static int shown(LightActivity activity) {
        // Compares by the resource id the drawable was inflated from.
        return shadowOf(((ImageView) activity.findViewById(R.id.stickView)).getDrawable()).getCreatedFromResId();
    }

    /** Runs the main looper on by the given time, then tells which drawable shows. */
    private static int shownAfter(LightActivity activity, long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        return shown(activity);
    }

    @Test
    public void showsTheChosenStickAndKeepsTheScreenOn() {
        LightActivity activity = start("red", "white", "not_blink");
        assertEquals(R.drawable.stick_white_red, shown(activity));
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    @Test
    public void onlyBlinkTurnsTheStickOffAndOnEverySecond() {
        LightActivity activity = start("blue", "black", "blink");
        assertEquals(R.drawable.stick_black_blue, shown(activity));
        // Looper time adds up: this check is at 1000 ms, the next at 2000 ms, when the stick is
        // lit again.
        assertEquals(R.drawable.stick_black, shownAfter(activity, 1000));
        assertEquals(R.drawable.stick_black_blue, shownAfter(activity, 1000));
        // Matched by exact case: "Blink" keeps the stick lit through 3000 ms.
        assertEquals(R.drawable.stick_white_yellow, shownAfter(start("yellow", "white", "Blink"), 3000));
    }

    @Test
    public void leavingTheScreenStopsTheBlink() {
        // Destroyed before any looper time passes, so no pending toggle may run later.
        LightActivity activity = open("blue", "black", "blink").pause().stop().destroy().get();
        assertEquals(R.drawable.stick_black_blue, shownAfter(activity, 1000));
    }

    @Test
    public void missingOrEmptyExtrasFallBackToGrayOnBlackSteady() {
        LightActivity activity = Robolectric.buildActivity(LightActivity.class).setup().get();
        assertEquals(R.drawable.stick_black_gray, shownAfter(activity, 3000));
        // Empty strings fall back the same way as absent extras.
        assertEquals(R.drawable.stick_black_gray, shownAfter(start("", "", ""), 3000));
    }

    @Test
    public void unknownNeonKeepsGrayLitAndTheStickStillCounts() {
        LightActivity activity = start("pink", "white", "blink");
        // An unknown neon keeps the gray lit drawable, yet the unlit one still shows the requested
        // white stick.
        assertEquals(R.drawable.stick_black_gray, shown(activity));
        assertEquals(R.drawable.stick_white, shownAfter(activity, 1000));
    }

    @Test
    public void unknownStickChangesNeitherDrawable() {
        LightActivity activity = start("red", "green", "blink");
        // Neither red nor green is applied: gray on black when lit, plain black when unlit.
        assertEquals(R.drawable.stick_black_gray, shown(activity));
        assertEquals(R.drawable.stick_black, shownAfter(activity, 1000));
    }
}
