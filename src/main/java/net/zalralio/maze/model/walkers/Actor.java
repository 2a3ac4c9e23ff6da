/*
 * Marks an actor that can be dead and may be dangerous.
 */
package net.zalralio.maze.model.walkers;

import net.zalralio.maze.model.Details;

public interface Actor extends Details { 

	boolean isDeath();

	boolean isDangerous();
	
}
