/*
 * Models a place in the maze and, through static state, the one current room the player is in.
 * Each room keeps a direction-to-door map, a bag of loose usables, a name-keyed map of
 * manipulables and the walkers present. The direction setters fill both sides of a door and throw
 * MapBuilderError on a repeated north, south, east or west door. The static helpers act on
 * current, so setCurrent must run before any of them, and setCurrentRoom moves current through a
 * door. A room can itself be a manipulable, and using it turns its lights on.
 */
package net.zalralio.maze.model.places;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import net.zalralio.maze.model.objects.Door;
import net.zalralio.maze.model.objects.Item;
import net.zalralio.maze.model.objects.Manipulable;
import net.zalralio.maze.model.objects.Usable;
import net.zalralio.maze.model.util.Bag;
import net.zalralio.maze.model.util.Compas;
import net.zalralio.maze.model.walkers.Actor;

public class Room implements Item, Manipulable {

	private String description;
	private Bag bag;
	private HashMap<Compas, Door> places;
	private ArrayList<Actor> actors;
	private String name;
	private boolean lightOn;
	/**
	 * The room the player is in; every static query reads it, and only setCurrent, which
	 * setCurrentRoom also calls, changes it.
	 */
	private static Room current;
	/**
	 * setAll stores the list reference as given, and getAll returns that same list.
	 */
	private static ArrayList<Room> allRooms;
	private boolean isGoal;
	
	/**
	 * Keyed by name, so adding a second manipulable with the same name replaces the first.
	 */
	private HashMap<String, Manipulable> manipulable;
	/**
	 * Usables that fit this room when the room is used as a manipulable.
	 */
	private List<Usable> usable;

	public Room(String name, String description) {
		this(name, description, false);
		
	}
	
	/**
	 * A new room starts lit, with no exits, bag items, walkers or usables.
	 */
	public Room(String name, String description, boolean isGoal) {
		setName(name);
		setDescription(description);
		setBag(new Bag());
		setPlaces(new HashMap<Compas, Door>());
		setActors(new ArrayList<Actor>());
		setLightOn(true);
		setGoal(isGoal);
		manipulable = new HashMap<String, Manipulable>();
		usable = new ArrayList<Usable>();
	}




	public String getName() {
		return name;

	}



	public void setName(String name) {
		this.name = name;
	}



	public String getDescription() {
		return description;
	}



	public void setDescription(String description) {
		this.description = description;
	}


	public HashMap<Compas, Door> getPlaces() {
		return places;
	}



	private void setPlaces(HashMap<Compas, Door> places) {
		this.places = places;
	}

	/**
	 * Refuses a second north door, then inverseDoor makes the door's other room point back south;
	 * the south, east and west setters follow the same pattern with mirrored directions.
	 */
	public void setNorth(Door door) throws MapBuilderError {
		if (this.places.get(Compas.north)!=null) {
			throw new MapBuilderError(places, "The " + Compas.north + " door is already defined");
		}
		this.places.put(Compas.north, door); 
		door.inverseDoor(this, Compas.south);
	}

	public void setSouth(Door door) throws MapBuilderError {
		if (this.places.get(Compas.south)!=null) {
			throw new MapBuilderError(places, "The " + Compas.south + " door is already defined");
		}
		this.places.put(Compas.south, door); 
		door.inverseDoor(this, Compas.north);
	}

	public void setEast(Door door) throws MapBuilderError {
		if (this.places.get(Compas.east)!=null) {
			throw new MapBuilderError(places, "The " + Compas.east + " door is already defined");
		}
		this.places.put(Compas.east, door);
		door.inverseDoor(this, Compas.west);
	}

	public void setWest(Door door) throws MapBuilderError {
		if (this.places.get(Compas.west)!=null) {
			throw new MapBuilderError(places, "The " + Compas.west + " door is already defined");
		}
		this.places.put(Compas.west, door);
		door.inverseDoor(this, Compas.east);
	}
	
