/*
 * Stand-in for the ad service's full-screen ad (stubs/): it keeps the unit id and counts the
 * requests it is given, loads nothing and never shows an ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {

	private String adUnitId;
	private int requests;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		requests++;
		Log.i("InterstitialAd", "ad request " + requests + " for " + adUnitId + ": no ad service here");
	}

	public void show() {
		Log.i("InterstitialAd", "no ad to show");
	}
}
