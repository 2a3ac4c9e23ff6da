/*
 * Text sink for the game: lines, single characters and line breaks.
 */
package net.zalralio.maze.IOhelper;

public interface Output {
	
	public void show(String... args);
	
	public void br();
	
	public void show(Character c);

}
