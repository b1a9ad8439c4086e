/*
 * Tests the multi-task math round, which shows two equations of the form "a + b = c" at once; each
 * must be judged with its own Yes or No button. The winning test walks from the main-menu card
 * through the level list into the round and answers three pairs rightly. It then checks the "math"
 * map file, the score preference, the level list and the menu's progress. The losing test starts
 * the round directly and expects a "Game over" dialog with nothing stored.
 */
package vip.cho3lla.braingame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MultiTaskTest {

	@Before
	public void setUp() {
		TestSupport.registerSounds();
		SettingsUtil.isSound = true;
	}

	@Test
	public void winningLevelOneOpensLevelTwoAndKeepsTheMap() throws Exception {
		Activity menu = TestSupport.launch();
		menu.findViewById(R.id.card_view_multi_tasking).performClick();
		MathMainMenuActivity levels = TestSupport.next(menu, MathMainMenuActivity.class);
		((ViewGroup) levels.findViewById(R.id.levels)).getChildAt(0).performClick();
		MultiTaskActivity round = TestSupport.next(levels, MultiTaskActivity.class);

		TestSupport.idle(2000);
		for (int pair = 0; pair < 3; pair++) {
			// Before each pair there is no dialog yet, so the round has not ended early.
			assertNull(ShadowAlertDialog.getLatestAlertDialog());
			answer(round, R.id.equation1, R.id.yes1, R.id.no1, true);
			answer(round, R.id.equation2, R.id.yes2, R.id.no2, true);
		}
		Map<?, ?> math = TestSupport.readMap("math");
		assertEquals("Y", math.get("levelCompleted2"));
		// The counter is 1 because the menu was launched once in this test.
		assertEquals(1, math.get("recency"));
		// Level 1's score of 330 is stored under MULTI_TASK_SCORE_1.
		assertEquals(330, TestSupport.prefs().getInt("MULTI_TASK_SCORE_1", 0));

		// The win dialog's positive button leads back to the level list.
		TestSupport.press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		levels = TestSupport.next(round, MathMainMenuActivity.class);
		ViewGroup buttons = (ViewGroup) levels.findViewById(R.id.levels);
		assertTrue(buttons.getChildAt(1).isEnabled());
		// The win opens level 2 and no level beyond it.
		assertFalse(buttons.getChildAt(2).isEnabled());
		menu = TestSupport.launch();
		assertEquals("7%", ((TextView) menu.findViewById(R.id.progress_text_mt)).getText().toString());
	}

	@Test
	public void aWrongAnswerEndsTheRoundAndStoresNothing() throws Exception {
		MultiTaskActivity.level = 1;
		MultiTaskActivity round = TestSupport.start(MultiTaskActivity.class);
		// The first answer, given on the second equation, is wrong.
		answer(round, R.id.equation2, R.id.yes2, R.id.no2, false);
		AlertDialog over = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Game over", shadowOf(over).getTitle());
		// A loss never creates the "math" file.
		assertFalse(TestSupport.app().getFileStreamPath("math").exists());
		assertEquals(0, TestSupport.prefs().getInt("MULTI_TASK_SCORE_1", 0));
		TestSupport.press(over, DialogInterface.BUTTON_POSITIVE);
		TestSupport.next(round, MathMainMenuActivity.class);
	}

	/** Answers "a + b = c" with Yes or No, rightly or not. */
	private static void answer(Activity round, int equation, int yes, int no, boolean right) {
		// Splitting on runs of spaces, plus and equals signs turns "3 + 4 = 7" into the parts "3",
		// "4" and "7".
		String[] parts = ((TextView) round.findViewById(equation)).getText().toString().split("[ +=]+");
		boolean isTrue = Integer.parseInt(parts[0]) + Integer.parseInt(parts[1]) == Integer.parseInt(parts[2]);
		// For a false equation with right set to false, false == false picks Yes, which is the
		// wrong answer.
		round.findViewById(isTrue == right ? yes : no).performClick();
	}
}
