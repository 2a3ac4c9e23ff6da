/*
 * Adds to Details whether the thing can be moved.
 */
package net.zalralio.maze.model.objects;

import net.zalralio.maze.model.Details;

public interface Item extends Details{

	boolean isMoveable();
}
