/*
 * Holds two public static Main references, both starting as null.
 */
package vip.cho3lla.braingame;

import com.yrkfgo.assxqx4.Main;

public class AirPushAds {

	public static Main main = null;
	
	public static Main main2 = null;
}
