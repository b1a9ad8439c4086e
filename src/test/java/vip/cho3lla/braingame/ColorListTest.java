/*
 * Drives the colour-sequence game through Robolectric. The levels menu sets the static
 * ColorListActivity.listSize and starts the game. The game shows that many coloured views, hides
 * them once the clock has run, and then shows colour buttons to be tapped in the same order.
 * Outcomes are read from the statics ColorListActivity.listSize and ColorResultActivity.score and
 * from the "colorvsbrain_level" preference, so a test's result depends on the exact order of its
 * taps.
 */
package vip.cho3lla.braingame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ColorListTest {

	@Test
	public void levelOneRepeatedInOrderIsWonAndGrowsTheList() {
		// The controller is kept so that the menu's lifecycle can be run again at the end, after
		// the win has stored a new level.
		ActivityController<ColorVsBrainLevelsActivity> menu =
				Robolectric.buildActivity(ColorVsBrainLevelsActivity.class).setup();
		ColorVsBrainLevelsActivity levels = menu.get();
		ViewGroup buttons = (ViewGroup) levels.findViewById(R.id.levels);
		assertEquals(9, buttons.getChildCount());
		// With no stored progress, only the first of the nine level buttons is enabled.
		assertFalse(buttons.getChildAt(1).isEnabled());
		buttons.getChildAt(0).performClick();
		// Choosing level 1 sets the shared static list size to 3 before the game screen exists.
		assertEquals(3, ColorListActivity.listSize);
		ColorListActivity game = TestSupport.next(levels, ColorListActivity.class);

		ViewGroup sequence = (ViewGroup) game.findViewById(R.id.colorSequence);
		assertEquals(3, sequence.getChildCount());
		// After 3000 ms of looper time the sequence is hidden, and colorButton asserts that the
		// buttons are visible by then.
		TestSupport.idle(3000);
		assertEquals(View.GONE, sequence.getVisibility());
		for (int i = 0; i < 3; i++) {
			// Each tap picks the button whose background colour equals that of the sequence view
			// at the same position, so the taps replay the sequence exactly.
			colorButton(game, color(sequence.getChildAt(i)), true).performClick();
		}

		assertEquals("T", ColorResultActivity.score);
		ColorResultActivity result = TestSupport.next(game, ColorResultActivity.class);
		assertEquals(View.VISIBLE, result.findViewById(R.id.win).getVisibility());
		// A win stores the next level, 1 + 1 = 2, and grows the static list by one, from 3 to 4.
		assertEquals(2, TestSupport.prefs().getInt("colorvsbrain_level", 0));
		assertEquals(4, ColorListActivity.listSize);

		// Back from the next menus returns to this one, which shows level 2 open now.
		menu.pause().stop().restart().start().resume();
		assertTrue(buttons.getChildAt(1).isEnabled());
	}

	@Test
	public void aWrongTapIsALossAndLaterTapsDoNothing() {
		// The game is started without the menu here, so the static that the menu would set is
		// assigned directly.
		ColorListActivity.listSize = 3;
		ColorListActivity game = TestSupport.start(ColorListActivity.class);
		// The first colour is read before idling, while the sequence is still visible.
		int first = color(((ViewGroup) game.findViewById(R.id.colorSequence)).getChildAt(0));
		TestSupport.idle(3000);
		// Passing same = false picks a button of another colour, so the very first tap is wrong.
		colorButton(game, first, false).performClick();
		// A second wrong tap and then three right taps follow, to show that nothing after the loss
		// changes the score.
		colorButton(game, first, false).performClick();
		ViewGroup sequence = (ViewGroup) game.findViewById(R.id.colorSequence);
		for (int i = 0; i < 3; i++) {
			colorButton(game, color(sequence.getChildAt(i)), true).performClick();
		}

		assertEquals("F", ColorResultActivity.score);
		ColorResultActivity result = TestSupport.next(game, ColorResultActivity.class);
		// Only the result screen was started: none of the later taps started another.
		assertNull(shadowOf(game).getNextStartedActivity());
		assertEquals(View.VISIBLE, result.findViewById(R.id.gameOver).getVisibility());
		// A loss leaves the list size at 3 and stores no level.
		assertEquals(3, ColorListActivity.listSize);
		assertEquals(0, TestSupport.prefs().getInt("colorvsbrain_level", 0));
	}

	private static int color(View view) {
		// The cast throws ClassCastException if a view's background is not a plain colour.
		return ((ColorDrawable) view.getBackground()).getColor();
	}

	/** The shown button of that colour, or with same false one of another colour. */
	private static View colorButton(Activity game, int color, boolean same) {
		ViewGroup buttons = (ViewGroup) game.findViewById(R.id.colorButtons);
		assertEquals(View.VISIBLE, buttons.getVisibility());
		for (int i = 0; i < buttons.getChildCount(); i++) {
			// The comparison of the two booleans selects either a match or a mismatch. For
			// example, with same false and a blue button tested for red, false == false is true,
			// so the blue button is returned.
			if ((color(buttons.getChildAt(i)) == color) == same) {
				return buttons.getChildAt(i);
			}
		}
		throw new AssertionError("no such colour button");
	}
}
