/*
 * A dangerous enemy that is never the goal; the given items are the ones usable on it.
 */
package net.zalralio.maze.model.walkers;

import net.zalralio.maze.model.objects.Usable;

public class Goblin extends Enemy {
	
	public Goblin(String name, String description, Usable ...vulnerable) {
		super(description,name,false,vulnerable);
	}
	@Override
	public boolean isDangerous() {
		return true;
	}

}
