/*
 * Checks the static helpers in StringUtils, InetUtils and LogUtil under Robolectric. Their Android
 * calls for connectivity, activity starts and logging then run against shadows that each test can
 * alter and read back.
 */
package net.zalralio.maze.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Log;

import java.net.URISyntaxException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    /**
     * The Robolectric application serves as the Context for the helpers, and its shadow holds the
     * intents that activities started.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void stringUtilsCropTrimJoinAndHumanize() {
        // The test expects crop to keep the first n characters and add "..." only when the text is
        // longer, so "abcdef" with 3 gives "abc..." and "abc" with 5 comes back unchanged.
        assertEquals("abc...", StringUtils.crop("abcdef", 3));
        assertEquals("abc", StringUtils.crop("abc", 5));
        // Trailing whitespace, the tab included, is expected to go, so "a b \t " becomes "a b".
        assertEquals("a b", StringUtils.replaceAtTheEnd("a b \t "));
        assertTrue(StringUtils.isEmpty("  "));
        assertTrue(StringUtils.isEmpty((String) null));
        // The array overload goes by length, not contents: one empty string still counts as not
        // empty.
        assertFalse(StringUtils.isEmpty(new String[] {""}));
        // Entries are picked in the order of the index array, and the separator follows each one,
        // the last included: indices 2 and 0 give "c, " then "a, ".
        assertEquals("c, a, ", StringUtils.append(new String[] {"a", "b", "c"}, new Integer[] {2, 0}, ", "));
        assertEquals("999", StringUtils.humanizeText(999));
        // 5821 is shown in thousands with one decimal, "5.8k", while 12000000 gives "12m" with no
        // ".0".
        assertEquals("5.8k", StringUtils.humanizeText(5821));
        assertEquals("12m", StringUtils.humanizeText(12000000));
    }

    @Test
    public void inetUtilsCheckUrlsAndTheNetwork() throws URISyntaxException {
        assertTrue(InetUtils.isValidURL("https://example.com/apps"));
        assertFalse(InetUtils.isValidURL("not a url"));

        // The shadow starts with an active connected network, so clearing the active NetworkInfo
        // is what turns the check false.
        assertTrue(InetUtils.haveInternetAvailable(app));
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(InetUtils.haveInternetAvailable(app));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InetUtils.openUrl(activity, "https://example.com/apps");
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/apps", view.getDataString());
        try {
            // "nowhere" is expected to make openUrl throw URISyntaxException rather than start a
            // view intent.
            InetUtils.openUrl(activity, "nowhere");
            fail("an invalid URL is refused");
        } catch (URISyntaxException expected) {
        }
    }

    @Test
    public void logUtilLogsAPlaceholderForNull() {
        LogUtil.debug(null);
        // Only the newest entry under the tag MazeLog is checked, so earlier log lines do not
        // matter.
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("MazeLog").get(ShadowLog.getLogsForTag("MazeLog").size() - 1);
        assertEquals(Log.DEBUG, item.type);
        assertEquals("Unable to get a debug message", item.msg);
    }
}
