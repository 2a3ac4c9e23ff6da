/*
 * Keeps the player's items in a map keyed by a normalized name, so every lookup, add and remove
 * first trims the name and uppercases it with the device's default locale; for example " key " and
 * "Key" both map to "KEY".
 */
package net.zalralio.maze.model.util;

import java.util.Locale;
import java.util.TreeMap;

import net.zalralio.maze.model.objects.Usable;

public class Bag {
	
	private TreeMap<String, Usable> elements = new TreeMap<String, Usable>();

	public boolean contains(String element) {
		return elements.containsKey(normalize(element));
	}

	/**
	 * Just the name, trimmed and in uppercase
	 * @param element
	 * @return
	 */
	private String normalize(String element) {
		return element.trim().toUpperCase(Locale.getDefault());
	}

	public void add(Usable element) {
		// A second item whose name normalizes to the same key replaces the first.
		elements.put(normalize(element.getName()), element);		
	}

	public Usable remove(String element) {
		return this.elements.remove(normalize(element));
	}

	public void empty() {
		this.elements.clear();		
	}

	public Usable get(String name) {
		return this.elements.get(normalize(name));		
	}

	public boolean canTake(String name) {
		return (this.elements.get(normalize(name)).isMoveable());		
	}

	public boolean isEmpty() {
		return this.elements.isEmpty();
	}

    public TreeMap<String, Usable> getElements() {
        return elements;
    }
}
