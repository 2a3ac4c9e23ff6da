/*
 * Moves the user toward the direction in cmdline only if Room reports an exit there, an open door
 * and no walker to deal with; each failure prints a message, listing walkers via who or exits via
 * where. After a move, a true result from User.currentGo runs _finish, otherwise where describes
 * the new room.
 */
package net.zalralio.maze.commands;

import android.content.Context;

import net.zalralio.maze.IOhelper.OutputHelper;
import net.zalralio.maze.lite2.R;
import net.zalralio.maze.model.places.Room;
import net.zalralio.maze.model.util.Compas;
import net.zalralio.maze.model.walkers.User;

/**
 * This implements the go command
 * 
 */
public class CommandGo extends Command {

	public CommandGo() {
		super(
				"go",
				"Use 'go [DIRECTION]' to go to some place like: North, South, East, West, Up, Down");
	}

	@Override
	public boolean execute(String cmdline, Context c) {
		if (Room.canIGoTo(cmdline)) {
			if (Room.isOpened(cmdline)) {
				if (!Room.shouldKillSome(cmdline)) {
					if (User.currentGo(cmdline))
						Command.execute(c,"_finish", "");
					else
						Command.execute(c,"where", "");
				} else {
					OutputHelper
							.show(c.getString(R.string.app_messages_room_enemies));
					Command.execute(c,"who", "");
				}
			} else {
				// Compas.valueOf needs the exact constant name and throws IllegalArgumentException
				// otherwise.
				String direction = Compas.getName(c,Compas.valueOf(cmdline));
				OutputHelper
						.show(String
								.format(c.getString(R.string.app_messages_room_closed)
										+ "\n", direction));
			}

		} else {
			OutputHelper.show(c.getString(R.string.dialog_message_not_posible));
			Command.execute(c,"where", "");
		}

		return false;
	}

}
