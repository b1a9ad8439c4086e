/*
 * Tests the main menu as started through the launcher intent. It checks the progress labels and
 * bars the menu computes from stored level data, the game screen each card opens, the rate prompt
 * driven by the "recency" open counter in the "math" map, and the sound toggle. Each call to
 * TestSupport.launch resets MegaMenuActivity.firstTime, and the rate-prompt test relies on the
 * exact number and order of those launches. Dialogs are read back with
 * ShadowAlertDialog.getLatestAlertDialog.
 */
package vip.cho3lla.braingame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MegaMenuActivityTest {

	@Before
	public void setUp() {
		TestSupport.registerSounds();
		SettingsUtil.isSound = true;
	}

	@Test
	public void showsStoredProgressAndEachCardOpensItsGame() throws Exception {
		TestSupport.writeMap("reverse", Collections.singletonMap("levelCompleted4", "Y"));
		TestSupport.prefs().edit().putInt("focus", 7).putInt("memory_level", 3).commit();
		// The score is read before the menu starts, so it can be compared afterwards.
		int board = LeaderBoardUtil.getHighScore(TestSupport.app(), "QUICK_SEARCH_LEVEL");

		Activity menu = TestSupport.launch();

		// Reverse level 4 shows as 3 of 15, focus 7 as 6 of 15, memory level 3 as 3 of 15.
		assertEquals("20%", text(menu, R.id.progress_text_qs));
		// The bar holds the same whole number as its percentage label.
		assertEquals(20, ((ProgressBar) menu.findViewById(R.id.qs_pb)).getProgress());
		assertEquals("40%", text(menu, R.id.progress_text_fs));
		assertEquals("20%", text(menu, R.id.progress_text_mp));
		// The menu stores the levels won, so the leaderboard counts no unplayed level.
		assertEquals(board, LeaderBoardUtil.getHighScore(TestSupport.app(), "QUICK_SEARCH_LEVEL"));

		// The two arrays are parallel: card i must open games[i].
		int[] cards = { R.id.card_view_multi_tasking, R.id.card_view_focus_skill,
				R.id.card_view_color_vs_brain, R.id.card_view_quick_search_skill,
				R.id.card_view_math_skill, R.id.card_view_brain_vs_brain, R.id.card_view_obj_identify };
		Class<?>[] games = { MathMainMenuActivity.class, FocusLevelsActivity.class,
				ColorVsBrainLevelsActivity.class, GoReverseLevelSeceletionActivity.class,
				BallMathMenuActivity.class, BrainVsBrainHowToPlayActivity.class,
				ObjectIdentificationActivity.class };
		for (int i = 0; i < cards.length; i++) {
			menu.findViewById(cards[i]).performClick();
			// getNextStartedActivity consumes the intent, so each pass checks only the screen
			// opened by the latest click.
			assertEquals(games[i].getName(),
					shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void ratePromptFromTheFifthOpenUntilRatedAndExitDialogOnBack() throws Exception {
		// The first four opens show no rate prompt.
		for (int open = 1; open <= 4; open++) {
			TestSupport.launch();
			assertNull(ShadowAlertDialog.getLatestAlertDialog());
		}
		TestSupport.launch();
		AlertDialog fifth = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(fifth.isShowing());
		// The negative button stores no "Rated" answer, so the prompt comes back on the next open.
		TestSupport.press(fifth, DialogInterface.BUTTON_NEGATIVE);
		assertNull(TestSupport.readMap("math").get("Rated"));

		TestSupport.launch();
		AlertDialog sixth = ShadowAlertDialog.getLatestAlertDialog();
		assertNotSame(fifth, sixth);
		// The neutral button stores "Rated" as "Y". The counter reads 6 because the menu was
		// opened six times.
		TestSupport.press(sixth, DialogInterface.BUTTON_NEUTRAL);
		Map<?, ?> math = TestSupport.readMap("math");
		assertEquals("Y", math.get("Rated"));
		assertEquals(6, math.get("recency"));

		Activity menu = TestSupport.launch();
		// Once the app is rated, the seventh open shows no new dialog, so the latest dialog is
		// still the sixth.
		assertSame(sixth, ShadowAlertDialog.getLatestAlertDialog());

		menu.onBackPressed();
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Exit!", shadowOf(exit).getTitle());
		TestSupport.press(exit, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(exit.isShowing());
	}

	@Test
	public void rateYesWithoutAnAppStoreStillStoresTheAnswer() throws Exception {
		// With the counter at 4, the next launch is the fifth open and shows the prompt.
		TestSupport.writeMap("math", Collections.singletonMap("recency", 4));
		// With activity checking on, an intent that no installed app resolves fails to start, and
		// "Rated" must still be stored.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		TestSupport.launch();
		TestSupport.press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals("Y", TestSupport.readMap("math").get("Rated"));
	}

	@Test
	public void soundIconFlipsTheSoundSetting() throws Exception {
		Activity menu = TestSupport.launch();
		View sound = menu.findViewById(R.id.soundIc);
		View mute = menu.findViewById(R.id.muteIc);
		assertEquals(View.GONE, mute.getVisibility());

		// Tapping the sound icon turns sound off and swaps which of the two icons is visible.
		sound.performClick();
		assertFalse(SettingsUtil.isSound);
		assertEquals(View.VISIBLE, mute.getVisibility());
		assertEquals(View.GONE, sound.getVisibility());
		// A fresh menu also shows the mute icon, so the setting outlives one screen.
		assertEquals(View.VISIBLE, TestSupport.launch().findViewById(R.id.muteIc).getVisibility());

		mute.performClick();
		assertTrue(SettingsUtil.isSound);
		assertEquals(View.VISIBLE, sound.getVisibility());
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
