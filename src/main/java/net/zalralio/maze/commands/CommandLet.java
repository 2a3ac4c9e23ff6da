/*
 * Drops a bag item named by cmdline into the current room and reports it with the room's name; an
 * unknown name shows the bag contents instead.
 */
package net.zalralio.maze.commands;

import android.content.Context;

import net.zalralio.maze.IOhelper.OutputHelper;
import net.zalralio.maze.lite2.R;
import net.zalralio.maze.model.objects.Usable;
import net.zalralio.maze.model.places.Room;
import net.zalralio.maze.model.walkers.User;

/**
 * This implements the leave command
 * 
 *
 */
public class CommandLet extends Command{

	public CommandLet() {
		super("let","Use 'let [ELEMENT]' to drop the ELEMENT into the current room");
		
	}

	@Override
	public boolean execute(String cmdline,Context c) {
		//check if the element is into the bag
		if (User.currentHas(cmdline)) {
			// The item is fetched before currentDrop so the same object the bag held is passed to
			// Room.take.
			Usable ele = User.currentGiveMe(cmdline);
			Room.take(ele);
			User.currentDrop(cmdline);
			OutputHelper.show(String.format(c.getString(R.string.app_messages_room_let), cmdline,Room.getRoomName()));
			OutputHelper.br();
		} else {
			Command.execute(c,"bag","");
		}
		return false;
	}

	
}
