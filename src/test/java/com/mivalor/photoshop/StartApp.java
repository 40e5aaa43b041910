/*
 * Runs the Launch test through JUnitCore from a plain main method. Launch starts the local
 * backend, resolves the launcher activity from the package manager and advances the main looper
 * past the splash. It then prints every visible text of the activity window and of any dialog
 * still showing. Both are painted into one 1080x1920 bitmap, which is written out as a PNG.
 */
package com.mivalor.photoshop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The README's start command: boots the manifest's Application and launcher activity under
 * Robolectric in this JVM, prints the texts on screen and saves the screen as target/screen.png.
 */
public class StartApp {

    /** How long the app runs before the screen is reported: past the splash's 3 s timer. */
    private static final int SPLASH_SECONDS = 4;

    public static void main(String[] args) {
        // Launch uses the plain RobolectricTestRunner, so none of AppTestRunner's per-test resets
        // run here.
        Result result = new JUnitCore().run(Launch.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        // Failure traces go to stderr first. The exit status is 0 only when the test passed, so a
        // script can tell when the start failed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Launch {
        @Test
        public void start() throws Exception {
            // TestApp.start also writes the backend's URL into the app's preferences, so it must
            // run before the activity starts.
            System.out.println("Backend stand-in at " + TestApp.start("1.0.4").url());
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            // The first launcher activity resolved for this package is started with the same MAIN
            // intent a home screen would send. get(0) throws if none is declared.
            ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(main, 0).get(0);
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launcher.activityInfo.name);
            Activity activity = Robolectric.buildActivity(type, main).setup().get();
            // Advances the looper's clock by SPLASH_SECONDS and runs every task that falls due in
            // that time.
            ShadowLooper.idleMainLooper(SPLASH_SECONDS, TimeUnit.SECONDS);
            System.out.println("Screen: " + activity.getClass().getName());
            // The bitmap is the screen that show measures against. Windows taller than 1920 px are
            // capped by AT_MOST.
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            show(activity.getWindow().getDecorView(), canvas);
            // Only the latest dialog is drawn, on top of the activity. Earlier dialogs that are
            // still showing are neither printed nor painted.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("Dialog:");
                show(dialog.getWindow().getDecorView(), canvas);
            }
            // The path is relative, so target/ must already exist under the working directory or
            // the stream fails to open.
            File file = new File("target/screen.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved " + file.getAbsolutePath());
        }

        /** Prints the view's texts and draws it, full size, over what is drawn already. */
        private static void show(View root, Canvas canvas) {
            printTexts(root);
            // The width is exactly 1080 while the height may be anything up to 1920, so a dialog's
            // window measures to its content height.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
            canvas.save();
            // Shifts the drawing down by half the unused height, which centres a short window
            // vertically. A 600 px dialog is drawn from y 660, and a full-height window is not
            // shifted. save and restore undo the shift before the next call.
            canvas.translate(0, (1920 - root.getMeasuredHeight()) / 2f);
            root.draw(canvas);
            canvas.restore();
        }

        private static void printTexts(View view) {
            // Views that are invisible or gone are skipped with their whole subtrees, so only
            // texts a person could see are printed.
            if (view.getVisibility() != View.VISIBLE) return;
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("  " + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
            }
        }
    }
}
