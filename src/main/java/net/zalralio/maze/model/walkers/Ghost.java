/*
 * A harmless enemy that is never the goal and has no items usable on it.
 */
package net.zalralio.maze.model.walkers;

public class Ghost extends Enemy {

	public Ghost(String name, String description) {
		super(description, name, false);
	}

	@Override
	public boolean isDangerous() {
		return false;
	}

}
