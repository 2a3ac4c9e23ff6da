/*
 * Registered as 'exit' with its result flag set; prints the coward farewell message and returns
 * true, which among the other commands only _finish also returns.
 */
package net.zalralio.maze.commands;

import android.content.Context;

import net.zalralio.maze.IOhelper.OutputHelper;
import net.zalralio.maze.lite2.R;

/**
 * The command to quit the game
 *
 */
public class CommandExit extends Command {

	public CommandExit() {
		super("exit","To exit the game",true);
		
	}
	@Override
	public boolean execute(String cmdline,Context c) {
		OutputHelper.show(c.getString(R.string.app_messages_exit_coward));
		return true;
	}

	
}
