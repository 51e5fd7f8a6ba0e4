/*
 * Launches the app's launcher screen in Robolectric outside a normal test run and reports what it
 * shows. main runs the nested Host class through JUnitCore. Host's one test registers
 * ContactsStubProvider under three authorities, finds the launcher activity through the package
 * manager and drives it through setup. It then lays the window out in a fixed 480 by 800 frame,
 * prints the visible texts by walking the view tree and draws the same frame to a PNG.
 */
package com.zalnerel.contact_binder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import providerstub.ContactsStubProvider;

/**
 * Starts the app with Robolectric as its host: registers the contacts, calendar and media stand-in, launches the
 * manifest's launcher activity, prints the text of the screen's visible views and saves the screen
 * as target/screen.png.
 */
public class Start {

    public static void main(String[] args) {
        // runClasses throws no test failures out but collects them in the Result, so each trace is
        // printed here and the outcome becomes the exit code: 0 on success, 1 otherwise.
        Result result = JUnitCore.runClasses(Host.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Host {
        @Test
        @SuppressWarnings("unchecked")
        public void start() throws Exception {
            Robolectric.setupContentProvider(ContactsStubProvider.class, "com.android.contacts");
            Robolectric.setupContentProvider(ContactsStubProvider.class, "com.android.calendar");
            Robolectric.setupContentProvider(ContactsStubProvider.class, MediaStore.AUTHORITY);
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            // The launch intent names the activity only by class name, so the class is loaded by
            // that name; the cast is unchecked, which is why the method suppresses the warning.
            Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

            View screen = activity.getWindow().getDecorView();
            // Exact specs give every view its size and window position, which both print's bounds
            // test and the drawing below rely on; this 480 must match the 480 that print checks.
            screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, 480, 800);
            System.out.println("Screen: " + launcher.getSimpleName());
            print(screen);
            Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // FileOutputStream needs the target directory to exist already; try-with-resources
            // closes the stream even if compress throws.
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }

        /**
         * Walks the tree depth first and prints each TextView whose text isn't empty. A view that
         * isn't shown, or lies wholly outside the 480-wide frame, is skipped together with all its
         * children. For example, a page at x 480 starts past the right edge, and a page at x -480
         * with width 480 ends at 0, before the left edge.
         */
        private static void print(View view) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            if (!view.isShown() || at[0] >= 480 || at[0] + view.getWidth() <= 0) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    print(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
