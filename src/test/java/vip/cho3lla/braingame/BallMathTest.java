/*
 * Robolectric tests that drive ball math through its level menu, the game and the result screen.
 * TestSupport starts activities, moves the clock forward, and reads the stored level map and
 * prefs. ball reads the sum from the screen and picks a ball that holds its answer, or one that
 * does not.
 */
package vip.cho3lla.braingame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BallMathTest {

	private static final int[] BALLS = { R.id.ball1, R.id.ball2, R.id.ball3, R.id.ball4,
			R.id.ball5, R.id.ball6 };

	@Test
	public void levelOneSolvedIsWonAndStored() throws Exception {
		BallMathMenuActivity menu = TestSupport.start(BallMathMenuActivity.class);
		// Opening the menu writes an empty "ballmath" file when there was none.
		assertTrue(TestSupport.readMap("ballmath").isEmpty());
		ViewGroup buttons = (ViewGroup) menu.findViewById(R.id.levels);
		assertEquals(14, buttons.getChildCount());
		// With the map empty, only level 1 is enabled.
		assertFalse(buttons.getChildAt(1).isEnabled());
		buttons.getChildAt(0).performClick();
		BallMathActivity game = TestSupport.next(menu, BallMathActivity.class);

		// Three seconds pass; level 1 allows 30, so 27 are left when the last sum is solved.
		TestSupport.idle(3000);
		// Level 1 asks 1 + 4 = 5 sums.
		for (int sum = 0; sum < 5; sum++) {
			// No result screen starts before the last sum is solved.
			assertNull(shadowOf(game).peekNextStartedActivity());
			ball(game, true).performClick();
		}
		BallMathResultActivity result = TestSupport.next(game, BallMathResultActivity.class);
		assertEquals(27, result.getIntent().getIntExtra("remainingTime", 0));
		assertEquals("Y", TestSupport.readMap("ballmath").get("levelCompleted2"));
		assertEquals(470, TestSupport.prefs().getInt("BALL_MATH_SCORE_1", 0));
		assertEquals("470", text(result, R.id.score_memory));
	}

	@Test
	public void aWrongBallCostsFiveSecondsTimeOutIsALossAndLaterTapsDoNothing() throws Exception {
		// Started without its level menu, so there is no "ballmath" file yet.
		BallMathActivity.level = 1;
		BallMathActivity game = TestSupport.start(BallMathActivity.class);
		ball(game, false).performClick();
		// 30 - 5 = 25 at once, since no time has passed yet.
		assertEquals("Time: 25", text(game, R.id.ballMathTime));

		// Four sums of five solved; a tap on the last one's answer after the time-out is too late.
		for (int sum = 0; sum < 4; sum++) {
			ball(game, true).performClick();
		}
		// 30 - 5 - 26 = -1, so the timer ends the round as a loss.
		TestSupport.idle(26000);
		// The activity is already finishing, so this late tap is ignored.
		ball(game, true).performClick();
		assertEquals("F", BallMathResultActivity.score);
		BallMathResultActivity result = TestSupport.next(game, BallMathResultActivity.class);
		// The late tap started no second result screen.
		assertNull(shadowOf(game).getNextStartedActivity());
		assertEquals(View.VISIBLE, result.findViewById(R.id.gameOver).getVisibility());
		assertEquals(View.VISIBLE, result.findViewById(R.id.allTheBest).getVisibility());
		// A loss opens no new level.
		assertNull(TestSupport.readMap("ballmath").get("levelCompleted2"));
		result.onBackPressed();
		TestSupport.next(result, BallMathMenuActivity.class);
	}

	/** The ball that holds the sum's answer, or with right false one that does not. */
	private static Button ball(Activity game, boolean right) {
		// The sum text has the form "a + b".
		String[] sum = text(game, R.id.ballMathSum).split(" \\+ ");
		int answer = Integer.parseInt(sum[0]) + Integer.parseInt(sum[1]);
		for (int id : BALLS) {
			Button ball = (Button) game.findViewById(id);
			// The ball numbers are distinct, so exactly one ball holds the answer.
			if ((Integer.parseInt(ball.getText().toString()) == answer) == right) {
				return ball;
			}
		}
		throw new AssertionError("no such ball for " + answer);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
