package net.zalralio.maze.commands;

import android.content.Context;

import net.zalralio.maze.IOhelper.OutputHelper;

/**
 * The command run for a name no other command has: it lists the commands the player can use
 *
 */
public class CommandUnknown extends Command {

	public CommandUnknown() {
		super("unknown", "Shows the commands you can use", false, true);

	}

	@Override
	public boolean execute(String cmdline, Context c) {
		// Hidden commands, this one and "_finish", are left out of the list.
		for (Command command : Command.getCommandNames()) {
			if (!command.isHidden()) {
				OutputHelper.show("-" + command.getName() + ": "
						+ command.getDescription());
			}
		}
		OutputHelper.br();
		return false;
	}

}
