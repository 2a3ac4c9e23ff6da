/*
 * Groups static Android helpers for URLs, connectivity, reverse geocoding and the vendor market
 * link; each one takes what it needs as arguments and keeps no state.
 */
package net.zalralio.maze.util;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Patterns;
import android.webkit.URLUtil;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.zalralio.maze.MazeApplication;

public class InetUtils {
	
	
	/**
	 * Define if url is right web Url pattern
	 * 
	 * @param url
	 * @return
	 */
	public static boolean isValidURL(String url) {
		Pattern pattern = Patterns.WEB_URL;
		Matcher matcher = pattern.matcher(url);
		// matches requires the whole string to fit the web URL pattern, not just part of it.
		return matcher.matches();
	}

	/**
	 * Internet available to connect.
	 * 
	 * @return
	 */
	public static boolean haveInternetAvailable(Context app) {
		ConnectivityManager conxManager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = conxManager.getActiveNetworkInfo();
		// Any connected active network counts, roaming or not; with no active network the result
		// is false.
		if (activeNetwork != null && activeNetwork.isConnected()) {
			if (activeNetwork.isRoaming()) {
				return true;
			} else {
				return true;
			}
		} else {
			return false;
		}
	}
	
	
	/**
	 * open an URL into Activity 
	 * @param url
	 */
	public static void openUrl(Context app, String url) throws URISyntaxException {
		// An invalid URL is reported by URISyntaxException instead of starting a view intent.
		if (!URLUtil.isValidUrl(url)) {
			throw new URISyntaxException(url, "the URL Not valid");
		} else {
			Intent viewIntent = new Intent(Intent.ACTION_VIEW,
					Uri.parse(url));
			app.startActivity(viewIntent);
		}
	}
	
	/**
	 * get the locality (city) of a location with the Geocoder
	 */
	public static String getLocality(Context context, double latitude, double longitude) {
		String locality = "";
		Geocoder geocoder = new Geocoder(context, Locale.getDefault());
		List<Address> addresses = null;
		try {
			// Asks for at most one address, so only the first result is read.
			addresses = geocoder.getFromLocation(latitude, longitude, 1);
			if (addresses.isEmpty()) {
				// An empty result leaves the empty default.
				return locality;
			} else {
				Address a = addresses.get(0);
				if (a != null) {
					locality = a.getLocality();
				}
			}
		} catch (IOException e) {
			// A geocoder I/O failure is logged, and the empty string is returned.
			LogUtil.error(e.getMessage());
		}
		return locality;
	}
	
	public static String getZalralioMarketUri() {
		// Delegates to the application class for the URI.
		return MazeApplication.getDefaultVendorMarketUri();
	}
}
