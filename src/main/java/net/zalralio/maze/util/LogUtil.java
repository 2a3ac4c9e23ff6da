/*
 * Writes debug, error and info messages to the Android log under one tag, and puts a fixed text in
 * place of a null message.
 */
package net.zalralio.maze.util;

import android.util.Log;

public class LogUtil {
	
	private final static String TAG = "MazeLog";

	public static void debug(String message) {
		if (message == null) {
			message = "Unable to get a debug message";
		}
		Log.d(TAG, message);
	}

	public static void error(String message) {
		if (message == null) {
			message = "General Error. Unable to get a better error";
		}
		Log.e(TAG, message);
	}

	public static void info(String message) {
		if (message == null) {
			message = "General Error. Unable to get a better error";
		}
		Log.i(TAG, message);
	}

}
