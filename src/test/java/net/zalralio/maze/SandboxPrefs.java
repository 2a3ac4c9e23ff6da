package net.zalralio.maze;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Field;

import net.zalralio.maze.views.util.MazePreferences;

import org.robolectric.RuntimeEnvironment;

/**
 * MazePreferences keeps the first application's preferences in a static field, which outlives a
 * test in Robolectric's sandbox; this points it at the current test's application, emptied.
 */
public final class SandboxPrefs {

    public static SharedPreferences reset() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences(MazePreferences.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit().clear().commit();
        try {
            Field field = MazePreferences.class.getDeclaredField("mPrefs");
            field.setAccessible(true);
            field.set(null, prefs);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return prefs;
    }
}
