/*
 * Builds a maze map: a subclass implements createMap to create and link rooms, calling add for
 * each so they collect in allRooms, and build then hands that list to Room's static setAll and
 * returns the room createMap returned. add rejects a room already in the list by throwing
 * MapBuilderError, which showError can log along with its direction-to-door map. The protected
 * create methods turn Context string resources into Element or Guy objects for subclasses to place
 * in rooms. intro and goal let each subclass supply its chapter title and goal text.
 */
package net.zalralio.maze.builder;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.zalralio.maze.lite2.R;
import net.zalralio.maze.model.objects.Door;
import net.zalralio.maze.model.objects.Element;
import net.zalralio.maze.model.places.MapBuilderError;
import net.zalralio.maze.model.places.Room;
import net.zalralio.maze.model.util.Compas;
import net.zalralio.maze.model.walkers.Guy;
import net.zalralio.maze.util.LogUtil;

/**
 * The map builder
 *
 */
public abstract class MapBuilder {

	/**
	 * All the rooms created in this map
	 */
	protected final ArrayList<Room> allRooms;

	/**
	 * Default constructor
	 */
	public MapBuilder() {
		super();
		// The list starts empty for each builder and nothing in this class clears it, so every add
		// made during createMap is kept until build registers the list.
		allRooms = new ArrayList<Room>();
	}

	/**
	 * Creates all the rooms of a maze
	 * 
	 * @param c
	 *            The context resources
	 */
	public abstract Room createMap(Context c);

	/**
	 * Chapter tittle
	 * 
	 * @param c
	 *            The context resources
	 * @return tittle chapter
	 */
	public abstract String intro(Context c);

	/**
	 * The goal of this map
	 * 
	 * @param c
	 *            The context resources
	 * @return goal
	 */
	public abstract String goal(Context c);

	/**
	 * Set all the rooms created during this process
	 * 
	 * @param rooms
	 */
	protected void setAllRoom(ArrayList<Room> rooms) {
		// The builder's own list object is passed on, so Room receives exactly the rooms that went
		// through add.
		Room.setAll(rooms);
	}

	/**
	 * Builder factory implementation
	 * 
	 * @param c
	 *            The context resources
	 * @return The first created room
	 */
	public Room build(Context c) {
		// createMap must finish before setAllRoom, since the list is only complete once the
		// subclass has added every room; swapping the two lines would register a partial or empty
		// list.
		Room r = createMap(c);
		setAllRoom(allRooms);
		// The room returned is whichever one createMap chose, passed through unchanged.
		return r;
	}

	/**
	 * Adds a room into all the rooms in a map
	 * 
	 * @param room
	 * @throws MapBuilderError
	 */
	protected void add(Room room) throws MapBuilderError {
		// Duplicates are found with ArrayList.contains, so Room.equals decides; a match throws
		// MapBuilderError with a null place map, which showError then logs as a message only, and
		// the list is left unchanged.
		if (allRooms.contains(room))
			throw new MapBuilderError(null, "The room " + room.getName()
					+ " is already into the map");
		// Appending happens only after the duplicate check passes, so add never puts an equal room
		// in twice.
		allRooms.add(room);
		// The logged count is the list size after adding, so the third distinct room, if named
		// Cell, logs 'Added Cell -> 3'.
		LogUtil.debug("Added " + room.getName() + " -> " + allRooms.size());

	}

	/**
	 * Shows the error in the logging
	 * 
	 * @param e
	 *            The map builder error
	 */
	protected void showError(MapBuilderError e) {
		// The message is logged first so it comes before any direction and door lines that follow.
		LogUtil.error(e.getMessage());
		HashMap<Compas, Door> places = e.getPlaces();
		// Errors raised by add carry no places, so this check keeps showError from failing on
		// them.
		if (places != null)
			for (Map.Entry<Compas, Door> u : places.entrySet()) {
				// Each entry produces two error lines, the Compas constant name and the door's
				// toString; HashMap iteration order is unspecified, so entries may appear in any
				// order.
				LogUtil.error(u.getKey().name());
				LogUtil.error(u.getValue().toString());
			}

	}

