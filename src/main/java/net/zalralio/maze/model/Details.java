/*
 * Common contract for any maze thing that has a name and a description.
 */
package net.zalralio.maze.model;

public interface Details {
	
	String getName();
	String getDescription();
}
