package net.zalralio.maze.util;

import java.util.Locale;

/**
 * Miscellaneous constants 
 */
public class Constants {

	/** 
	 * The symbol for copyright used if you have icu support in your system.
	 * 
	 * @see Constants#DEGREE
	 */
	public static final String COPYRIGHT = "\u00A9"; 
	
	public static final String DEGREE = "\u00B0";



	/**
	 * Storage Preferences
	 */
	public static String _PREF_NEW_PREFER_CREATED_KEY = "_prefCreated_1.0.0";
	/**
	 * The version suffix is part of the key. Changing it makes previously stored values read as
	 * unset.
	 */
	public static String _PREF_SHOW_NEW_CHANGES_KEY = "_prefChanges_1.0.5";
	public static String _PREF_ACCEPT_RULES_KEY = "_prefRules_1.0.0";



    public static final int _MAX_CACHE_SIZE = 1000;

	/**
	 * The language is fixed at class load, so a later locale change keeps the old name.
	 */
	public static final String ALERT_NAME = "ALERT_MAZE_KILLTHETROLL_"+Locale.getDefault().getLanguage();


}
