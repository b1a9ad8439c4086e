/*
 * Shows the outcome of a focus round. A STATUS of "S" means the level was won, so the screen shows
 * the win image and next-level button and saves progress; otherwise it shows the loss image.
 * Progress is kept in the "Prefs" preferences as the highest unlocked level under "focus". The
 * next-level button raises the static FocusActivity.level before restarting the game, and retry
 * restarts the same level.
 */
package vip.cho3lla.braingame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class FocusResultActivity extends Activity {
	ImageView success, fail;
	Button reload, home, levelup;
	private Context context;
	private SharedPreferences sharedPreferences;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		context = this;
		setContentView(R.layout.activity_focus_result);

		success = (ImageView) findViewById(R.id.win);
		fail = (ImageView) findViewById(R.id.gameOver);

		reload = (Button) findViewById(R.id.pAgain);
		home = (Button) findViewById(R.id.menu1);
		levelup = (Button) findViewById(R.id.nextLevel);
		GoogleAnalyticHelper gh = new GoogleAnalyticHelper();
		gh.trackEvent("FocusResult", FocusActivity.level + "", FocusActivity.level
				+ "");
		AdMobUtility.displayFullScreenAd();

		TextView focusR = (TextView) findViewById(R.id.focusResult);

		Intent intent = getIntent();

		int fScore = intent.getIntExtra("focusScore", 0);
		String status = intent.getStringExtra("STATUS");
		// On a win the shown score is always 200, and the unlocked level only grows. Winning level
		// 3 with "focus" at 3 writes 4 along with the seconds, but with "focus" at 5 nothing is
		// written. A missing key counts as 1.
		if ("S".equalsIgnoreCase(status)) {
			levelUp();
			focusR.setText("200");
			sharedPreferences = getSharedPreferences("Prefs",
					Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			int completedLevel = sharedPreferences.getInt("focus",1);
			if ((FocusActivity.level + 1) > completedLevel) {
				editor.putInt("focusScore", fScore);
				editor.putInt("focus",FocusActivity.level + 1);
				editor.commit();
			}
		} else {
			// A loss, including a missing STATUS, shows 0 whatever the seconds were.
			focusR.setText("0");
			success.setVisibility(View.GONE);
			fail.setVisibility(View.VISIBLE);
		}

		reload.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(context, FocusActivity.class);
				startActivity(intent);
				finish();

			}
		});

		home.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(context, MegaMenuActivity.class);
				startActivity(intent);
				finish();

			}
		});

		levelup.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				Intent intent = new Intent(context, FocusActivity.class);

				FocusActivity.level++;
				startActivity(intent);
				finish();

			}
		});

	}

	/**
	 * Back does nothing here, so the player must pick one of the buttons.
	 */
	@Override
	public void onBackPressed() {

	}

	/**
	 * Switches the screen to the win state: the win image and next-level button are shown, and the
	 * loss image and retry are hidden.
	 */
	public void levelUp() {

		success.setVisibility(View.VISIBLE);
		fail.setVisibility(View.GONE);
		reload.setVisibility(View.GONE);
		levelup.setVisibility(View.VISIBLE);
	}

}
