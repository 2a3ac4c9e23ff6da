package net.zalralio.maze.model.util;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

import net.zalralio.maze.lite2.R;

public enum Compas {
	
	north,south,east,west,up,down;


	/**
	 * Check existed Compas
	 * @param pos
	 * @return
	 */
	public static boolean contains(String pos) {
		boolean result = false;
		// Exact, case-sensitive match on constant names such as "north". A null argument gives
		// false.
		for (Compas position : values()) {
			result = position.name().equals(pos);
			if (result) {
				break;
			}
		}
		return result;
	}

    /**
     * Suppose that the compas_array resource lists the directions in the enum order
     * @param context
     * @param direction
     * @return
     */
    public static String getName(Context context, Compas direction) {
        // compas_array must list its names in declaration order: north, south, east, west, up,
        // down.
        String[] names = context.getResources().getStringArray(R.array.compas_array);
        return names[direction.ordinal()];
    }

    /**
     * name: north, south.
     * @param context
     * @param direction
     * @return
     */
    public static String getDirection(Context context, String direction) {
        String[] names = context.getResources().getStringArray(R.array.compas_array);
        List<String> list = Arrays.asList(names);
        // A name that is not in compas_array gives index -1 and throws
        // ArrayIndexOutOfBoundsException.
        return values()[list.indexOf(direction)].name();
    }
}
