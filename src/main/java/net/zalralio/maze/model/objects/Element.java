/*
 * Models a thing that can be carried or left fixed, and that can be spent on a manipulable: useIt
 * marks it used, and the reusable flag is kept for callers to read. Every constructor ends in the
 * five-argument one, which starts the element unused.
 */
package net.zalralio.maze.model.objects;

public class Element implements Item, Usable {

	private String description;
	private boolean moveable;
	private boolean used;
	private String name;
	private boolean reUsable;

	/**
	 * Defaults to not reusable.
	 */
	public Element(String name, String description, boolean moveable) {
		this(null, name, description, moveable, false);
	}
	
	public Element(String name, String description, boolean moveable, boolean reUsable) {
		this(null, name, description, moveable, reUsable);
	}

	/**
	 * Defaults to moveable and, through the chained constructor, to not reusable.
	 */
	public Element(String name, String description) {
		this(name, description, true);
	}

	public Element(Manipulable element, String name, String description, boolean moveable, boolean reUsable) {
		setName(name);
		setDescription(description);
		setMoveable(moveable);
		// A new element starts unused, whether or not it is reusable.
		used = false;
		setReUsable(reUsable);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getDescription() {
		return description;
	}



	public void setName(String name) {
		this.name = name;
	}

	public void setDescription(String description) {
		this.description = description;
	}




	public boolean isMoveable() {
		return moveable;
	}


	public void setMoveable(boolean moveable) {
		this.moveable = moveable;
	}

	/**
	 * Sets the used flag; no method here clears it.
	 */
	public void useIt() {
		this.used = true;
	}
	
	public boolean isUsed() {
		return used;
	}

	public boolean isReUsable() {
		return reUsable;
	}

	public void setReUsable(boolean value) {
		this.reUsable = value;
	}
	

}
