/*
 * Runs where, show, bag, who and lapse in that order to print the whole situation at once; their
 * results are ignored and it always returns false.
 */
package net.zalralio.maze.commands;

import android.content.Context;

/**
 * This implements a command for showing more game details
 * 
 *
 */

public class CommandMore extends Command{

	public CommandMore() {
		super("more","This command will show more details about the current situation");
		
	}

	@Override
	public boolean execute(String cmdline,Context c) {
		Command.execute(c,"where","");
		Command.execute(c,"show","");
		Command.execute(c,"bag","");
		Command.execute(c,"who","");
		Command.execute(c,"lapse","");
		return false;
	}

}
