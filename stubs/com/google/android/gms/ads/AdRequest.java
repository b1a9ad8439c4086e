/*
 * Stand-in for the ad service's request (stubs/): the real ad SDK is not served here. It carries
 * nothing and fetches nothing.
 */
package com.google.android.gms.ads;

public final class AdRequest {

	private AdRequest() {
	}

	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
