/*
 * Clicks each level button of LevelActivity and checks the static game state the click leaves
 * behind. That state covers Maze.goal, Maze.intro, the start room's description and the user name
 * saved in preferences. Which activity opens next depends on the showIntro preference.
 */
package net.zalralio.maze.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;

import net.zalralio.maze.MazeActivity;
import net.zalralio.maze.SandboxPrefs;
import net.zalralio.maze.lite2.Maze;
import net.zalralio.maze.lite2.R;
import net.zalralio.maze.model.places.Room;
import net.zalralio.maze.model.walkers.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LevelActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds a fresh LevelActivity, clicks the given button and returns the class of the started
     * activity. getNextStartedActivity takes the intent off the queue, so each call sees only its
     * own.
     */
    private String pick(int button) {
        Robolectric.buildActivity(LevelActivity.class).setup().get().findViewById(button).performClick();
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void eachButtonBuildsItsLevelAndOpensTheIntro() {
        SharedPreferences prefs = SandboxPrefs.reset();
        // The level screen takes the user name from the key userNameSaved, which is why
        // User.getUserName later gives "Alice".
        prefs.edit().putString("userNameSaved", "Alice").commit();
        int[] buttons = {R.id.buttonLevel1, R.id.buttonLevel2, R.id.buttonLevel3};
        int[] goals = {R.string.map01_goal_description, R.string.map02_goal_description, R.string.map03_goal_description};
        int[] intros = {R.string.map01_introl_description, R.string.map02_introl_description, R.string.map03_introl_description};
        // These arrays run in parallel: index i ties a button to its goal, intro and start room
        // strings.
        int[] starts = {R.string.map01_place_description_hall, R.string.map02_place_description_cell, R.string.map03_place_descripcion_rooftop};
        // All three levels run against the same state, so each click must overwrite the static
        // values the previous level left.
        for (int i = 0; i < 3; i++) {
            assertEquals(IntroActivity.class.getName(), pick(buttons[i]));
            assertEquals(app.getString(goals[i]), Maze.goal);
            assertEquals(app.getString(intros[i]), Maze.intro);
            assertEquals(app.getString(starts[i]), Room.getRoomDescription());
            assertEquals("Alice", User.getUserName());
        }
    }

    @Test
    public void withTheIntroOffTheGameOpensAtOnce() {
        // With showIntro false, the level click skips IntroActivity and goes straight to
        // MazeActivity.
        SandboxPrefs.reset().edit().putBoolean("showIntro", false).commit();
        assertEquals(MazeActivity.class.getName(), pick(R.id.buttonLevel1));
    }
}