	/**
	 * Unlike the four compass setters, up and down replace an existing door instead of throwing.
	 */
	public void setUp(Door door) {
		this.places.put(Compas.up, door);
		door.inverseDoor(this, Compas.down);
	}
	
	public void setDown(Door door) {
		this.places.put(Compas.down, door);
		door.inverseDoor(this, Compas.up);
	}


	private boolean containRooms() {
		return !places.isEmpty();
	}



	public ArrayList<Actor> getRoomWalkers() {
		return actors;
	}

	private void setActors(ArrayList<Actor> actors) {
		this.actors = actors;
	}

	public void addWalker(Actor a) {
		getRoomWalkers().add(a);
	}

	private ArrayList<Compas> directions() {
		return new ArrayList<Compas>(places.keySet());
	}

	private HashMap<Compas, Door> where() {
		return places;
	}

	
	/**
	 * Null when no door is set in that direction.
	 */
	private Door getDoor(Compas position) {
		return places.get(position);
	}
	
	/**
	 * Finds the far side from the static current room, not from this instance; throws
	 * NullPointerException when pos has no door.
	 */
	private Room getPlace(Compas pos) {
		Door door = getDoor(pos);
		return door.getRoom(current);
	}

	public void setAsManipulable() {
		add(this);
	}

	/**
	 * A manipulable with an actor also puts that actor among the walkers; walkers is a list, so
	 * adding the same element again adds its actor a second time.
	 */
	public void add(Manipulable ele) {
		manipulable.put(ele.getName(), ele);
		Actor a = ele.getActor();
		if (a!=null) {
			addWalker(a);
		}
	}
	
	public Manipulable get(String ele) {
		return manipulable.get(ele);
	}

	/**
	 * Loose usables go into the bag, kept apart from the manipulable map.
	 */
	public void add(Usable ele) {
		getBag().add(ele);
	}

	public Usable remove(String ele) {
		return getBag().remove(ele);
	}

	private Bag getBag() {
		return bag;
	}

	private void setBag(Bag bag) {
		this.bag = bag;
	}

	private boolean contains(String element) {
		return getBag().contains(element);
	}

	private boolean canTakeElement(String element) {
		return bag.canTake(element);
	}

	/**
	 * Copies the bag's values in the TreeMap's key order, so changing the list does not change the
	 * bag.
	 */
	public List<Usable> getRoomElements() {
		TreeMap<String, Usable> elements = getBag().getElements();
		return new ArrayList<Usable>(elements.values());
	}

	/**
	 * take and let both act on the current room: take adds an element to it, and let removes one
	 * by name.
	 */
	public static void take(Usable ele) {
		current.add(ele);		
	}

	public static Usable let(String name) {
		return current.remove(name);
	}

	public static HashMap<Compas, Door> whereToGo() {
		return current.where();
	}

	public static ArrayList<Compas> directionsToGo() {
		return current.directions();
	}

	/**
	 * Moves current across the door at pos; if pos has no door, getPlace throws
	 * NullPointerException.
	 */
	public static void setCurrentRoom(Compas pos) {
		Room.setCurrent(current.getPlace(pos));
	}

	/**
	 * Checks Compas.contains first, so unknown text yields false without reaching valueOf.
	 */
	public static boolean canIGoTo(String option) {
		boolean canIGoTo;
		if (Compas.contains(option)) {
			Compas pos = Compas.valueOf(option);
			canIGoTo = Room.canIGoTo(pos);
		} else {
			canIGoTo = false;
		}
		return canIGoTo;
	}
	
	/**
	 * True when any door is set at pos, open or closed; whether it is open is checked separately
	 * by isOpened.
	 */
	public static boolean canIGoTo(Compas pos) {
		HashMap<Compas, Door> places = current.getPlaces();
		boolean result = places.containsKey(pos);
		return result;		
	}

