/*
 * Moves a room item named by cmdline into the user's bag when Room allows taking it; a name Room
 * does not have falls back to the show listing.
 */
package net.zalralio.maze.commands;

import android.content.Context;

import net.zalralio.maze.IOhelper.OutputHelper;
import net.zalralio.maze.lite2.R;
import net.zalralio.maze.model.places.Room;
import net.zalralio.maze.model.walkers.User;

/**
 * This implements the take command
 * 
 *
 */
public class CommandTake extends Command{

	
	public CommandTake(){
		super("take","Use 'take [ELEMENT]' to get the ELEMENT into your bag");
	}
	
	@Override
	public boolean execute(String cmdline,Context c) {
		
		if (Room.has(cmdline))
		{	
			// When canTake refuses, only the too-big message is shown and Room.let is never
			// called.
			if (Room.canTake(cmdline)){
				User.currentTake(Room.let(cmdline));	
				OutputHelper.show(String.format(c.getString(R.string.app_messages_bag_take), cmdline));
			} else{
				OutputHelper.show(c.getString(R.string.app_messages_element_big));
			}
			OutputHelper.br();
		}
		else
		{
			Command.execute(c,"show","");
		}
		return false;
	}

	
}
