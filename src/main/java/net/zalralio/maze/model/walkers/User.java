/*
 * Holds the player's name and bag of items behind one static current instance, and each public
 * static method forwards to a private method on that instance. setCurrent must run before any
 * other static call, because each of them dereferences current. Items are taken into, looked up in
 * and dropped from the bag by name, and moving changes the current room by compass direction.
 */
package net.zalralio.maze.model.walkers;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import net.zalralio.maze.model.objects.Usable;
import net.zalralio.maze.model.places.Room;
import net.zalralio.maze.model.util.Bag;
import net.zalralio.maze.model.util.Compas;

/**
 * The user that play the game
 * Walker is the subject of the action => the player
 * 
 */
public class User {

	/**
	 * Shared by every static method; null until setCurrent is called.
	 */
	private static User current;
	
	private String name;
	private Bag bag = new Bag();
	
	private String getName() {
		return name;
	}
	private void setName(String name) {
		this.name = name;
	}
	
	/**
	 * Check if the user has the element in the bag
	 * @return
	 */
	private boolean has(String element) {
		return this.getBag().contains(element);
	}
	
	/**
	 * Get the element from the bag
	 * @return
	 */
	private Usable giveMe(String element) {
		return this.getBag().get(element);
	}
	
	
	/**
	 * Remove element 
	 * @param element
	 */
	private void drop(String element ) {
		this.getBag().remove(element);
	}
	
	private List<Usable> getBagElements() {
		TreeMap<String,Usable> elements = this.getBag().getElements();		
		// Returns a new list in the bag's sorted key order, so adding to it or removing from it
		// does not change the bag.
		return new ArrayList<Usable>(elements.values());
	}
	
	private boolean hasElements() {
		return !this.getBag().isEmpty();
	}
	
	/**
	 * Take an element
	 * @param element
	 */
	private void take(Usable element) {
		this.getBag().add(element);	
	}
	
	private boolean go(String option) {
		// The option must match a constant name exactly, such as "north"; otherwise valueOf throws
		// IllegalArgumentException.
		Room.setCurrentRoom(Compas.valueOf(option));
		return Room.isCurrentGoal();
	}

	
	private Bag getBag() {
		return bag;
	}



	
	
	
	public static void setUserName(String name) {
		current.setName(name);
	}
	public static String getUserName() {
		return current.getName();
	}
	public static void setCurrent(User user) {
		current = user;
	}
	public static boolean currentHasElements() {
		return current.hasElements();
	}
	public static List<Usable> getCurrentBagElements(){
		return current.getBagElements();
	}
	public static boolean currentGo(String option) {
		return current.go(option);
	}
	public static boolean currentHas(String element) {
		return current.has(element);
	}
	public static Usable currentGiveMe(String element) {
		return current.giveMe(element);
	}
	public static void currentDrop(String element) {
		current.drop(element);
	}
	public static void currentTake(Usable element) {
		current.take(element);
	}
	
	
	
}
