/*
 * Lists who is in the current room: when lit, a header, the user first as '-' plus the formatted
 * you message, then each walker as '-name: description' with a dead marker after the name; a dark
 * room prints only the dark message.
 */
package net.zalralio.maze.commands;

import android.content.Context;

import java.util.ArrayList;

import net.zalralio.maze.IOhelper.OutputHelper;
import net.zalralio.maze.lite2.R;
import net.zalralio.maze.model.places.Room;
import net.zalralio.maze.model.walkers.Actor;
import net.zalralio.maze.model.walkers.User;

/**
 * This is the who command
 * 
 *
 */

public class CommandWho extends Command {

	public CommandWho() {
		super("who", "This command shows 'who' is in the current room");

	}

	@Override
	public boolean execute(String cmdline, Context c) {
		if (Room.isLightOn()) {
			// Shows the current user description
			String you = String.format(c.getString(R.string.app_messages_user_you),User.getUserName());
			OutputHelper.show(c.getString(R.string.app_messages_room_walkers));
			ArrayList<Actor> walkers = Room.getWalkers();
			OutputHelper.show("-" + you);
			for (Actor w : walkers) {
				// A dead walker stays listed, e.g. '-Guard (<dead label>): description', so
				// isDeath only adds the marker.
				OutputHelper.show("-"
						+ w.getName()
						+ ((w.isDeath()) ? " ("
								+ c.getString(R.string.app_messages_room_walker_dead)
								+ ")" : "") + ": " + w.getDescription());
			}

		} else {
			OutputHelper.show(c.getString(R.string.app_messages_room_dark));
		}
		OutputHelper.br();
		return false;
	}

}
