package com.pelreria.pdfscanner;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.pelreria.pdfscanner.activity.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** What the tests need of the device under Robolectric. */
final class TestHost {
    private TestHost() {
    }

    /**
     * Mounts external storage with the public folders inside it, as on a device, and empties
     * FileProvider's static cache of roots, which would still point at an earlier test's folders.
     */
    static void prepareStorage() throws Exception {
        // The cache is private, so it is reached by reflection. If the field is renamed, this
        // throws and every test that prepares storage fails in setup.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // External storage is set to the parent of the public Documents folder, so the public
        // folders lie inside it as they do on a device.
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getParentFile().toPath());
    }

    /** Runs the main looper until the condition holds, failing after the given time. */
    static void waitFor(long millis, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            // The deadline is wall-clock time, checked before each idle, so a condition that never
            // holds fails after about millis instead of hanging.
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            // The sleep lets background threads progress between idles of the main looper.
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        // One last idle runs whatever the finished work posted, such as the start of the next
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the app starts, waiting for it as long as a tool's work may take. */
    static Intent nextStarted() {
        // Peek leaves the intent queued, so the get below returns that same intent.
        waitFor(15_000, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A file named like a page image that holds no image, so decoding it gives nothing. */
    static File unreadableImage() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "unreadable.jpg");
        Files.write(file.toPath(), "not an image".getBytes());
        return file;
    }

    /**
     * Runs the splash for what it makes (the app's temporary "Quick Scanner" folder, as on a real
     * start) and finishes it, so that its delayed start of the next screen cannot land in a test.
     */
    static void runSplash() {
        Robolectric.buildActivity(SplashActivity.class).setup().get().finish();
    }
}
