package vip.cho3lla.braingame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** What the tests share: the launcher start, the stored data, the next screen, the clock. */
final class TestSupport {

	private TestSupport() {
	}

	static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	/** MediaPlayer.create returns null under Robolectric unless the media is known. */
	static void registerSounds() {
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(100, 0));
	}

	/**
	 * Starts the activity that the manifest's MAIN / LAUNCHER intent resolves to, as in a new
	 * process, where the menu's rate prompt and open counter run once.
	 */
	static Activity launch() throws Exception {
		MegaMenuActivity.firstTime = true;
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app().getPackageName());
		ResolveInfo info = app().getPackageManager().resolveActivity(launcher, 0);
		assertNotNull("no launcher activity in the manifest", info);
		launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
		return Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class),
				launcher).setup().get();
	}

	static <T extends Activity> T start(Class<T> type) {
		return Robolectric.buildActivity(type, new Intent(app(), type)).setup().get();
	}

	/** Checks that from started the given screen next, and starts it with that intent. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing was started", intent);
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static SharedPreferences prefs() {
		return app().getSharedPreferences("Prefs", Context.MODE_PRIVATE);
	}

	@SuppressWarnings("rawtypes")
	static void writeMap(String file, Map map) throws Exception {
		ObjectOutputStream out = new ObjectOutputStream(app().openFileOutput(file, Context.MODE_PRIVATE));
		out.writeObject(new HashMap(map));
		out.close();
	}

	@SuppressWarnings("rawtypes")
	static Map readMap(String file) throws Exception {
		ObjectInputStream in = new ObjectInputStream(app().openFileInput(file));
		Map map = (Map) in.readObject();
		in.close();
		return map;
	}

	/** Presses a dialog's button and lets its click run. */
	static void press(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets the main thread's clock and its posted work run on by the given time. */
	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Idles the main looper while real time passes, until from starts a screen or the time is up. */
	static Intent waitForNextScreen(Activity from, long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = shadowOf(from).getNextStartedActivity();
			if (next != null) {
				return next;
			}
		}
		return null;
	}
}
