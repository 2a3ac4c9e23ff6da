/*
 * Holds the C2D_MESSAGE permission name as a compile-time string constant.
 */
package net.zalralio.maze.lite2;

public final class Manifest {
	
	public static final class permission {
		
		public static final String C2D_MESSAGE = "net.zalralio.maze.lite2.permission.C2D_MESSAGE";
	}


}
