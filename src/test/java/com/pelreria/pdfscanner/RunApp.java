/*
 * Runs the app outside any test run: main hands one method of Host to JUnit, Host walks the
 * screens inside the Robolectric sandbox, and the static helpers idle it, look up views by
 * resource name and print view trees. The output path is the one value shared from main to Host,
 * through a static field. The screens are laid out at a fixed size, so the saved image and printed
 * bounds have the same size on every run.
 */
package com.pelreria.pdfscanner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as a program: main() asks JUnit to run one Robolectric-hosted method, which boots
 * the sandbox and launches the manifest's launcher activity. It then follows the activities the
 * app starts itself (splash, intro, main), printing each screen's view tree; on the intro it taps
 * Next through the pages and then Get Started, as a first-time user would. The last screen is
 * saved as a PNG rendered with Robolectric's native graphics.  Usage: RunApp [out.png]
 */
public final class RunApp {
    /**
     * Relative to the working directory unless main is given a path.
     */
    static String out = "target/screen.png";

    public static void main(String[] args) {
        if (args.length > 0) out = args[0];
        // Request.method runs Host.run alone. Failure traces go to stderr, and the exit status is
        // 0 only when the run succeeded.
        Result r = new JUnitCore().run(Request.method(Host.class, "run"));
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Host {
        @Test
        public void run() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            // Starts from the manifest's launcher intent. The loop ends when a screen starts
            // nothing, leaving activity on the last screen.
            Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity activity = null;
            while (next != null) {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> cls =
                        (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                // visible() attaches the window, so the decor view has a size to print and draw.
                activity = Robolectric.buildActivity(cls, next).setup().visible().get();
                print(activity);
                // On screens without btn_next, find returns null and the paging loop is skipped.
                // On the intro, Next is pressed until that button is no longer visible.
                View nextPage = find(activity, "btn_next");
                while (nextPage != null && nextPage.getVisibility() == View.VISIBLE) {
                    nextPage.performClick();
                    idle();
                    print(activity);
                }
                View getStarted = find(activity, "btn_get_started");
                if (getStarted != null) getStarted.performClick();
                idle();
                // Null ends the walk; otherwise the next screen is built from this intent.
                next = shadowOf(app).getNextStartedActivity();
            }
            View root = activity.getWindow().getDecorView();
            Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bmp));
            // getAbsoluteFile makes sure a bare file name still has a parent folder for mkdirs.
            File f = new File(out).getAbsoluteFile();
            f.getParentFile().mkdirs();
            try (FileOutputStream os = new FileOutputStream(f)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            System.out.println("Saved " + f + " (" + f.length() + " bytes)");
        }
    }

    static void idle() {
        // Moves the clock two seconds forward, so posts delayed by up to that long run before the
        // next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    static View find(Activity activity, String idName) {
        // getIdentifier returns 0 when no id of that name exists; then null is returned instead of
        // looking up id 0.
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        return id == 0 ? null : activity.findViewById(id);
    }

    static void print(Activity activity) {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getName() + " (" + root.getWidth() + "x" + root.getHeight() + ")");
        dump(root, 0);
    }

    static void dump(View v, int depth) {
        // Skips invisible and gone views together with their whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < depth; i++) sb.append("  ");
        sb.append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            // Ids not defined in resources have no entry name and throw, so such views are printed
            // without a name.
            try { sb.append(" #").append(v.getResources().getResourceEntryName(v.getId())); }
            catch (RuntimeException ignored) { }
        }
        // Bounds are left and top within the parent, then width x height. A line reads, for
        // example, "  TextView #title [0,0 720x96] "Hi"", indented two spaces per level.
        sb.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
          .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }
}
