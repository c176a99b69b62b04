/*
 * Checks MainActivity's choice buttons: one button per group (neon, stick, blink) is at full
 * opacity and the rest at half, taps move the choice within a group, and the launch button both
 * saves the choice and starts LightActivity with it as extras.
 */
package com.norvevex.park.exolightstick;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * All eight choice buttons; the launch button btnOnOff is left out, so its opacity is never
     * checked.
     */
    private static final int[] BUTTONS = {R.id.btnNeonBlue, R.id.btnNeonGray, R.id.btnNeonRed, R.id.btnNeonYellow,
            R.id.btnStickBlack, R.id.btnStickWhite, R.id.btnBlinkOff, R.id.btnBlinkOn};

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Asserts that exactly the given buttons are at full opacity and the other choices dimmed. */
    private static void assertHighlighted(MainActivity activity, int... selected) {
        for (int id : BUTTONS) {
            // A button not among selected must be at 0.5; the zero delta makes the float match
            // exact.
            float expected = 0.5f;
            for (int s : selected) if (s == id) expected = 1.0f;
            // The button's resource entry name is the failure message, so a mismatch names the
            // button.
            assertEquals(activity.getResources().getResourceEntryName(id), expected, activity.findViewById(id).getAlpha(), 0);
        }
    }

    @Test
    public void firstStartHighlightsGrayBlackAndSteady() {
        assertHighlighted(start(), R.id.btnNeonGray, R.id.btnStickBlack, R.id.btnBlinkOff);
    }

    @Test
    public void tapHighlightsItInItsOwnGroupOnly() {
        MainActivity activity = start();
        activity.findViewById(R.id.btnNeonRed).performClick();
        assertHighlighted(activity, R.id.btnNeonRed, R.id.btnStickBlack, R.id.btnBlinkOff);
        activity.findViewById(R.id.btnStickWhite).performClick();
        activity.findViewById(R.id.btnBlinkOn).performClick();
        assertHighlighted(activity, R.id.btnNeonRed, R.id.btnStickWhite, R.id.btnBlinkOn);
    }

    @Test
    public void launchSavesTheChoiceAndStartsTheLightScreen() {
        MainActivity activity = start();
        activity.findViewById(R.id.btnNeonYellow).performClick();
        activity.findViewById(R.id.btnStickWhite).performClick();
        activity.findViewById(R.id.btnBlinkOn).performClick();
        activity.findViewById(R.id.btnOnOff).performClick();

        // Robolectric records started intents; this reads the one the launch button sent.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LightActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("yellow", started.getStringExtra("neonColor"));
        assertEquals("white", started.getStringExtra("stickColor"));
        assertEquals("blink", started.getStringExtra("blinkType"));
        // A new MainActivity shows the launched choice, so it was stored, not just held in the
        // first activity.
        assertHighlighted(start(), R.id.btnNeonYellow, R.id.btnStickWhite, R.id.btnBlinkOn);
    }

    @Test
    public void unknownSavedValuesHighlightEachGroupsDefault() {
        // Stores values no button stands for straight through DBManager; each group then falls
        // back to its first-start default.
        new DBManager(RuntimeEnvironment.getApplication(), "recent_spec.db", null, 1).update("pink", "green", "fast");
        assertHighlighted(start(), R.id.btnNeonGray, R.id.btnStickBlack, R.id.btnBlinkOff);
    }
}