	/**
	 * Once one walker is alive and dangerous, live stays true for the rest of the loop, so [alive
	 * dangerous, dead] gives true. No walkers gives false.
	 */
	private boolean shouldKill() {
		boolean live = false;
		for (Actor a : this.getRoomWalkers()) {
			if (live || (!a.isDeath() && a.isDangerous())) {
				live = true;
			} else {
				live = false;
			}
		}
		return live;
	}

	public static void setCurrent(Room room) {
		current = room;
	}

	public static boolean has(String element) {
		return current.contains(element);
	}

	public static String getRoomDescription() {
		return current.getDescription();
	}

	public static boolean canTake(String element) {
		return current.canTakeElement(element);
	}

	public static ArrayList<Actor> getWalkers() {
		return current.getRoomWalkers();
	}

	public static boolean hasElements() {
		return !current.getBag().isEmpty();
	}

	public static List<Usable> getElements() {
		return current.getRoomElements();
	}
	
	public static List<Manipulable> getManipulables() {
		return current.getRoomManipulables();
	}

	private ArrayList<Manipulable> getRoomManipulables() {
		return new ArrayList<Manipulable>(manipulable.values());
	}

	public static String getRoomName() {
		return current.getName();	
	}

	public static boolean hasRooms() {
		return current.containRooms();
	}

	public static void setAll(ArrayList<Room> col) {
		Room.allRooms = col;		
	}

	public static ArrayList<Room> getAll() {
		return Room.allRooms;
	}
	
	public static Manipulable getManipulable(String target) {
		return current.get(target);
	}

	public boolean isMoveable() {
		return false;
	}

	/**
	 * Marks u used first and then returns m's useIt result, which is false for both Door and Room;
	 * canBeUsedBy is not consulted here.
	 */
	public static boolean use(Usable u, Manipulable m) {
		u.useIt();
		return m.useIt();
	}

	/**
	 * A plain put called by Door.inverseDoor; it replaces any door already in that direction.
	 */
	public void setInverseDoor(Door door, Compas where) {
		places.put(where, door);
	}

	
	public static boolean isLightOn() {
		return current.isLightTurnedON();
	}
	
	public boolean isLightTurnedON() {
		return lightOn ;
	}

	private void setLightOn(boolean lightOn) {
		this.lightOn = lightOn;
	}

	/**
	 * Expects a direction that canIGoTo accepts; for a direction with no door, getDoor returns
	 * null.
	 */
	public static boolean isOpened(String option) {
		Compas pos = Compas.valueOf(option);
		return current.getDoor(pos).isOpened();
	}

	/**
	 * Judges only the walkers in the current room.
	 */
	public static boolean shouldKillSome(String option) {
		return current.shouldKill();
	}

	public void turnLightsOff() {
		this.setLightOn(false);
	}
	
	public void turnLightsOn() {
		this.setLightOn(true);
	}

	@Override
	public List<Usable> usableWith() {
		return usable ;
	}

	@Override
	public boolean canBeUsedBy(Usable element) {
		return usable.contains(element);
	}

	/**
	 * Reads the static current room's light through isLightOn, not this instance's field.
	 */
	@Override
	public boolean isUsed() {
		return isLightOn();
	}

	/**
	 * Turns this room's lights on and reports false.
	 */
	@Override
	public boolean useIt() {
		turnLightsOn();
		return false;
	}

	@Override
	public Actor getActor() {
		return null;
	}




	/**
	 * Appends each usable, then registers the room in its own manipulable map under its name, so
	 * get can find it.
	 */
	public void addUsableWith(Usable... u) {
		for (Usable usable : u) {
			this.usable.add(usable);
		}
		setAsManipulable();
	}

	public static Room getCurrent() {
		return current;
	}

	public boolean isGoal() {
		return isGoal;
	}

	public void setGoal(boolean isGoal) {
		this.isGoal = isGoal;
	}

	/**
	 * Reads the goal field of the current room directly.
	 */
	public static boolean isCurrentGoal() {
		return current.isGoal;
	}

}
