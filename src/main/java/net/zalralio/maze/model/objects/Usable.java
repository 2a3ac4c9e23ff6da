/*
 * Item that is spent by use, with a reusable flag that can be read and set.
 */
package net.zalralio.maze.model.objects;

import net.zalralio.maze.model.Details;

public interface Usable extends Item, Details {
	
	boolean isUsed();

	void useIt();

	boolean isReUsable();

	void setReUsable(boolean value);

}
