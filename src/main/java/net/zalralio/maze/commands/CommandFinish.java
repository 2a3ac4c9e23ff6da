/*
 * Hidden '_finish' command, run by go and use: it runs lapse so the elapsed time prints before the
 * finish message, then returns true.
 */
package net.zalralio.maze.commands;

import android.content.Context;

import net.zalralio.maze.IOhelper.OutputHelper;
import net.zalralio.maze.lite2.R;

/**
 * The command to finish the game
 *
 */
public class CommandFinish extends Command {

	public CommandFinish() {
		super("_finish","Finish the game", true,true);
		
	}
	@Override
	public boolean execute(String cmdline,Context c) {
		Command.execute(c,"lapse","");
		OutputHelper.show(c.getString(R.string.app_messages_exit_finish));
		return true;
	}

	
}
