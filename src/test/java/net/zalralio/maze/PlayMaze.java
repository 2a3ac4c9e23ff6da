/*
 * Plays the app from launch to the game screen as a user would and prints the visible text of each
 * screen to standard output. The player's name and level come from the "name" and "level" system
 * properties, defaulting to the name below and level 1. next() idles the main looper for a given
 * time and builds whatever activity was started last, so each screen must have started its
 * successor before next() is called. If the register screen is still open after Next, the name was
 * refused, and the run prints the toast and stops there.
 */
package net.zalralio.maze;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import net.zalralio.maze.lite2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command: runs the app in its host, Robolectric, as a user starts it, and prints each
 * screen. Not part of the plain test run; see README:
 * mvn -B -q test -Dtest=PlayMaze -Dname=Alice -Dlevel=1
 */
@RunWith(RobolectricTestRunner.class)
public class PlayMaze {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void play() throws InterruptedException {
        // The device's part: Play services are installed.
        PackageInfo gms = new PackageInfo();
        // Registering this package makes the package manager report Play services as installed.
        gms.packageName = "com.google.android.gms";
        shadowOf(app.getPackageManager()).installPackage(gms);

        // The launcher intent from the package manager opens the splash activity.
        print(start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
        // Idling for the splash time lets the splash screen's delayed hand-off run and start the
        // register screen.
        Activity register = next(Duration.ofMillis(MazeApplication.getSplashScreenTime()));
        ((EditText) register.findViewById(R.id.editTextName)).setText(System.getProperty("name", "Alice"));
        print(register);
        register.findViewById(R.id.buttonNext).performClick();
        // The register screen only finishes when it moves on, so a screen that is still open means
        // the name was not accepted.
        if (!register.isFinishing()) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
            print(register);
            return;
        }
        Activity level = next(Duration.ZERO);
        print(level);
        int[] buttons = {R.id.buttonLevel1, R.id.buttonLevel2, R.id.buttonLevel3};
        // The level property counts from 1; a value outside 1 to 3 indexes past the array and
        // throws.
        level.findViewById(buttons[Integer.getInteger("level", 1) - 1]).performClick();
        Activity screen = next(Duration.ZERO);
        if (!(screen instanceof MazeActivity)) {
            // The intro is typed out a character at a time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
            print(screen);
            screen.findViewById(R.id.buttonNext).performClick();
            screen = next(Duration.ZERO);
        }
        // The time label is refreshed by the game's own timer, about once a second.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        print(screen);
    }

    /**
     * If nothing was started, getNextStartedActivity returns null and start fails on it.
     */
    private Activity next(Duration wait) {
        shadowOf(Looper.getMainLooper()).idleFor(wait);
        return start(shadowOf(app).getNextStartedActivity());
    }

    private Activity start(Intent intent) {
        try {
            // Only explicit intents work here, since the class is loaded from the intent's
            // component name.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private void print(View view) {
        // A hidden view is skipped together with everything inside it.
        if (!view.isShown()) {
            return;
        }
        // Only non-empty text views are printed; edit boxes are text views too, so the typed name
        // shows up.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
