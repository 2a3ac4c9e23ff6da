/*
 * Prints the time from MazeActivity.getLapse, treated as milliseconds, as hours, minutes and
 * seconds.
 */
package net.zalralio.maze.commands;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import net.zalralio.maze.IOhelper.OutputHelper;
import net.zalralio.maze.MazeActivity;
import net.zalralio.maze.lite2.R;

/**
 * This gets the time of playing
 * 
 * 
 */

public class CommandLapse extends Command {

	public CommandLapse() {
		super("lapse", "Use 'lapse' to show the lapse time");
	}

	@Override
	public boolean execute(String cmdline, Context c) {
		long ellapse = MazeActivity.getLapse();

		long hours = TimeUnit.MILLISECONDS.toHours(ellapse);
		// Each unit is subtracted before the next is taken, e.g. 3,723,500 ms gives 1 h, then 2
		// min from the remaining 123,500, then 3 sec; the leftover 500 ms are dropped and hours
		// are not wrapped at 24.
		ellapse -= TimeUnit.HOURS.toMillis(hours);
		long minutes = TimeUnit.MILLISECONDS.toMinutes(ellapse);
		ellapse -= TimeUnit.MINUTES.toMillis(minutes);
		long seconds = TimeUnit.MILLISECONDS.toSeconds(ellapse);

		String lapse = String.format("%d h %d min, %d sec", hours, minutes,
				seconds);
		OutputHelper.show(c.getString(R.string.app_messages_time) + " " + lapse);
		OutputHelper.br();

		return false;
	}

}
