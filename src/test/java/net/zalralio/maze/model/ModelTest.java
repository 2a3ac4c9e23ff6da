/*
 * Unit tests for the model classes on their own, with no level built: bag lookups, doors and their
 * keys, how room sides pair up, which walkers keep the player in a room, and compass names. Each
 * test builds its rooms and elements fresh, except the two keys, which are reused and only
 * compared by identity or name.
 */
package net.zalralio.maze.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import net.zalralio.maze.model.objects.Door;
import net.zalralio.maze.model.objects.Element;
import net.zalralio.maze.model.places.MapBuilderError;
import net.zalralio.maze.model.places.Room;
import net.zalralio.maze.model.util.Bag;
import net.zalralio.maze.model.util.Compas;
import net.zalralio.maze.model.walkers.Ghost;
import net.zalralio.maze.model.walkers.Orc;
import net.zalralio.maze.model.walkers.Rat;
import net.zalralio.maze.model.walkers.Troll;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ModelTest {

    private final Element silverKey = new Element("Silver key", "A key");
    private final Element goldenKey = new Element("Golden key", "A key");

    @Test
    public void bagFindsNamesTrimmedInAnyCaseAndKeepsOneEach() {
        Bag bag = new Bag();
        bag.add(silverKey);
        bag.add(new Element("Bed", "Heavy", false));

        // Bag lookups trim the name and ignore case.
        assertTrue(bag.contains("  silver KEY "));
        assertSame(silverKey, bag.get("SILVER key"));
        assertTrue(bag.canTake("silver key"));
        // An element built with a false third argument cannot be taken.
        assertFalse(bag.canTake("bed"));

        Element other = new Element("silver key", "Another key");
        // The new element's name differs only in case, so it replaces the silver key and the bag
        // still holds two elements.
        bag.add(other);
        assertEquals(2, bag.getElements().size());
        assertSame(other, bag.remove(" Silver Key"));
        assertFalse(bag.contains("Silver key"));
    }

    @Test
    public void doorsOpenOnlyWithTheirKeysAndNameThem() {
        Room hall = new Room("Hall", "");
        Room store = new Room("Store", "");
        // A door with no keys starts open, has no key names, and cannot be found through the first
        // room's get.
        Door open = new Door("Door", hall, store);
        assertTrue(open.isOpened());
        assertEquals("", open.getKeysName());
        assertNull(hall.get("Door"));

        // A locked door starts closed and can be found through the second room.
        Door locked = new Door("Door", hall, store, silverKey);
        assertFalse(locked.isOpened());
        assertSame(locked, store.get("Door"));
        assertEquals("Silver key", locked.getKeysName());
        // A key that does not fit leaves the door closed.
        locked.open(goldenKey);
        assertFalse(locked.isOpened());
        locked.open(silverKey);
        assertTrue(locked.isOpened());
        // getRoom returns the room on the other side of the door.
        assertSame(store, locked.getRoom(hall));
        assertSame(hall, locked.getRoom(store));

        // Key names are joined with " | ", each name followed by the separator, including the last
        // one.
        assertEquals("Silver key | Golden key | ", new Door("Door", hall, store, silverKey, goldenKey).getKeysName());
    }

    @Test
    public void aRoomSideTakesOneDoorAndTheOtherRoomGetsTheOppositeSide() throws MapBuilderError {
        Room hall = new Room("Hall", "");
        Room corridor = new Room("Corridor", "");
        Door door = new Door("Door", hall, corridor);
        hall.setNorth(door);
        // Setting the hall's north side to the door also sets the corridor's south side to it.
        assertSame(door, corridor.getPlaces().get(Compas.south));

        try {
            // Filling a side that is already taken throws MapBuilderError, which carries the
            // room's current places.
            hall.setNorth(new Door("Door", hall, new Room("Store", "")));
            fail("north is taken");
        } catch (MapBuilderError e) {
            assertSame(door, e.getPlaces().get(Compas.north));
        }
        try {
            // The corridor's south side is already filled by the door from the hall, so this fails
            // too.
            corridor.setSouth(new Door("Door", corridor, new Room("Store", "")));
            fail("south is taken by the door from the hall");
        } catch (MapBuilderError expected) {
        }
    }

    @Test
    public void onlyALiveDangerousWalkerKeepsThePlayerInTheRoom() {
        Room room = new Room("Cell", "");
        Room.setCurrent(room);
        assertFalse(Room.shouldKillSome("north"));

        room.add(new Rat("Rat", ""));
        room.add(new Ghost("Ghost", ""));
        // Rats and ghosts do not keep the player in the room.
        assertFalse(Room.shouldKillSome("north"));

        Orc orc = new Orc("Orc", "", silverKey);
        room.add(orc);
        room.add(new Rat("Rat", ""));
        // A living orc keeps the player in the room, however many harmless walkers are there with
        // it.
        assertTrue(Room.shouldKillSome("north"));

        assertTrue(Room.getManipulable("Orc").canBeUsedBy(silverKey));
        // Using the fitting key on the orc kills it but returns false, since this orc is not the
        // level's goal; after that the player may leave.
        assertFalse(Room.use(silverKey, Room.getManipulable("Orc")));
        assertTrue(orc.isDeath());
        assertFalse(Room.shouldKillSome("north"));
    }

    @Test
    public void killingTheGoalEnemyEndsTheLevel() {
        Troll troll = new Troll("Troll", "", true, silverKey);
        assertFalse(troll.canBeUsedBy(goldenKey));
        assertFalse(troll.isDeath());
        // Using the right item on the goal enemy returns true, which ends the level.
        assertTrue(troll.useIt());
        assertTrue(troll.isDeath());
        assertFalse(new Ghost("Ghost", "").canBeUsedBy(silverKey));
    }

    @Test
    public void compasNamesMapBackToDirections() {
        Application app = RuntimeEnvironment.getApplication();
        // getName gives the capitalised name, getDirection maps a name back to its lower-case
        // direction, and contains only matches lower-case directions.
        assertEquals("Up", Compas.getName(app, Compas.up));
        assertEquals("west", Compas.getDirection(app, "West"));
        assertTrue(Compas.contains("down"));
        assertFalse(Compas.contains("Down"));
        try {
            // A name that matches no direction throws ArrayIndexOutOfBoundsException rather than
            // returning a value.
            Compas.getDirection(app, "Sideways");
            fail("no such direction");
        } catch (ArrayIndexOutOfBoundsException expected) {
        }
    }
}
