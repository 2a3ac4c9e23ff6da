/*
 * Base for the maze's creatures: it stores a name, a description, the items that can be used on it
 * and a goal flag, and leaves isDangerous to subclasses. useIt marks the enemy dead, so isUsed and
 * isDeath become true, and its return value reports whether this kill is the goal.
 */
package net.zalralio.maze.model.walkers;

import java.util.Arrays;
import java.util.List;

import net.zalralio.maze.model.objects.Manipulable;
import net.zalralio.maze.model.objects.Usable;

public abstract class Enemy implements Actor, Manipulable {
	
	private boolean death; 
	private String description;
	private List<Usable> vulnerableTo;
	private String name;
	private boolean isGoal;

	public Enemy(String description, Usable ...vulnerableTo ) {
		// Without a name the enemy is called "enemy" and is not the goal.
		this(description, "enemy", false, vulnerableTo);
	}
	
	/**
	 * Specify a name for this enemy
	 * @param description 
	 * @param name
	 * @param vulnerableTo
	 */
	public Enemy(String description, String name, boolean isGoal, Usable ...vulnerableTo ) {
		this.name = name;
		this.description = description;
		this.vulnerableTo = Arrays.asList(vulnerableTo);
		this.isGoal = isGoal;
	}
	
	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getDescription() {
		return this.description;
	}

	@Override
	public List<Usable> usableWith() {
		return getVulnerable();
	}

	@Override
	public boolean canBeUsedBy(Usable element) {
		return getVulnerable().contains(element);
	}

	@Override
	public boolean isUsed() {
		return isDeath();
	}
	
	@Override
	public boolean useIt() {
		setDeath(true);
		return this.isGoal;
	}
	
	private List<Usable> getVulnerable() {
		return vulnerableTo;
	}
	
	@Override
	public boolean isDeath() {
		return this.death;
	}
	
	private void setDeath(boolean death) {
		this.death = death;
	}

	@Override
	public Actor getActor() {
		return this;
	}

}
