/*
 * Tests the focus game's levels menu, its round and its result screen. The round tests run the
 * real main looper one task at a time with real sleeps in between, because the game's digits move
 * in real time. The result test builds FocusResultActivity directly from an intent that carries a
 * score and status "S". Progress is checked in the "focus" and "focusScore" preferences and
 * through the static FocusActivity.level, which both the menu and the result screen set.
 */
package vip.cho3lla.braingame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class FocusTest {

	@Test
	public void levelOneUntilTheLivesRunOutShowsTheLoss() throws Exception {
		FocusLevelsActivity levels = TestSupport.start(FocusLevelsActivity.class);
		ViewGroup buttons = (ViewGroup) levels.findViewById(R.id.levels);
		// The focus menu offers fifteen level buttons.
		assertEquals(15, buttons.getChildCount());
		assertFalse(buttons.getChildAt(1).isEnabled());
		buttons.getChildAt(0).performClick();
		// Choosing the first level sets the shared static level to 1.
		assertEquals(1, FocusActivity.level);
		FocusActivity game = TestSupport.next(levels, FocusActivity.class);

		game.findViewById(R.id.focusStart).performClick();
		assertEquals(View.VISIBLE, game.findViewById(R.id.focus).getVisibility());
		// The digits change in real time, while the game clock moves on only with each redraw
		// request, so the lives run out before the level's time.
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		// The 20 s real-time bound means a round that never ends fails on the assertions below
		// instead of hanging the test run.
		long deadline = System.currentTimeMillis() + 20000;
		// peekNextStartedActivity leaves the intent in place, so next can still consume it below.
		while (shadowOf(game).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
			looper.runOneTask();
			// The short sleep lets real time advance between tasks, which is what moves the
			// digits.
			Thread.sleep(2);
		}
		// Once every life is gone, the first life icon is hidden.
		assertEquals(View.GONE, game.findViewById(R.id.life1).getVisibility());
		FocusResultActivity result = TestSupport.next(game, FocusResultActivity.class);
		assertEquals(View.VISIBLE, result.findViewById(R.id.gameOver).getVisibility());
		assertEquals(View.GONE, result.findViewById(R.id.win).getVisibility());
		assertEquals("0", ((TextView) result.findViewById(R.id.focusResult)).getText().toString());
	}

	@Test
	public void backMidRoundStopsTheDigitsSoNothingMoreVibrates() throws Exception {
		// The round is started without the menu, so the level is set here.
		FocusActivity.level = 2;
		FocusActivity game = TestSupport.start(FocusActivity.class);
		game.findViewById(R.id.focusStart).performClick();
		// 300 ms of real time lets the digits start changing before Back is pressed.
		Thread.sleep(300);
		game.onBackPressed();
		// Back leaves the round for the main menu.
		TestSupport.next(game, MegaMenuActivity.class);

		// A digit shown when Back came may still count once; nothing after it may.
		assertNull(TestSupport.waitForNextScreen(game, 2000));
		// The vibrator record is cleared after the first window, so only vibrations in the next 5
		// s are counted.
		ShadowVibrator.reset();
		assertNull(TestSupport.waitForNextScreen(game, 5000));
		// Zero milliseconds vibrated shows that the digits stopped once Back was handled.
		assertEquals(0, shadowOf((Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE))
				.getMilliseconds());
	}

	@Test
	public void aWinRaisesTheStoredLevelOnlyWhenHigherAndNextLevelRaisesTheLevel() {
		// A stored level of 4 is placed above the level about to be won.
		TestSupport.prefs().edit().putInt("focus", 4).commit();
		FocusActivity.level = 2;
		win();
		// Winning level 2 keeps the 4, because 2 + 1 = 3 is not higher.
		assertEquals(4, TestSupport.prefs().getInt("focus", 0));

		FocusActivity.level = 4;
		FocusResultActivity result = win();
		// Winning level 4 stores 4 + 1 = 5, and also stores the score of 30 from the intent.
		assertEquals(5, TestSupport.prefs().getInt("focus", 0));
		assertEquals(30, TestSupport.prefs().getInt("focusScore", 0));
		assertEquals(View.VISIBLE, result.findViewById(R.id.win).getVisibility());
		// After a win the play-again button is hidden.
		assertEquals(View.GONE, result.findViewById(R.id.pAgain).getVisibility());

		result.findViewById(R.id.nextLevel).performClick();
		assertEquals(5, FocusActivity.level);
		assertNotNull(TestSupport.next(result, FocusActivity.class));
		// Starting the next level also finishes the result screen.
		assertTrue(result.isFinishing());
	}

	private static FocusResultActivity win() {
		// The level comes from the static FocusActivity.level, which the caller sets before each
		// call.
		Intent intent = new Intent(TestSupport.app(), FocusResultActivity.class)
				.putExtra("focusScore", 30).putExtra("STATUS", "S");
		return Robolectric.buildActivity(FocusResultActivity.class, intent).setup().get();
	}
}