	// Element factories
	// Warning: creates new instance every time the method is called

	protected Element createOak(Context c) {
		// Name and description are read from string resources through the given Context, so the
		// texts follow the app's current locale; the trailing false selects the three-argument
		// Element constructor, as in the tree, lamp, couch, bed, table, chair, mirror, blood,
		// shackles, bough, guillotine and painting factories.
		return new Element(c
				.getString(R.string.map_general_element_name_oak), c
				.getString(R.string.map_general_element_description_oak),
				false);
	}

	protected Element createTree(Context c) {
		return new Element(c
				.getString(R.string.map_general_element_name_tree), c
				.getString(R.string.map_general_element_description_tree),
				false);
	}

	/**
	 * Only name and description are passed here, the two-argument Element form shared with the
	 * soaps, keys, poison, torch, book, fork, cup, spoon, doormat and handcuffs factories.
	 */
	protected Element createPerfume(Context c) {
		return new Element(c
				.getString(R.string.map_general_element_name_perfume), c
				.getString(R.string.map_general_element_description_perfume));
	}

	protected Element createLaundrySoap(Context c) {
		return new Element(c
				.getString(R.string.map_general_element_name_laundrysoap), c
				.getString(R.string.map_general_element_description_laundrysoap));
	}

	protected Element createSoap(Context c) {
		return new Element(c
				.getString(R.string.map_general_element_name_vanillasoap), c
				.getString(R.string.map_general_element_description_vanillasoap));
	}

	protected Element createGoldenKey(Context c) {
		return new Element(c
				.getString(R.string.map_general_element_name_goldenkey), c
				.getString(R.string.map_general_element_description_goldenkey));
	}

	protected Element createSilverKey(Context c) {
		return new Element(c
				.getString(R.string.map_general_element_name_silverkey), c
				.getString(R.string.map_general_element_description_silverkey));
	}

	/**
	 * Passes true for both extra Element arguments, the same four-argument form used for the
	 * candle, flour, dagger, sword, spikes, club and gavel.
	 */
	protected Element createMasterKey(Context c) {
		return new Element(c
				.getString(R.string.map_general_element_name_masterkey),
				c.getString(R.string.map_general_element_description_masterkey),true,true);
	}

	protected Element createPoison(Context c) {
		return new Element(c
				.getString(R.string.map_general_element_name_poison), c
				.getString(R.string.map_general_element_description_poison));
	}

	protected Element createTorch(Context c) {
		return new Element(c
				.getString(R.string.map_general_element_name_torch), c
				.getString(R.string.map_general_element_description_torch));
	}

	protected Element createLamp(Context c) {
		return new Element(c
				.getString(R.string.map_general_element_name_lamp), c
				.getString(R.string.map_general_element_description_lamp),
				false);
	}

	protected Element createCouch(Context c) {
		return new Element(c
				.getString(R.string.map_general_element_name_couch), c
				.getString(R.string.map_general_element_description_couch),
				false);
	}

	protected Element createBook(Context c) {
		return new Element(c
				.getString(R.string.map_general_element_name_book), c
				.getString(R.string.map_general_element_description_book));
	}

	protected Element createBed(Context c) {
		return new Element(c
				.getString(R.string.map_general_element_name_bed), c
				.getString(R.string.map_general_element_description_bed), false);
	}

	protected Element createFork(Context c) {
		return new Element(c
				.getString(R.string.map_general_element_name_fork), c
				.getString(R.string.map_general_element_description_fork));
	}

	protected Element createCup(Context c) {
		return new Element(
				c.getString(R.string.map_general_element_name_cup), c
						.getString(R.string.map_general_element_description_cup));
	}

	protected Element createSpoon(Context c) {
		return new Element(
				c.getString(R.string.map_general_element_name_spoon),
				c.getString(R.string.map_general_element_description_spoon));
	}

	protected Element createTable(Context c) {
		return new Element(
				c.getString(R.string.map_general_element_name_table),
				c.getString(R.string.map_general_element_description_table),
				false);
	}

