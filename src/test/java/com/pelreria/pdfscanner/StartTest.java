/*
 * Checks the launch path. The launcher intent reaches the splash, which after a delay opens the
 * intro on a first run. Once the intro's button has stored its flag, a later launch lands on the
 * main screen. The stored preference flag is the state that links the two launches, so the halves
 * of the test must run in this order.
 */
package com.pelreria.pdfscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.pelreria.pdfscanner.activity.MainActivity;
import com.pelreria.pdfscanner.activity.SplashActivity;
import com.pelreria.pdfscanner.appIntro.IntroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * shadowOf(app) reads the started-activity queue that each launch fills.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the launcher as a launcher would and returns the screen it opens after the splash. */
    private Intent launchSplash() {
        // The launch intent comes from the package manager, so the check covers the manifest's
        // launcher entry.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        // Moves the main looper's clock 2 seconds ahead so the splash's delayed start runs; a
        // delay longer than that would leave the queue empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void launcherShowsIntroOnFirstRunThenMainOnceIntroIsDone() {
        Intent next = launchSplash();
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, next).setup().get();
        // The intro starts nothing on its own until its button is tapped.
        assertNull("a first run stays on the intro", shadowOf(app).getNextStartedActivity());
        assertEquals(4, intro.activityIntroBinding.screenViewpager.getAdapter().getCount());

        intro.activityIntroBinding.btnGetStarted.performClick();
        // The button stores true under "IntroOpnend" in "myPrefs", read with a default of false.
        assertTrue(app.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).getBoolean("IntroOpnend", false));
        assertEquals(MainActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        next = launchSplash();
        // On the second launch the intro sees the stored flag, finishes itself at once, and starts
        // the main screen.
        Activity again = Robolectric.buildActivity(IntroActivity.class, next).setup().get();
        assertTrue(again.isFinishing());
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Setting up the main screen checks that it starts from the intent the intro sent.
        Robolectric.buildActivity(MainActivity.class, main).setup();
    }
}
