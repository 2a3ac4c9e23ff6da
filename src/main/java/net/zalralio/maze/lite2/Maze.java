package net.zalralio.maze.lite2;

/**
 * The level in play: LevelActivity sets its texts, IntroActivity and MazeActivity show them.
 */
public class Maze {

	public static String goal;
	public static String intro;
}
