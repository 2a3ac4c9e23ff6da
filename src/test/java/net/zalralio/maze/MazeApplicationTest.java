package net.zalralio.maze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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
}
