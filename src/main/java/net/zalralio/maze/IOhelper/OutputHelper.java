/*
 * Static front that forwards each call to the one Output given to init, which must run before any
 * other call.
 */
package net.zalralio.maze.IOhelper;

public class OutputHelper {
	
	private static Output wrapper;

	public static void init(Output wrapper){
		OutputHelper.wrapper=wrapper;
	}
	
	public static void show(Character s){
		wrapper.show(s);
	}
	
	public static void show(String... s){
		wrapper.show(s);
	}
	
	public static void br(){
		wrapper.br();
	}

}