	protected Element createChair(Context c) {
		return new Element(
				c.getString(R.string.map_general_element_name_chair),
				c.getString(R.string.map_general_element_description_chair),
				false);
	}

	protected Element createMirror(Context c) {
		return new Element(
				c.getString(R.string.map_general_element_name_mirror),
				c.getString(R.string.map_general_element_description_mirror),
				false);
	}

	protected Element createDoormat(Context c) {
		return new Element(
				c.getString(R.string.map_general_element_name_doormat),
				c.getString(R.string.map_general_element_description_doormat));
	}

	protected Element createCandle(Context c) {
		return new Element(
				c.getString(R.string.map_general_element_name_candle),
				c.getString(R.string.map_general_element_description_candle),
				true,true);
	}

	protected Element createFlour(Context c) {
		return new Element(
				c.getString(R.string.map_general_element_name_flor),
				c.getString(R.string.map_general_element_description_flour),
				true,true);
	}

	protected Element createDagger(Context c) {
		return new Element(
				c.getString(R.string.map_general_element_name_dagger),
				c.getString(R.string.map_general_element_description_dagger),
				true,true);
	}

	protected Element createSword(Context c) {
		return new Element(
				c.getString(R.string.map_general_element_name_sword),
				c.getString(R.string.map_general_element_description_sword),true,true);
	}

	/**
	 * Returns a Guy built from the prisoner name resource and its walker description resource
	 * instead of an Element.
	 */
	protected Guy createPrisoner(Context c) {
		return new Guy(
				c.getString(R.string.map_general_enemy_prisoner),
				c.getString(R.string.map_general_walker_description_prisoner));
	}

	protected Element createBlood(Context c) {
		return new Element(
				c.getString(R.string.map_general_element_name_blood),
				c.getString(R.string.map_general_element_description_blood),
				false);
	}

	/**
	 * The arms, head and torso factories also return Guy objects rather than Element ones.
	 */
	protected Guy createHumanArms(Context c) {
		return new Guy(
				c.getString(R.string.map_general_element_description_arms),
				c.getString(R.string.map_general_element_name_arms));

	}

	protected Guy createHumanHead(Context c) {
		return new Guy(
				c.getString(R.string.map_general_element_description_head),
				c.getString(R.string.map_general_element_name_head));
	}

	protected Guy createTorso(Context c) {
		return new Guy(
				c.getString(R.string.map_general_element_description_torso),
				c.getString(R.string.map_general_element_name_torso));

	}

	protected Element createSpikes(Context c) {
		return new Element(
				c.getString(R.string.map_general_element_name_spikes),
				c.getString(R.string.map_general_element_description_spikes),
				true, true);
	}

	protected Element createHandCuffs(Context c) {
		return new Element(
				c.getString(R.string.map_general_element_name_handcuffs),
				c.getString(R.string.map_general_element_description_handcuffs));
	}

	protected Element createShackles(Context c) {
		return new Element(
				c.getString(R.string.map_general_element_name_shackles),
				c.getString(R.string.map_general_element_description_shackles),
				false);
	}

	protected Element createBough(Context c) {
		return new Element(
				c.getString(R.string.map_general_element_name_bough),
				c.getString(R.string.map_general_element_description_bough),
				false);
	}

	protected Element createClub(Context c) {
		return new Element(c
				.getString(R.string.map_general_element_name_club), c
				.getString(R.string.map_general_element_description_club),true,true);
	}
	
	protected Element createGavel(Context c) {
		return new Element(c
				.getString(R.string.map_general_element_name_gavel), c
				.getString(R.string.map_general_element_description_gavel),true,true);
	}
	
	protected Element createGuillotine(Context c){
		return new Element(c
				.getString(R.string.map_general_element_name_guillotine), c
				.getString(R.string.map_general_element_description_guillotine),false);
	}
	
	protected Element createPainting(Context c){
		return new Element(c
				.getString(R.string.map_general_element_name_painting), c
				.getString(R.string.map_general_element_description_painting),false);
	}


}
