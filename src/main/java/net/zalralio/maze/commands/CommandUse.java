/*
 * Applies a bag item to a target in the current room: if the target accepts it, a success message
 * prints, a non-reusable item leaves the bag, and a true result from Room.use runs _finish;
 * otherwise the unused message names both.
 */
package net.zalralio.maze.commands;

import android.content.Context;

import net.zalralio.maze.IOhelper.OutputHelper;
import net.zalralio.maze.lite2.R;
import net.zalralio.maze.model.objects.Manipulable;
import net.zalralio.maze.model.objects.Usable;
import net.zalralio.maze.model.places.Room;
import net.zalralio.maze.model.walkers.User;

/**
 * This implements the use command
 * 
 * 
 */

public class CommandUse extends Command {

	public CommandUse() {
		super(
				"use",
				"Use 'use [ELEMENT] with [DOOR|WALKER|ELEMENT|ROOMNAME]'. The ELEMENT should be in your bag");
	}

	@Override
	public boolean execute(String cmdline, Context c) {

		// cmdline must join item and target with a colon, e.g. 'key:door' gives useName 'key' and
		// affected 'door'; without a colon cmds[1] throws ArrayIndexOutOfBoundsException.
		String[] cmds = cmdline.split(":");
		String useName = cmds[0];
		String affected = cmds[1];
		Manipulable target = Room.getManipulable(affected);
		Usable use = User.currentGiveMe(useName);

		boolean used = false;
		if (target != null){
			used = (target.canBeUsedBy(use));
		}
			
		if (used) {
			OutputHelper.show(String.format(c.getString(R.string.app_messages_element_used), useName));
			OutputHelper.br();
			if (!use.isReUsable()) {
				User.currentDrop(useName);
			}
			if (Room.use(use, target)) {
				Command.execute(c,"_finish", "");
			}

		} else {
			OutputHelper.show(String.format(
					c.getString(R.string.app_messages_element_unused), useName,
					affected));
		}

		return false;
	}

}
