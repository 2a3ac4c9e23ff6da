/*
 * An enemy whose danger and goal status are both chosen by the caller, unlike the subclasses with
 * fixed values.
 */
package net.zalralio.maze.model.walkers;

import net.zalralio.maze.model.objects.Usable;

public class Guy extends Enemy {

	private boolean dangerous;

	public Guy(String description, String name) {
		// Defaults to harmless and not the goal, and through the next constructor to having no
		// items usable on it.
		this(description,name,false,false);
	}

	public Guy(String description, String name, boolean isGoal, boolean isDangerous) {
		this(description,name,isGoal, isDangerous, new Usable[]{});
	}
	
	/**
	 * 
	 * @param description
	 * @param name
	 * @param dangerous
	 * @param usable
	 */
	public Guy(String description, String name, boolean isGoal, boolean dangerous, Usable ... usable) {
		super(description, name, isGoal, usable);
		setDangerous(dangerous);
	}
	
	@Override
	public boolean isDangerous() {
		return dangerous;
	}

	private void setDangerous(boolean dangerous) {
		this.dangerous = dangerous;
	}


}
