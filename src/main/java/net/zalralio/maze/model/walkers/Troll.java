/*
 * A dangerous enemy that, unlike most others, may be the goal; the given items are the ones usable
 * on it.
 */
package net.zalralio.maze.model.walkers;

import net.zalralio.maze.model.objects.Usable;

public class Troll extends Enemy {
	
	public Troll(String name, String description, boolean isGoal, Usable ...vulnerable) {
		super(description, name, isGoal, vulnerable);
	}

	@Override
	public boolean isDangerous() {
		return true;
	}
}
