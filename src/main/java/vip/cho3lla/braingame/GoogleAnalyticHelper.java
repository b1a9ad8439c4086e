package vip.cho3lla.braingame;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * Sends one event through the tracker that AnalyticsTrackers keeps. Before the main menu has
 * initialized it there is no tracker, and the event is dropped.
 */
public class GoogleAnalyticHelper {

	public void trackEvent(String category, String action, String label) {
		Tracker tracker = AnalyticsTrackers.get();
		if (tracker != null) {
			tracker.send(new HitBuilders.EventBuilder().setCategory(category).setAction(action)
					.setLabel(label).build());
		}
	}
}
