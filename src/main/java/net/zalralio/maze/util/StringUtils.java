package net.zalralio.maze.util;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Utility methods for fix the date string translations
 */
public class StringUtils {
	
	/**
	 * Read once at class load, so later changes to the default locale are not reflected.
	 */
	final private static String[] months = new DateFormatSymbols(Locale.getDefault()).getMonths();
	final private static String[] monthsShort = new DateFormatSymbols(Locale.getDefault()).getShortMonths();
	final private static String[] weekDays = new DateFormatSymbols(Locale.getDefault()).getWeekdays();
	final private static String[] weekDaysShort = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
	
	/**
	 * These DateFormat instances are shared and not thread-safe. Callers on several threads must
	 * synchronize.
	 */
	private static DateFormat dateFormatDay = new SimpleDateFormat("MMM dd", Locale.getDefault());
	private static DateFormat dateFormatDayName = new SimpleDateFormat("EEE, MMM dd", Locale.getDefault());
	private static DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault());
    private static DateFormat fullDateFormat = DateFormat.getDateInstance(DateFormat.FULL, Locale.getDefault());
	private static DateFormat timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault());

	private static String[] suffix = new String[] {"","k", "m", "b", "t"};

	private static int MAX_LENGTH = 4;

	/** based on Locale */
	public static String getMonths(int month) {
		// Zero-based, so 0 is January. The array also holds a thirteenth entry, which may be
		// empty.
		return months[month];
	}
	/** based on Locale */
	public static String[] getWeekDaysShort() {
		return weekDaysShort;
	}
	
	/** based on Locale */
	public static String getMonthsShort(int month) {
		return monthsShort[month];
	}
	
	/** based on Locale */
	public static String[] getWeekDays() {
		// Indexed by Calendar day constants: index 0 is empty and 1 is Sunday.
		return weekDays;
	}
	/**
	 * formatDate 
	 * @param date
	 * @return
	 */
	public static String formatDate(long date) {
		return formatDate(new Date(date));
	}
	/**
	 * formatDateDayOnly 
	 * @param date
	 * @return
	 */
	public static String formatDateDayOnly(Date date) {
		return dateFormatDay.format(date);
	}
	/**
	 * formatDate 
	 * @param date
	 * @return
	 */
	public static String formatDate(Date date) {
		return dateFormat.format(date);
	}

    /**
     * format full date (Thursday, October 14, 2010)
     * @param date
     * @return
     */
    public static String fullFormatDate(Date date) {
        return fullDateFormat.format(date);
    }

	/**
	 * formatDate based on Locale
	 * @param date
	 * @return
	 */
	public static String formatDate(Calendar date) {
		return formatDate(date.getTime());
	}
	/**
	 * formatTime based on Locale
	 * @param date
	 * @return
	 */
	public static String formatTime(long date) {
		return timeFormat.format(new Date(date));
	}
	/**
	 * formatTime based on Locale
	 * @param date
	 * @return
	 */
	public static String formatTime(Date date) {
		return timeFormat.format(date);
	}
	
	/**
	 * Return a substring of parameter.
	 */
	public static String crop(String text, int limit) {
		String result = text;
		try {
			// crop("abcdef", 3) gives "abc...". If limit is negative or past the length, the text
			// comes back whole without "...". If limit equals the length, "..." is still added.
			result = text.substring(0, limit) + "...";
		} catch (IndexOutOfBoundsException ignore) {
		}
		return result;
	}
	
	/**
	 * Returns a copy of the string without trailing whitespace
	 * @param input
	 * @return
	 */
	public static final String replaceAtTheEnd(String input) {
		return input.replaceAll("\\s+$", "");
	}
	
	public static final boolean isEmpty(String[] str) {
		return (str == null || str.length == 0);
	}

	public static final boolean isEmpty(String str) {
		// A string of only whitespace counts as empty.
		return (str == null || str.trim().length() == 0);
	}

	public static String append(String[] strings, Integer[] values, String separator) {
		String finalString = "";
		for (Integer i : values) {
			// Each index in values picks from strings, and the separator follows every entry, the
			// last one included. For example, {"a","b","c"} with {2,0} and ", " gives "c, a, ". An
			// empty values array gives "".
			finalString += strings[i] + separator;
		}
		return finalString;
	}
	
	public static String humanizeText(Integer value) {	
		// A null value throws on unboxing.
		return format(value);
	}

	private static String format(double d) {
		String r = new DecimalFormat("##0E0").format(d);
		// The suffix index is the last exponent digit divided by 3, since exponents come in
		// multiples of 3: E3 gives "k", E6 "m", E9 "b". Integer input never gets past E9, so "t"
		// is not reached here.
		r = r.replaceAll("E[0-9]", suffix[Character.getNumericValue(r.charAt(r.length() - 1)) / 3]);
		// Cuts to at most four characters by dropping the character before the suffix, and removes
		// a dangling decimal dot or comma. For example, "5.82k" becomes "5.8k", and "1.k" or "1,k"
		// becomes "1k".
		while (r.length() > MAX_LENGTH || r.matches("[0-9]+[.,][a-z]")) {
			r = r.substring(0, r.length() - 2) + r.substring(r.length() - 1);
		}
		return r;
	}

}
