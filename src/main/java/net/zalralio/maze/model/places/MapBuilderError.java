/*
 * Checked exception raised when a room gets a second door in one direction; it carries that room's
 * live direction-to-door map for inspection.
 */
package net.zalralio.maze.model.places;

import java.util.HashMap;

import net.zalralio.maze.model.objects.Door;
import net.zalralio.maze.model.util.Compas;

public class MapBuilderError extends Exception {

	private static final long serialVersionUID = 1L;
	private HashMap<Compas, Door> places;
	
	public MapBuilderError(HashMap<Compas, Door> places, String string) {
		super(string);
		setPlaces(places);
	}

	public HashMap<Compas, Door> getPlaces() {
		return places;
	}

	public void setPlaces(HashMap<Compas, Door> places) {
		this.places = places;
	}
}
