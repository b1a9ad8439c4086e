/*
 * Tests the object-memory game. An object image is shown and then hidden once the clock has run,
 * after which a row of choices appears; tapping the choice made from the same drawable resource is
 * a win. Choices are matched by the resource id that Robolectric records for each drawable. The
 * "memory_level" preference holds the progress: with nothing stored, two choices appear, and with
 * level 2 stored, three appear.
 */
package vip.cho3lla.braingame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ObjectIdentificationTest {

	@Before
	public void setUp() {
		TestSupport.registerSounds();
	}

	@Test
	public void theRightObjectOpensTheNextLevel() throws Exception {
		ObjectIdentificationActivity game = TestSupport.start(ObjectIdentificationActivity.class);
		choose(game, 2, true);
		// A win stores level 2.
		assertEquals(2, TestSupport.prefs().getInt("memory_level", 0));
		// The negative button leaves for the main menu.
		TestSupport.press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
		TestSupport.next(game, MegaMenuActivity.class);
		Activity menu = TestSupport.launch();
		// With memory level 2 stored, the menu shows 13%.
		assertEquals("13%", ((TextView) menu.findViewById(R.id.progress_text_mp)).getText().toString());
	}

	@Test
	public void aWrongObjectStoresNothingAndOffersARetry() {
		TestSupport.prefs().edit().putInt("memory_level", 2).commit();
		ObjectIdentificationActivity game = TestSupport.start(ObjectIdentificationActivity.class);
		choose(game, 3, false);
		assertEquals(2, TestSupport.prefs().getInt("memory_level", 0));
		// The positive button offers a retry, which shows the object again.
		TestSupport.press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals(View.VISIBLE, game.findViewById(R.id.objectShown).getVisibility());
	}

	/** Waits for the choices, checks how many there are, and taps the shown object or another. */
	private static void choose(Activity game, int offered, boolean right) {
		ImageView shown = (ImageView) game.findViewById(R.id.objectShown);
		// The shown drawable's source resource id is the key used to find the matching choice.
		int target = shadowOf(shown.getDrawable()).getCreatedFromResId();
		TestSupport.idle(2000);
		// After 2 s of looper time the object is hidden.
		assertEquals(View.GONE, shown.getVisibility());
		ViewGroup choices = (ViewGroup) game.findViewById(R.id.objectChoices);
		assertEquals(offered, choices.getChildCount());
		for (int i = 0; i < choices.getChildCount(); i++) {
			ImageView choice = (ImageView) choices.getChildAt(i);
			// With right set to false, the first choice built from another resource is tapped.
			if ((shadowOf(choice.getDrawable()).getCreatedFromResId() == target) == right) {
				choice.performClick();
				// Every choice, right or wrong, ends with a dialog on screen.
				assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
				return;
			}
		}
		throw new AssertionError("no such choice");
	}
}
