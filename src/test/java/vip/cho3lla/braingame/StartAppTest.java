/*
 * Starts the app through its launcher intent and checks that the main menu comes up with all seven
 * game cards visible, then prints a one-line summary of what started.
 */
package vip.cho3lla.braingame;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as the launcher does: the README's start command runs this. */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

	@Test
	public void launcherStartsTheMainMenuWithSevenCards() throws Exception {
		// Media is registered before the launch, so the menu's sound players can be created.
		TestSupport.registerSounds();
		Activity activity = TestSupport.launch();
		assertEquals(MegaMenuActivity.class, activity.getClass());
		int[] cards = { R.id.card_view_multi_tasking, R.id.card_view_focus_skill,
				R.id.card_view_color_vs_brain, R.id.card_view_quick_search_skill,
				R.id.card_view_math_skill, R.id.card_view_brain_vs_brain, R.id.card_view_obj_identify };
		for (int card : cards) {
			assertEquals(View.VISIBLE, activity.findViewById(card).getVisibility());
		}
		// The printed line is the visible output when this test is run on its own.
		System.out.println("Started " + activity.getClass().getSimpleName() + " with "
				+ cards.length + " game cards");
	}
}
