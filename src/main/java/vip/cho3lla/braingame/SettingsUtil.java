package vip.cho3lla.braingame;

/**
 * Process-wide settings. The main menu's sound icons flip isSound, and every screen that plays a
 * sound reads it.
 */
public class SettingsUtil {

	public static boolean isSound = true;
}
