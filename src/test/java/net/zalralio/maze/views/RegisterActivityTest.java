/*
 * Exercises RegisterActivity: the name field, its clear button, the length check on Next and the
 * EULA dialog for Google Play installs. The stored name is read and written through
 * MazeApplication, so setUp resets preferences before each case. Otherwise a name saved by one
 * test would prefill the next.
 */
package net.zalralio.maze.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.EditText;

import net.zalralio.maze.MazeApplication;
import net.zalralio.maze.SandboxPrefs;
import net.zalralio.maze.lite2.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        SandboxPrefs.reset();
    }

    /**
     * setup runs create, start and resume, so the views and any dialog exist before the test
     * touches them.
     */
    private RegisterActivity open() {
        return Robolectric.buildActivity(RegisterActivity.class).setup().get();
    }

    @Test
    public void aNameOfFourLettersIsSavedAndOpensTheLevels() {
        RegisterActivity register = open();
        ((EditText) register.findViewById(R.id.editTextName)).setText("Alice");
        register.findViewById(R.id.buttonNext).performClick();

        // "Alice" has five letters and passes the length check that "Bob", at three, fails.
        assertEquals("Alice", MazeApplication.getUserName());
        assertEquals(LevelActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The register screen finishes itself once the level screen starts.
        assertTrue(register.isFinishing());
    }

    @Test
    public void aNameOfThreeLettersIsTooShort() {
        RegisterActivity register = open();
        ((EditText) register.findViewById(R.id.editTextName)).setText("Bob");
        register.findViewById(R.id.buttonNext).performClick();

        // A short name gives a toast, starts nothing and leaves the stored name at "", the value
        // after the reset.
        assertEquals(app.getString(R.string.dialog_message_name_short), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("", MazeApplication.getUserName());
    }

    @Test
    public void theStoredNameIsPrefilledAndTheClearButtonEmptiesIt() {
        View clear = open().findViewById(R.id.imageButtonCleanName);
        // With no stored name, the clear button is hidden.
        assertEquals(View.GONE, clear.getVisibility());

        // The name must be stored before the second activity is built, because prefilling happens
        // at creation.
        MazeApplication.setUserName("Alice");
        RegisterActivity register = open();
        EditText name = register.findViewById(R.id.editTextName);
        clear = register.findViewById(R.id.imageButtonCleanName);
        assertEquals("Alice", name.getText().toString());
        assertEquals(View.VISIBLE, clear.getVisibility());

        // After the click the field is empty and the button is hidden again.
        clear.performClick();
        assertEquals("", name.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());
    }

    @Test
    public void aGooglePlayInstallIsShownTheEula() {
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The installer must be set before open(), because "com.android.vending" is what the
        // Appjolt stub's isGooglePlayInstall compares against during creation.
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");
        open();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // The dialog is owed to the Play install, since the forced-EULA flag stays false.
        assertFalse(MazeApplication.forceEula());
    }
}
