/*
 * Robolectric tests for brain vs brain: a win started from the how-to screen, a loss by a wrong
 * answer, a loss by time-out, and the dialog shown on back. rightButton finds the right answer the
 * way the game does, by comparing the word's text colour with the colour resource named by the
 * word. The timer tests wait in real time through TestSupport.waitForNextScreen, so their waits
 * set how long they run.
 */
package vip.cho3lla.braingame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class BrainVsBrainTest {

	@Before
	public void setUp() {
		// Before each test, sounds are registered and turned on, so the game's sound path runs.
		TestSupport.registerSounds();
		SettingsUtil.isSound = true;
	}

	@Test
	public void playReachesTheTargetAndTheResultOpensLevelTwo() {
		BrainVsBrainHowToPlayActivity howTo = TestSupport.start(BrainVsBrainHowToPlayActivity.class);
		howTo.findViewById(R.id.play).performClick();
		BrainVsBrainGameActivity game = TestSupport.next(howTo, BrainVsBrainGameActivity.class);
		assertEquals(10, BrainVsBrainGameActivity.targetScore);
		// The game tells a match by comparing the shown colour with the word's colour resource.
		String[] words = game.getResources().getStringArray(R.array.textStringArray);
		int[] colors = game.getResources().getIntArray(R.array.colorIntArray);
		// Each word's colour in the arrays must equal the colour resource of the same name, so
		// colorOf agrees with the game.
		for (int i = 0; i < words.length; i++) {
			assertEquals(words[i], colorOf(game, words[i]), colors[i]);
		}

		// Ten right answers reach the target score of 10.
		for (int answer = 0; answer < 10; answer++) {
			assertNull(shadowOf(game).peekNextStartedActivity());
			game.findViewById(rightButton(game, true)).performClick();
			// Runs the main-looper work each answer posts before the next one is checked.
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("Score : 10", text(game, R.id.score_bvb));
		assertTrue(game.isFinishing());
		BrainVsBrainResultActivity result = TestSupport.next(game, BrainVsBrainResultActivity.class);
		assertEquals(View.VISIBLE, result.findViewById(R.id.win).getVisibility());
		// A win stores level 2 as reached.
		assertEquals(2, TestSupport.prefs().getInt("brainvsbrain_level", 0));

		result.findViewById(R.id.nextLevel).performClick();
		assertEquals(2, BrainVsBrainGameActivity.level);
		assertEquals(15, BrainVsBrainGameActivity.targetScore);
		TestSupport.next(result, BrainVsBrainGameActivity.class);
	}

	@Test
	public void aWrongAnswerEndsTheGameAsALoss() {
		BrainVsBrainGameActivity.level = 1;
		BrainVsBrainGameActivity.targetScore = 10;
		BrainVsBrainGameActivity game = TestSupport.start(BrainVsBrainGameActivity.class);
		// One wrong answer is enough to end the round.
		game.findViewById(rightButton(game, false)).performClick();

		BrainVsBrainResultActivity result = TestSupport.next(game, BrainVsBrainResultActivity.class);
		// A wrong answer sends no STATUS extra, while a time-out sends "F".
		assertNull(result.getIntent().getStringExtra("STATUS"));
		assertEquals(View.VISIBLE, result.findViewById(R.id.gameOver).getVisibility());
		assertEquals(View.GONE, result.findViewById(R.id.nextLevel).getVisibility());
		assertEquals("0", text(result, R.id.score_memory));
		// A loss leaves the stored level unset, so the default 0 is read.
		assertEquals(0, TestSupport.prefs().getInt("brainvsbrain_level", 0));
	}

	@Test
	public void eachRoundRunsItsFullTimeAndATimeOutIsALoss() throws Exception {
		BrainVsBrainGameActivity.level = 3;
		BrainVsBrainGameActivity.targetScore = 10;
		BrainVsBrainGameActivity game = TestSupport.start(BrainVsBrainGameActivity.class);
		// The timer is a thread that sleeps in real time; an answer after three seconds starts a
		// new round, whose time must not be shortened by the first round's thread.
		assertNull(TestSupport.waitForNextScreen(game, 3000));
		game.findViewById(rightButton(game, true)).performClick();
		long answered = System.currentTimeMillis();
		Intent intent = TestSupport.waitForNextScreen(game, 15000);
		long took = System.currentTimeMillis() - answered;
		assertNotNull("the round never timed out", intent);
		// took is measured from the answer, so a new round cut short by the first round's thread
		// would show under 9500 ms.
		assertTrue("timed out after " + took + " ms", took >= 9500 && took < 12000);
		assertEquals("F", intent.getStringExtra("STATUS"));
		assertEquals(3, intent.getIntExtra("level", 0));
		assertTrue(game.isFinishing());

		// The result screen is built from the intent caught above.
		BrainVsBrainResultActivity result =
				Robolectric.buildActivity(BrainVsBrainResultActivity.class, intent).setup().get();
		assertEquals(View.VISIBLE, result.findViewById(R.id.gameOver).getVisibility());
		// A time-out stores no level key at all.
		assertFalse(TestSupport.prefs().contains("brainvsbrain_level"));
	}

	@Test
	public void backAsksFirstNoGoesOnAndYesEndsTheRoundSoNoResultFollows() throws Exception {
		BrainVsBrainGameActivity.level = 1;
		BrainVsBrainGameActivity.targetScore = 10;
		BrainVsBrainGameActivity game = TestSupport.start(BrainVsBrainGameActivity.class);
		assertNull(TestSupport.waitForNextScreen(game, 2000));
		game.onBackPressed();
		// Back only opens a dialog; the game is not finishing yet.
		assertFalse(game.isFinishing());
		// No closes the dialog, and the round goes on with no new screen and progress still above
		// zero.
		TestSupport.press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
		assertNull(TestSupport.waitForNextScreen(game, 500));
		assertTrue(((RoundCornerProgressBar) game.findViewById(R.id.progress_bvb)).getProgress() > 0);

		game.onBackPressed();
		// Yes ends the round and opens the mega menu.
		TestSupport.press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals(MegaMenuActivity.class.getName(),
				shadowOf(game).getNextStartedActivity().getComponent().getClassName());
		// Waiting 11 seconds shows that the ended round's timer starts no result screen.
		assertNull(TestSupport.waitForNextScreen(game, 11000));
	}

	/** The button that answers right (or, with right false, wrong) for the word and its colour. */
	private static int rightButton(Activity game, boolean right) {
		TextView word = (TextView) game.findViewById(R.id.text_display_bvb);
		// The word counts as a match when its text colour equals the colour resource named by its
		// text.
		boolean matches = word.getCurrentTextColor() == colorOf(game, word.getText().toString());
		return matches == right ? R.id.button_correct_bvb : R.id.button_wrong_bvb;
	}

	private static int colorOf(Activity game, String name) {
		// Looks up the colour resource whose name is the word.
		return game.getResources().getColor(
				game.getResources().getIdentifier(name, "color", game.getPackageName()));
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
