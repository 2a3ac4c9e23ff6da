/*
 * Drives the game screen under Robolectric the way a player would: each test taps a level button
 * on LevelActivity, builds MazeActivity from the intent that tap started, then taps the command
 * buttons, picks popup menu entries and reads the console, bag and time labels. setUp empties the
 * shared preferences through SandboxPrefs, then saves a user name and turns the intro off. Every
 * game screen built is kept in a list so tearDown can take it down. The popup helpers always read
 * the most recent popup menu, so a choice only reaches the menu that the last tap opened.
 */
package net.zalralio.maze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Menu;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import net.zalralio.maze.commands.Command;
import net.zalralio.maze.lite2.R;
import net.zalralio.maze.model.places.Room;
import net.zalralio.maze.views.LevelActivity;
import net.zalralio.maze.views.util.MazePreferences;
import net.zalralio.maze.views.util.WebViewer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MazeActivityTest {

    /**
     * The test's application supplies the string resources the assertions expect and records every
     * activity the screens start.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every game screen built by openGame, in order, so tearDown can end each one even when a test
     * opens several.
     */
    private final List<ActivityController<MazeActivity>> started = new ArrayList<>();
    private SharedPreferences prefs;
    private MazeActivity activity;

    @Before
    public void setUp() {
        // The reset has to run before the edits below, so that they land in the preferences object
        // MazePreferences reads rather than one a previous test left behind.
        prefs = SandboxPrefs.reset();
        // With the intro off, the level button starts the game screen directly, which startLevel
        // relies on; the saved name is what the "who" test later expects to see.
        prefs.edit().putBoolean("showIntro", false).putString("userNameSaved", "Alice").commit();
    }

    @After
    public void tearDown() {
        // Stops each game screen's timer.
        for (ActivityController<MazeActivity> controller : started) {
            // Pause, stop and destroy follow the Android lifecycle order; skipping them would
            // leave the game screen's timer running into the next test.
            controller.pause().stop().destroy();
        }
    }

    /** Picks the level on LevelActivity and opens the game screen it starts. */
    private void startLevel(int button) {
        // setup() takes the level screen through create, start and resume, so its buttons exist
        // and respond before the click.
        Robolectric.buildActivity(LevelActivity.class).setup().get().findViewById(button).performClick();
        // getNextStartedActivity hands over the intent the click queued and removes it from the
        // queue, so each intent is used only once.
        openGame(shadowOf(app).getNextStartedActivity());
    }

    private void openGame(Intent intent) {
        // The controller is recorded before anything else can fail, so tearDown still ends this
        // screen's timer.
        ActivityController<MazeActivity> controller = Robolectric.buildActivity(MazeActivity.class, intent).setup();
        started.add(controller);
        activity = controller.get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String console() {
        return text(R.id.tvOutputText);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private List<String> offered() {
        // Titles are collected in menu order, so a test can compare both the set of choices and
        // their sequence.
        Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            titles.add(menu.getItem(i).getTitle().toString());
        }
        return titles;
    }

    private void choose(String title) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // offered() reads the same latest popup as the line above, so the index it returns matches
        // popup's items.
        int index = offered().indexOf(title);
        if (index < 0) {
            fail(title + " is not offered in " + offered());
        }
        // Robolectric never shows the popup, so a tap is simulated by calling the registered
        // listener directly with the chosen item.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(index));
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void gameScreenShowsGoalEmptyBagAndTicksTheTime() throws InterruptedException {
        startLevel(R.id.buttonLevel1);

        assertEquals(app.getString(R.string.map01_goal_description), console());
        assertEquals(app.getString(R.string.dialog_message_nothing_here), text(R.id.tvBagText));
        // Waits at most 50 rounds of 100 ms, about 5 seconds, idling the main looper each round so
        // the timer's updates to the label get to run; the loop ends as soon as the label has
        // text.
        for (int i = 0; i < 50 && text(R.id.textViewTime).isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The pattern only accepts a single-digit seconds count, so the label must have appeared
        // within the first 10 seconds of play.
        assertTrue(text(R.id.textViewTime), text(R.id.textViewTime).matches("0 h 0 min, [0-9] sec"));
    }

    @Test
    public void showWhoAndWhereDescribeTheRoom() {
        startLevel(R.id.buttonLevel1);

        // The first three buttons print the room's elements, the user and the current place with
        // its exits, in that order; each test checks only text appended to the console.
        click(R.id.menu_item_1);
        assertTrue(console().contains(app.getString(R.string.app_messages_room_elements) + "\n-Doormat: "
                + app.getString(R.string.map_general_element_description_doormat)));
        click(R.id.menu_item_2);
        assertTrue(console().contains("-" + app.getString(R.string.app_messages_user_you, "Alice")));
        click(R.id.menu_item_3);
        assertTrue(console().contains(app.getString(R.string.app_messages_room_where, "Hall",
                app.getString(R.string.map01_place_description_hall))));
        assertTrue(console().contains("-North -> Door to the Corridor\n"));
    }

    @Test
    public void goOffersTheRoomsDirectionsAndMoves() {
        startLevel(R.id.buttonLevel1);

        click(R.id.menu_item_4);
        // A set is compared because the popup may list directions in any order.
        assertEquals(new HashSet<>(Arrays.asList("North", "East", "West")), new HashSet<>(offered()));
        choose("North");
        // Room keeps the current room statically, so the move is checked there as well as in the
        // console.
        assertEquals(app.getString(R.string.map01_place_description_corridor1), Room.getRoomDescription());
        assertTrue(console().contains("You are in the Corridor."));
    }

    @Test
    public void takeAndLetMoveAnItemBetweenRoomAndBag() {
        startLevel(R.id.buttonLevel1);

        click(R.id.menu_item_5);
        // A list is compared here, so both the items and their order in the popup count.
        assertEquals(Arrays.asList("Doormat", "Flour"), offered());
        choose("Doormat");
        assertTrue(console().contains(app.getString(R.string.app_messages_bag_take, "Doormat")));
        assertEquals("-Doormat (" + app.getString(R.string.map_general_element_description_doormat) + ")\n",
                text(R.id.tvBagText));

        click(R.id.menu_item_6);
        choose("Doormat");
        assertTrue(console().contains(app.getString(R.string.app_messages_room_let, "Doormat", "Hall")));
        assertEquals(app.getString(R.string.dialog_message_nothing_here), text(R.id.tvBagText));
        // The dropped item goes back into the room the player is in.
        assertTrue(Room.has("Doormat"));
    }

    @Test
    public void useAppliesABagItemToTheChosenTarget() {
        // Level 2 starts in an unlit room, which the next line confirms.
        startLevel(R.id.buttonLevel2);
        assertFalse(Room.isLightOn());

        click(R.id.menu_item_7);
        choose("Candle");
        // Picking an item from the bag opens a second popup offering what it can be used on.
        assertEquals(new HashSet<>(Arrays.asList("Cell", "Door")), new HashSet<>(offered()));
        choose("Door");
        // A target the item does not fit gives the "unused" message and leaves the light off.
        assertTrue(console().contains(app.getString(R.string.app_messages_element_unused, "Candle", "Door")));
        assertFalse(Room.isLightOn());

        click(R.id.menu_item_7);
        choose("Candle");
        choose("Cell");
        assertTrue(console().contains(app.getString(R.string.app_messages_element_used, "Candle")));
        assertTrue(Room.isLightOn());
        // Using the candle keeps it in the bag.
        assertTrue(text(R.id.tvBagText).startsWith("-Candle"));
    }

    @Test
    public void emptyBagAndRoomAreToldByToasts() {
        startLevel(R.id.buttonLevel1);

        click(R.id.menu_item_6);
        assertEquals(app.getString(R.string.dialog_message_nothing_to_let), toast());
        click(R.id.menu_item_7);
        assertEquals(app.getString(R.string.dialog_message_nothing_to_use), toast());

        // Command.execute sets up state without the popups: holding only the doormat gives the use
        // menu an item but no target to use it on.
        Command.execute(activity, "take", "Doormat");
        click(R.id.menu_item_7);
        choose("Doormat");
        assertEquals(app.getString(R.string.dialog_message_nothing_where_to_use) + " Doormat", toast());

        // The corridor north of the hall has nothing to take, so the take button answers with a
        // toast.
        Command.execute(activity, "go", "north");
        click(R.id.menu_item_5);
        assertEquals(app.getString(R.string.dialog_message_nothing_to_take), toast());
    }

    @Test
    public void tooBigThingsStayAndEnemiesBlockTheWay() {
        startLevel(R.id.buttonLevel1);

        // The room east of the hall holds a chair the player cannot carry.
        Command.execute(activity, "go", "east");
        click(R.id.menu_item_5);
        choose("Chair");
        assertTrue(console().contains(app.getString(R.string.app_messages_element_big)));
        assertTrue(Room.has("Chair"));

        // Five moves from that room lead to a corridor whose west neighbour holds an enemy.
        for (String direction : new String[] {"west", "north", "north", "north", "east"}) {
            Command.execute(activity, "go", direction);
        }
        String corridor = Room.getRoomDescription();
        Command.execute(activity, "go", "west");
        assertTrue(console().contains(app.getString(R.string.app_messages_room_enemies) + "\n"
                + app.getString(R.string.app_messages_room_walkers)));
        // The player stays in the corridor, since a living enemy blocks the move.
        assertEquals(corridor, Room.getRoomDescription());
    }

    @Test
    public void aDarkRoomHidesItsWaysAndThingsAndAClosedDoorStops() {
        startLevel(R.id.buttonLevel2);
        // Each command refused in the dark adds the dark message followed by two line breaks.
        String dark = app.getString(R.string.app_messages_room_dark) + "\n\n";

        click(R.id.menu_item_4);
        assertTrue(console().endsWith(dark));
        // In the dark, "go" opens no direction popup at all.
        assertNull(ShadowPopupMenu.getLatestPopupMenu());
        click(R.id.menu_item_5);
        // "take" is refused the same way, so the dark message now appears twice in a row at the
        // end.
        assertTrue(console().endsWith(dark + dark));

        // An item and its target are passed as one argument joined by a colon.
        Command.execute(activity, "use", "Candle:Cell");
        click(R.id.menu_item_4);
        choose("West");
        // Going through the locked door west of the cell prints the closed message and leaves the
        // player in the cell.
        assertTrue(console().contains(app.getString(R.string.app_messages_room_closed, "West")));
        assertEquals(app.getString(R.string.map02_place_description_cell), Room.getRoomDescription());
    }

    @Test
    public void longPressRunsMoreAndClearEmptiesTheConsole() {
        startLevel(R.id.buttonLevel1);

        // A long press on the console prints the place first, then the bag and the elapsed time.
        activity.findViewById(R.id.tvOutputText).performLongClick();
        assertTrue(console().startsWith(app.getString(R.string.app_messages_room_where, "Hall",
                app.getString(R.string.map01_place_description_hall))));
        assertTrue(console().contains(app.getString(R.string.app_messages_bag_elements)));
        assertTrue(console().contains(app.getString(R.string.app_messages_time)));

        click(R.id.imageButtonClear);
        // The clear button empties the console completely.
        assertEquals("", console());
    }

    @Test
    public void backAndExitAskFirstWhenTheExitDialogIsOn() {
        startLevel(R.id.buttonLevel1);

        // The exit preference is not set here, so after the reset the confirmation dialog is shown
        // by default.
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.dialog_message_exit), shadowOf(dialog).getMessage());
        // Idling the main looper lets the dismissal run; the negative answer leaves the game open.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        // The exit menu item asks the same question, and the positive answer closes the screen.
        shadowOf(activity).clickMenuItem(R.id.action_exit);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAndExitFinishAtOnceWhenTheExitDialogIsOff() {
        // The preference is turned off before the game screen is created.
        prefs.edit().putBoolean("prefShowExitDialog", false).commit();
        startLevel(R.id.buttonLevel1);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // A second game screen opened from a plain intent checks that the exit menu item also
        // finishes at once.
        openGame(new Intent(app, MazeActivity.class));
        shadowOf(activity).clickMenuItem(R.id.action_exit);
        assertTrue(activity.isFinishing());
        // No confirmation dialog was shown at any point in this test.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void menuOpensSettingsShareEmailAndTheTopWall() {
        startLevel(R.id.buttonLevel1);
        // The options menu holds seven items.
        assertEquals(7, shadowOf(activity).getOptionsMenu().size());

        shadowOf(activity).clickMenuItem(R.id.action_settings);
        assertEquals(MazePreferences.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        shadowOf(activity).clickMenuItem(R.id.action_share);
        // Share wraps an ACTION_SEND intent in a chooser, and the shared text is the app's market
        // URI.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(MazeApplication.getDefaultAppMarketUri(), share.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(activity).clickMenuItem(R.id.action_send_email);
        // Email opens a mailto intent addressed to the vendor, with the app name as subject.
        Intent email = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:" + app.getString(R.string.app_vendor_email), email.getDataString());
        assertEquals(app.getString(R.string.app_name), email.getStringExtra(Intent.EXTRA_SUBJECT));

        shadowOf(activity).clickMenuItem(R.id.action_show_top);
        // The top wall opens WebViewer, passing in the "url" extra the wall URL with the wall id
        // appended.
        Intent wall = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewer.class.getName(), wall.getComponent().getClassName());
        assertEquals(MazeApplication.getLeadBoltWallUrl() + MazeApplication.getLeadBoltWallId(), wall.getStringExtra("url"));
        assertTrue(wall.getStringExtra("url").startsWith("http://localhost"));

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the same menu item starts nothing and shows the no-connection
        // dialog instead.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        shadowOf(activity).clickMenuItem(R.id.action_show_top);
        assertNull(shadowOf(app).getNextStartedActivity());
        AlertDialog noConnection = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.dialog_message_no_inet),
                ((TextView) noConnection.findViewById(R.id.MoreDescriptionText)).getText().toString());
    }

    @Test
    public void menuShowsLatestChangesAndAboutWithItsMoreAppsLink() {
        startLevel(R.id.buttonLevel1);
        // The latest-changes dialog is due at first; showing it from the menu clears that flag.
        assertTrue(MazeApplication.mustShowLatestChangesDialog());

        shadowOf(activity).clickMenuItem(R.id.action_show_changes);
        assertFalse(MazeApplication.mustShowLatestChangesDialog());
        assertEquals(app.getString(R.string.text_label_latest_changes),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        shadowOf(activity).clickMenuItem(R.id.action_show_about);
        AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(((TextView) about.findViewById(R.id.DialogAboutAppText)).getText().toString().startsWith("Maze"));
        // Tapping the about dialog's more-apps image opens the vendor's market page.
        about.findViewById(R.id.DialogAboutMoreAppsImage).performClick();
        Intent market = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(MazeApplication.getDefaultVendorMarketUri(), market.getDataString());
    }
}
