/*
 * Runs commands by name through Command.execute and reads what they print on a fresh TextView
 * console that OutputHelper is pointed at before each test. The return value tells whether the
 * command ends the game.
 */
package net.zalralio.maze.commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.ScrollView;
import android.widget.TextView;

import net.zalralio.maze.IOhelper.OutputApp;
import net.zalralio.maze.IOhelper.OutputHelper;
import net.zalralio.maze.lite2.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommandTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private TextView console;

    @Before
    public void setUp() {
        console = new TextView(app);
        OutputHelper.init(new OutputApp(console, new ScrollView(app)));
    }

    @Test
    public void unknownNameListsTheVisibleCommands() {
        // An unknown name returns false and prints the list of commands instead.
        assertFalse(Command.execute(app, "jump", ""));

        String text = console.getText().toString();
        // All eleven visible commands must be listed, each as "-name: description".
        for (String name : new String[] {"bag", "exit", "go", "lapse", "let", "more", "show", "take", "use", "where", "who"}) {
            assertTrue(name, text.contains("-" + name + ": "));
        }
        assertTrue(text.contains("-go: Use 'go [DIRECTION]'"));
        // Neither hidden command appears in the list.
        assertFalse(text.contains("_finish"));
        assertFalse(text.contains("unknown"));
    }

    @Test
    public void namesAreFoundInAnyCaseAndExitEndsTheGame() {
        // Names are matched regardless of case; exit returns true and prints only the coward
        // message.
        assertTrue(Command.execute(app, "ExIt", ""));
        assertEquals(app.getString(R.string.app_messages_exit_coward) + "\n", console.getText().toString());
    }

    @Test
    public void lapseShowsHoursMinutesAndSeconds() {
        // The elapsed time is printed as hours, then minutes and seconds of one or two digits
        // each, followed by a blank line.
        assertFalse(Command.execute(app, "LAPSE", ""));
        assertTrue(console.getText().toString(), console.getText().toString()
                .matches(app.getString(R.string.app_messages_time) + " [0-9]+ h [0-9]{1,2} min, [0-9]{1,2} sec\n\n"));
    }
}
