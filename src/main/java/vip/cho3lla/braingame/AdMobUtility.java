/*
 * Keeps one interstitial ad shared across the app: loadFullScreenAd creates it on its first call
 * and requests an ad, and displayFullScreenAd shows it once it exists.
 */
package vip.cho3lla.braingame;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdMobUtility {

	static InterstitialAd mInterstitialAd;
	
	public static void loadFullScreenAd(Context context) {
		// The ad object is created only on the first call, using that call's context; later calls
		// only request a new ad.
		if (mInterstitialAd == null) {
			mInterstitialAd = new InterstitialAd(context);
			mInterstitialAd.setAdUnitId(context
					.getString(R.string.interstitial_full_screen));
		}
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
	}

	public static boolean displayFullScreenAd() {
		// Returns true whenever the ad object exists, whether or not an ad has finished loading;
		// returns false only before any load was started.
		if (mInterstitialAd != null) {
			mInterstitialAd.show();
			return true;
		}
		return false;
	}

}
