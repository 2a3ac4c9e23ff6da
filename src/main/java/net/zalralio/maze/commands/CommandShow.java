/*
 * Lists the items in the current room under a header, one '-name: description' line each, ending
 * with a blank line.
 */
package net.zalralio.maze.commands;

import android.content.Context;

import java.util.List;

import net.zalralio.maze.IOhelper.OutputHelper;
import net.zalralio.maze.lite2.R;
import net.zalralio.maze.model.objects.Usable;
import net.zalralio.maze.model.places.Room;

/**
 * This implements the show command
 * 
 * 
 */

public class CommandShow extends Command {

	public CommandShow() {
		super("show",
				"Use 'show' in order to show all the elements into the current room");

	}

	@Override
	public boolean execute(String cmdline, Context c) {
		OutputHelper.show(c.getString(R.string.app_messages_room_elements));

		// With the light off the dark-room message is printed even when the room holds items, so
		// nothing is revealed.
		if (Room.isLightOn()) {
			// An empty lit room prints the nothing-here message.
			if (!Room.hasElements()) {
				OutputHelper.show(c
						.getString(R.string.dialog_message_nothing_here));
			} else {
				List<Usable> elements = Room.getElements();
				for (Usable e : elements)
					OutputHelper.show("-" + e.getName() + ": "
							+ e.getDescription());
			}
		} else {
			OutputHelper.show(c.getString(R.string.app_messages_room_dark));
		}
		OutputHelper.br();
		return false;
	}

}
