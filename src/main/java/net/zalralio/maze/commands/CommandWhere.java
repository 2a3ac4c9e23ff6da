/*
 * Describes the current room and, when it is lit, each exit with its direction, door and
 * destination; a dark room or one without exits prints a single message instead.
 */
package net.zalralio.maze.commands;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import net.zalralio.maze.IOhelper.OutputHelper;
import net.zalralio.maze.lite2.R;
import net.zalralio.maze.model.objects.Door;
import net.zalralio.maze.model.places.Room;
import net.zalralio.maze.model.util.Compas;

/**
 * This implements the where command
 * 
 * 
 */
public class CommandWhere extends Command {

	public CommandWhere() {
		super("where", "Use 'where' to know where to go");

	}

	@Override
	public boolean execute(String cmdline, Context c) {
		OutputHelper.show(String.format(
				c.getString(R.string.app_messages_room_where),
				Room.getRoomName(), Room.getRoomDescription()));

		if (Room.isLightOn()) {
			if (Room.hasRooms()) {
				OutputHelper.show(c
						.getString(R.string.app_messages_room_where_go));
				HashMap<Compas, Door> places = Room.whereToGo();
				// HashMap order is unspecified, so exits may be listed in any order.
				for (Map.Entry<Compas, Door> w : places.entrySet()) {
					Door door = w.getValue();
					Compas direction = w.getKey();
					// getRoom is given the current room so the door returns the room on its far
					// side.
					Room toGo = door.getRoom(Room.getCurrent());
					String place = Compas.getName(c,direction);
					// Each line reads '-', the localized direction, ' -> ', the door name, the
					// localized 'to' word and the destination; a closed door adds its closed label
					// and the getKeysName text in parentheses, while an open door adds nothing.
					String destination = "-"
							+ place
							+ " -> "
							+ door.getName()
							+ " "
							+ c.getString(R.string.dialog_message_to)
							+ " "
							+ toGo.getName()
							+ (door.isOpened() ? "" : " ("
									+ c.getString(R.string.dialog_message_door_closed)
									+ " " + door.getKeysName() + ") ");
					OutputHelper.show(destination);
				}

			} else {
				OutputHelper.show(c
						.getString(R.string.app_messages_room_nowhere));
			}
		} else {
			OutputHelper.show(c.getString(R.string.app_messages_room_dark));
		}
		OutputHelper.br();
		return false;
	}

}
