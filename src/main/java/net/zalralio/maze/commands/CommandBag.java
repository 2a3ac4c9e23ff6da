/*
 * Lists what the current user carries: a header, then one '-name: description' line per bag item,
 * followed by a blank line.
 */
package net.zalralio.maze.commands;

import android.content.Context;

import java.util.List;

import net.zalralio.maze.IOhelper.OutputHelper;
import net.zalralio.maze.lite2.R;
import net.zalralio.maze.model.objects.Usable;
import net.zalralio.maze.model.walkers.User;

/**
 * This implements the bag command
 * 
 * 
 **/
public class CommandBag extends Command {

	public CommandBag() {
		super("bag", "Use 'bag' to show the content of the bag");
	}

	@Override
	public boolean execute(String cmdline, Context c) {
		OutputHelper.show(c.getString(R.string.app_messages_bag_elements));

		// An empty bag prints the nothing-here message instead of an empty list.
		if (!User.currentHasElements()) {
			OutputHelper.show(c.getString(R.string.dialog_message_nothing_here));
		} else {
			List<Usable> elements = User.getCurrentBagElements();
			for (Usable e : elements)
				OutputHelper.show("-" + e.getName() + ": "
						+ e.getDescription());

		}
		OutputHelper.br();
		return false;
	}

}
