/*
 * Tests MazePreferences from two sides: the settings screen, whose saved values MazeApplication
 * reads back, and the getters that parse app properties with defaults. The properties sit in a
 * private static field reached by reflection. The test edits that field in place and restores a
 * copy in finally, because a static field's edits would outlast the test.
 */
package net.zalralio.maze.views.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.preference.CheckBoxPreference;

import java.lang.reflect.Field;
import java.util.Properties;

import net.zalralio.maze.MazeApplication;
import net.zalralio.maze.SandboxPrefs;
import net.zalralio.maze.lite2.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MazePreferencesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        SandboxPrefs.reset();
    }

    @Test
    public void theSettingsScreenSavesWhatTheGameReads() {
        ActivityController<MazePreferences> controller = Robolectric.buildActivity(MazePreferences.class).setup();
        // Before the screen is left, showIntro is checked by default and the preferences are not
        // yet completed.
        CheckBoxPreference intro = (CheckBoxPreference) controller.get().findPreference("showIntro");
        assertTrue(intro.isChecked());
        assertFalse(MazeApplication.isPreferencesCompleted());

        intro.setChecked(false);
        // Saving happens as the screen goes away: only after pause, stop and destroy does
        // showIntro read false, the completed flag turn true and the saved toast appear.
        controller.pause().stop().destroy();

        assertFalse(MazeApplication.showIntro());
        assertTrue(MazeApplication.isPreferencesCompleted());
        assertEquals(app.getString(R.string.dialog_message_preferences_saved), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theInterstitialIsDueEveryFourthCall() {
        MazePreferences prefs = MazeApplication.getPreferences();
        String shown = "";
        for (int i = 0; i < 8; i++) {
            // Eight calls in a row give "---x---x", so the interstitial is due on the 4th and 8th
            // call only.
            shown += prefs.mustShowIntersticial() ? "x" : "-";
        }
        assertEquals("---x---x", shown);
    }

    @Test
    public void propertiesAreParsedWithTheirDefaults() throws ReflectiveOperationException {
        Field field = MazePreferences.class.getDeclaredField("mProperties");
        field.setAccessible(true);
        Properties properties = (Properties) field.get(null);
        // A clone is taken before any change, so finally can put every key back.
        Properties saved = (Properties) properties.clone();
        MazePreferences prefs = MazeApplication.getPreferences();
        try {
            assertEquals(2000, prefs.getSplashScreenTime());
            assertFalse(prefs.isAdMobTestEnabled());

            // Booleans are trimmed and read without regard to case: " TRUE " is true, while "yes"
            // and "" are false.
            properties.setProperty("ad.test.enabled", " TRUE ");
            assertTrue(prefs.isAdMobTestEnabled());
            properties.setProperty("ad.test.enabled", "yes");
            assertFalse(prefs.isAdMobTestEnabled());
            properties.setProperty("app.eula.forced", "");
            assertFalse(prefs.forceEula());

            // A missing splash time falls back to 2000. " 500" is not trimmed and throws
            // NumberFormatException, unlike the booleans.
            properties.remove("app.splash.time");
            assertEquals(2000, prefs.getSplashScreenTime());
            properties.setProperty("app.splash.time", " 500");
            try {
                prefs.getSplashScreenTime();
                fail("a number with spaces is no plain integer");
            } catch (NumberFormatException expected) {
            }

            properties.remove("app.market.app.uri");
            // Without app.market.app.uri, the app market URI falls back to the vendor market URI.
            assertEquals(prefs.getDefaultVendorMarketUri(), prefs.getDefaultAppMarketUri());
        } finally {
            // clear then putAll restores the exact earlier set, including keys the test removed.
            properties.clear();
            properties.putAll(saved);
        }
    }
}
