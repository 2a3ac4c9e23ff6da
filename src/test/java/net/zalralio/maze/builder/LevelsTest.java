/*
 * Plays every level from its first room to its end through Command.execute, using steps written as
 * a command and its argument. play() starts a new user, builds the map and sets it as the current
 * room, fails if the build logged an error under the tag "MazeLog", and then routes output to a
 * fresh TextView. After that it runs each step in turn and checks the finish message on the
 * console: it must not appear before any step, and the console must end with it after the last
 * one.
 */
package net.zalralio.maze.builder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Log;
import android.widget.ScrollView;
import android.widget.TextView;

import net.zalralio.maze.IOhelper.OutputApp;
import net.zalralio.maze.IOhelper.OutputHelper;
import net.zalralio.maze.commands.Command;
import net.zalralio.maze.lite2.R;
import net.zalralio.maze.model.places.Room;
import net.zalralio.maze.model.walkers.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Each level is built as LevelActivity builds it and played from its start to "_finish" through
 * the game's commands, lighting each dark room before moving on, as the game screen requires.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private void play(MapBuilder map, String... steps) {
        // Clearing the log first means only messages from this build are checked.
        ShadowLog.clear();
        // A new user is made current before the name is set and before the map is built, so
        // nothing carries over from an earlier level.
        User.setCurrent(new User());
        Room.setCurrent(map.build(app));
        User.setUserName("Alice");
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MazeLog")) {
            assertFalse(item.msg, item.type == Log.ERROR);
        }

        TextView console = new TextView(app);
        // A fresh console per level keeps the finish check from seeing another level's text.
        OutputHelper.init(new OutputApp(console, new ScrollView(app)));
        String finish = app.getString(R.string.app_messages_exit_finish);
        for (int i = 0; i < steps.length; i++) {
            // Checking before each step makes the test fail if a level ends early, with the
            // offending step named in the message.
            assertFalse("finished before " + steps[i], console.getText().toString().contains(finish));
            // The split happens at the first space only, so "take Silver key" becomes "take" and
            // "Silver key"; a step without a space would throw here.
            String[] step = steps[i].split(" ", 2);
            Command.execute(app, step[0], step[1]);
        }
        // The finish message must be the very last line printed.
        assertTrue(console.getText().toString().endsWith(finish + "\n"));
    }

    @Test
    public void level1IsPlayedToTheMountainTroll() {
        play(Level1MapBuilder.builder(),
                "go west", "take Silver key", "take Poison", "go east",
                "go north", "go west", "take Dagger", "go east",
                "go north", "go north", "go east", "use Dagger:Orc", "go south",
                "use Silver key:Door", "go east", "take Sword", "go west", "go north", "go west",
                "go north", "go north", "use Poison:Orc", "go west", "go south", "use Dagger:Orc",
                "go south", "use Sword:Troll", "go south", "go east", "use Sword:Troll");
    }

    @Test
    public void level2IsPlayedToTheLastGuardsroom() {
        play(Level2MapBuilder.builder(),
                "use Candle:Cell", "take Silver key", "take Club", "use Silver key:Door", "go west",
                "take Gavel", "go west", "use Gavel:Goblin", "take Master key", "go east",
                "go south", "go south", "use Master key:Door", "go south", "use Candle:Corridor",
                "use Master key:Door", "go west", "go north", "go north", "go east", "take Poison",
                "go west", "go south", "go south", "go west", "use Gavel:Goblin", "go north",
                "go north", "go west", "go west", "use Candle:Corridor", "use Club:Goblin",
                "go south", "use Poison:Goblin", "go south");
        // Level 2 ends in a guardsroom.
        assertEquals(app.getString(R.string.map02_place_description_guardsroom), Room.getRoomDescription());
        int guardsrooms = 0;
        // Rooms are counted by name over Room.getAll(), and the level must hold exactly three
        // guardsrooms.
        for (Room room : Room.getAll()) {
            if (room.getName().equals(app.getString(R.string.map_general_place_name_guardsroom))) guardsrooms++;
        }
        assertEquals("every guardsroom is in the map", 3, guardsrooms);
    }

    @Test
    public void level3IsPlayedToTheDarkLord() {
        // This route lights each dark room with the candle before taking anything in it or moving
        // on.
        play(Level3MapBuilder.builder(),
                "go down", "go north", "go west", "take Candle", "take Torch", "go east", "go north",
                "use Candle:Main hall", "take Gavel", "go north", "go north", "go east", "go east",
                "take Club", "take Silver key", "take Dagger", "go west", "use Silver key:Door",
                "go north", "use Candle:Corridor", "go west", "take Sword", "go north", "go north",
                "use Gavel:Goblin", "go west", "go west", "take Master key", "go west",
                "use Gavel:Goblin", "use Master key:Door", "go south", "go west", "go west",
                "use Candle:Corridor", "go west", "go west", "use Candle:Deposit", "use Torch:Ogre",
                "go east", "go east", "go south", "use Master key:Door", "go south",
                "use Club:Goblin", "go east", "go east", "use Candle:Dining room",
                "use Gavel:Goblin", "go east", "use Dagger:Orc", "go west", "go south",
                "use Master key:Door", "go west", "go west",
                "go south", "go east", "go north", "go east", "use Sword:Dark lord");
    }
}
