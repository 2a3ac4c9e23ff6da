/*
 * Checks the MazeApplication Robolectric builds from the manifest: its preferences and tracker
 * exist from the start, the splash lasts 2000 ms and a user name set is read back unchanged. A
 * second test shows that MazePreferences still opens when the app targets a platform that refuses
 * world-readable files.
 */
package net.zalralio.maze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Build;

import java.lang.reflect.Field;

import net.zalralio.maze.views.util.MazePreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MazeApplicationTest {

    @Test
    public void applicationFromTheManifestStartsWithPreferencesAndTracker() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MazeApplication);
        assertNotNull(MazeApplication.getPreferences());
        assertNotNull(MazeApplication.getTracker());
        assertEquals(2000, MazeApplication.getSplashScreenTime());

        MazeApplication.setUserName("Alice");
        assertEquals("Alice", MazeApplication.getUserName());
    }

    @Test
    public void preferencesOpenOnPlatformsThatRefuseWorldReadableFiles() throws ReflectiveOperationException {
        Application app = RuntimeEnvironment.getApplication();
        // From Android N on, asking for world-readable shared preferences throws a
        // SecurityException, so this target makes that case apply.
        app.getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.N;
        // Both static caches are cleared, so getInstance has to open the preferences afresh
        // instead of returning ones an earlier test already opened.
        for (String name : new String[] {"mPrefs", "mPreferences"}) {
            Field field = MazePreferences.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        // Reaching the splash flag at all proves the preferences opened; in this test its value
        // reads true.
        assertTrue(MazePreferences.getInstance(app, false).isShowSplashEnabled());
    }
}
