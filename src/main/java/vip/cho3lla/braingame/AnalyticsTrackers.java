package vip.cho3lla.braingame;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

/**
 * Keeps the one analytics tracker of the process, made on the first initialize.
 */
public class AnalyticsTrackers {

	private static Tracker tracker;

	public static synchronized void initialize(Context context) {
		if (tracker == null) {
			tracker = GoogleAnalytics.getInstance(context).newTracker(context.getPackageName());
		}
	}

	static synchronized Tracker get() {
		return tracker;
	}
}
