package com.calbevex.assistivetouch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command: does a phone's part under Robolectric. The runner creates the manifest's Application;
 * this starts the manifest's launcher activity, lets its time pass, follows the screens and dialogs it opens
 * (on a fresh install the first-run guide, which it skips as a user may), prints the texts each one shows,
 * then starts the app once more, as a later run, and writes the screen it ends on to target/start.png.
 * Run alone with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * Static, so a dialog already handled in the first run is not handled again in the second.
     */
    private static Dialog seen;

    @Test
    public void start() throws Exception {
        stubserver.StubServer.start(); // the servers the app calls, on this machine
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("== First start, fresh install");
        run(app, launch);
        System.out.println("== Later start");
        Activity last = run(app, launch);
        writePng(last.getWindow().getDecorView().getRootView(), new File("target/start.png"));
        stubserver.StubServer.stop();
    }

    /** Starts the launcher and follows what it opens, for 6 s of the app's time; gives the last screen. */
    private static Activity run(Application app, Intent launch) throws Exception {
        Activity activity = start(launch);
        // 60 steps of 100 ms of looper time make the 6 s of the app's time.
        for (int step = 0; step < 60; step++) {
            Thread.sleep(20); // lets the splash's background work run
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Dialog dialog = ShadowDialog.getLatestDialog();
            // getLatestDialog keeps returning the same dialog, so only a new one that is showing
            // is handled.
            if (dialog != null && dialog != seen && dialog.isShowing()) {
                seen = dialog;
                // Lets the dialog run for 1 s of app time before its texts are read.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                print("Dialog " + dialog.getClass().getName(), dialog.getWindow().getDecorView());
                // The id is looked up by name; getIdentifier gives 0 when there is none.
                View skip = dialog.findViewById(app.getResources().getIdentifier("tv_skip_guide", "id", app.getPackageName()));
                if (skip != null) {
                    System.out.println("  (skips the guide)");
                    skip.performClick();
                }
            }
            // One started intent is taken per step. Only this app's activities are started; others
            // are only printed.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(app.getPackageName())) {
                activity = start(next);
            } else if (next != null) {
                System.out.println("  (opens " + next + ")");
            }
        }
        return activity;
    }

    private static Activity start(Intent intent) throws Exception {
        // Needs an explicit component. An intent without one fails here.
        Class<? extends Activity> activityClass = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        print("Screen of " + activity.getClass().getName(), activity.getWindow().getDecorView());
        return activity;
    }

    private static void print(String title, View root) {
        List<String> texts = new ArrayList<String>();
        collectTexts(root, texts);
        System.out.println(title + ":");
        for (String text : texts) {
            System.out.println("  " + text);
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        // Hidden views are skipped together with all their children.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    private static void writePng(View root, File file) throws Exception {
        // Falls back to 480x800 when the view was never laid out.
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates target/ if it is missing.
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Screen written to " + file);
    }
}
