/*
 * Launches SplashActivity the way the launcher does and follows where it goes next. The cases are
 * after the splash delay, after back is pressed, with the splash turned off and without Google
 * Play services. Play services count as present only when a test installs com.google.android.gms
 * into the shadow PackageManager, which the GooglePlayServicesUtil stub queries. Time moves only
 * when the test idles the paused main looper.
 */
package net.zalralio.maze.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import java.time.Duration;

import net.zalralio.maze.SandboxPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        SandboxPrefs.reset();
    }

    private void installPlayServices() {
        // The stub only looks the package up by name, so an otherwise empty PackageInfo is enough.
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        shadowOf(app.getPackageManager()).installPackage(gms);
    }

    private SplashActivity launch() {
        // This asserts that the manifest's launcher entry is SplashActivity, then builds the
        // activity with that same intent.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    @Test
    public void launcherOpensRegisterAfterTheSplashTime() {
        installPlayServices();

        SplashActivity splash = launch();
        // The default splash time is 2000 ms: nothing has started at 1900 ms, and 200 ms more
        // crosses the mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(app).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backDuringTheSplashOpensNothing() {
        installPlayServices();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.get().onBackPressed();
        // Back is pressed and the activity torn down; three seconds later, past the splash time,
        // the delayed start must still not have happened.
        splash.pause().stop().destroy();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void withTheSplashOffRegisterOpensAtOnce() {
        installPlayServices();
        // With showSplashPref false, RegisterActivity starts during setup itself, with no idling
        // of the looper.
        SandboxPrefs.reset().edit().putBoolean("showSplashPref", false).commit();

        SplashActivity splash = launch();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void missingPlayServicesShowsTheErrorDialogAndGoesNoFurther() {
        // Without installPlayServices the stub reports SERVICE_MISSING. Even a minute later
        // nothing starts, and the error dialog stays showing.
        SplashActivity splash = launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));

        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }
}
