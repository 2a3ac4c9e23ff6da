/*
 * Links two rooms with a door that either starts open or stays closed until one of its listed keys
 * is offered to open. When a room's direction setters call inverseDoor, the room on the far side
 * records the same door under the opposite direction. getRoom then gives whichever room lies
 * across from the caller's room. A door built with keys also adds itself to both rooms'
 * manipulable maps, keyed by its name.
 */
package net.zalralio.maze.model.objects;

import java.util.Arrays;
import java.util.List;

import net.zalralio.maze.model.places.Room;
import net.zalralio.maze.model.util.Compas;
import net.zalralio.maze.model.walkers.Actor;

public class Door implements Manipulable, Item {

	private String name;

	private Room room1;
	private Room room2;
	private boolean opened;

	private List<Usable> keys;

	/**
	 * keys is a fixed-size view of the varargs array; the door starts closed, and only when there
	 * is at least one key is it added to both rooms.
	 */
	public Door(String name, Room room1, Room room2, Usable... keys) {
		this.setRoom1(room1);
		this.setRoom2(room2);
		this.setOpened(false);
		this.keys = Arrays.asList(keys);
		setName(name);
		if (!this.keys.isEmpty()) {
			room1.add(this);
			room2.add(this);
		}
	}
	
	/**
	 * Passes an empty key array, so the door is not added to either room, then marks it open.
	 */
	public Door(String name, Room room1, Room room2) {
		this(name, room1, room2, new Usable[]{});
		setOpened(true);
	}

	private Room getRoom1() {
		return room1;
	}

	public void setRoom1(Room room1) {
		this.room1 = room1;
	}

	private Room getRoom2() {
		return room2;
		
	}

	public void setRoom2(Room room2) {
		this.room2 = room2;
	}

	public boolean isOpened() {
		return opened;
	}

	public void setOpened(boolean opened) {
		this.opened = opened;
	}
	
	
	public void open(Element key) {
		if (canBeUsedBy(key)) {
			this.setOpened(true);
		}
	}
	
	
	/**
	 * Returns room2 when current equals room1 and room1 otherwise, so a room on neither side also
	 * gets room1.
	 */
	public Room getRoom(Room current) {
		return this.getRoom1().equals(current) ? this.getRoom2() : this.getRoom1();
	}
	
	@Override
	public List<Usable> usableWith() {
		return keys;
	}

	@Override
	public boolean canBeUsedBy(Usable element) {
		return keys.contains(element);
	}
	@Override
	public boolean isUsed() {
		return this.isOpened();
	}

	@Override
	public boolean useIt() {
		// Opens without looking at any key and reports false.
		this.setOpened(true);
		return false;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getDescription() {
		return null;
	}

	public boolean isMoveable() {
		return false;
	}

	/**
	 * Stores this door in the room across from room, under the direction where, replacing any door
	 * already there.
	 */
	public void inverseDoor(Room room, Compas where) {
		Room nextRoom = getRoom(room);
		nextRoom.setInverseDoor(this, where);
	}

	@Override
	public Actor getActor() {
		return null;
	}

	public void setName(String name) {
		this.name = name;
		
	}
	
	/**
	 * One key A gives "A"; keys A and B give "A | B | ", because the separator is removed only
	 * when there is at most one key; no keys give "".
	 */
	public String getKeysName() {
		String names = "";
		for (Usable usable : keys) {
			names+= usable.getName()+ " | ";
		}
		if (keys.size()<=1) {
			names = names.replace(" | ", "");
		}
		return names;
	}

	@Override
	public String toString() {
		return "Door [room1=" + room1.getName() + ", room2=" + room2.getName() + "]";
	}


}
