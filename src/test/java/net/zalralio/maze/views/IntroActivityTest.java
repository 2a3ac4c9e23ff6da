/*
 * Drives IntroActivity with the main looper paused, so the typing of Maze.intro can be stepped in
 * time. It then checks that Next starts MazeActivity and finishes the intro.
 */
package net.zalralio.maze.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import net.zalralio.maze.MazeActivity;
import net.zalralio.maze.lite2.Maze;
import net.zalralio.maze.lite2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theIntroIsTypedOutAndNextOpensTheGame() {
        // Maze.intro is static state the activity reads when it is built, so it must be set before
        // buildActivity.
        Maze.intro = "Run through the maze!";
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        TextView text = intro.findViewById(R.id.tvIntroText);

        // 10 ms a character.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        String typed = text.getText().toString();
        // At 10 ms a character, 100 ms should show about ten of the 21 characters. The bound of 15
        // leaves slack, and startsWith proves the shown text is a prefix of the intro.
        assertTrue(typed, !typed.isEmpty() && typed.length() < 15 && Maze.intro.startsWith(typed));
        // One more second is far beyond 21 × 10 ms, so the whole text must be there.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Maze.intro, text.getText().toString());

        intro.findViewById(R.id.buttonNext).performClick();
        assertEquals(MazeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }
}
