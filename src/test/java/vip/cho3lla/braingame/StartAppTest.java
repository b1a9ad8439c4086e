package vip.cho3lla.braingame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Starts the app as the launcher does: the activity that the manifest's MAIN / LAUNCHER names. */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

	@Test
	public void launcherStartsTheMainMenuWithSevenCards() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(100, 0));
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(launcher, 0);
		assertNotNull("no launcher activity in the manifest", info);
		Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, launcher.setClassName(
				info.activityInfo.packageName, info.activityInfo.name)).setup().get();
		int[] cards = { R.id.card_view_multi_tasking, R.id.card_view_focus_skill,
				R.id.card_view_color_vs_brain, R.id.card_view_quick_search_skill,
				R.id.card_view_math_skill, R.id.card_view_brain_vs_brain, R.id.card_view_obj_identify };
		for (int card : cards) {
			assertEquals(View.VISIBLE, activity.findViewById(card).getVisibility());
		}
		System.out.println("Started " + activity.getClass().getSimpleName() + " with "
				+ cards.length + " game cards");
	}
}
