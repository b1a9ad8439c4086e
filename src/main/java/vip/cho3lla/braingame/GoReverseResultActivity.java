/*
 * Shows the result of a level in another game, using the static score, scoreV and level, which
 * must be set before launch; a score of "T" means won, and level is a numeric string. It records
 * scoreV for the level in a serialized map kept in the private file "reverse". On a win it also
 * saves the best score and the highest won level in the "Prefs" preferences and marks the next
 * level completed in the map. Its buttons open the leaderboard, the next level, a retry or the
 * level selection, and each clears score before leaving.
 */
package vip.cho3lla.braingame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.yrkfgo.assxqx4.AdView;
import com.yrkfgo.assxqx4.Main;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

public class GoReverseResultActivity extends Activity {
	/**
	 * Result flag, where "T" in any letter case means won. A null value throws in onCreate, and
	 * the shared catch then skips the rest.
	 */
	public static String score;
	public static String scoreV;
	public static String level;
	Context context;
	private Main main;
	AdView adView;

	ImageView imageView;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_go_reverse_result);
		Button pAgain = (Button) findViewById(R.id.pAgain);
		imageView = (ImageView) findViewById(R.id.multitask_circle_rotate);
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate);
		TextView score1 = (TextView) findViewById(R.id.score_memory);
		imageView.setAnimation(animation);

		context = this;
		// All setup shares one try block. If any step fails, the rest is skipped: the button
		// listeners, the text and the write-back. A missing or unreadable "reverse" file starts a
		// new map.
		try {
			AdMobUtility.displayFullScreenAd();
			GoogleAnalyticHelper gh = new GoogleAnalyticHelper();
			gh.trackEvent("QuickSearchResult", level + "", level + "");
			Button leaderboard = (Button) findViewById(R.id.leaderboard);
			leaderboard.setVisibility(View.VISIBLE);
			leaderboard.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					Intent intent = new Intent(context,
							LeaderBoardActivity.class);
					intent.putExtra("GAME_TYPE", "QUICK_SEARCH_LEVEL");
					startActivity(intent);
				}
			});

			Typeface tf = Typeface.createFromAsset(getAssets(),
					"font/MaterialDesignIcons.ttf");

			Map anotherMap = new HashMap();
			try {
				FileInputStream fis = openFileInput("reverse");

				ObjectInputStream ois = new ObjectInputStream(fis);
				anotherMap = (Map) ois.readObject();

				ois.close();
			} catch (Exception e) {
			}
			// Stores scoreV under a key such as "level3", replacing any earlier entry for that
			// level.
			anotherMap.put("level" + level, scoreV);

			TextView timerValue = (TextView) findViewById(R.id.res);

			timerValue.setTypeface(tf);

			ImageView win = (ImageView) findViewById(R.id.win);
			ImageView gameOver = (ImageView) findViewById(R.id.gameOver);

			String res;
			if (score.equalsIgnoreCase("T")) {
				Intent intent = getIntent();

				int remaingingTime = intent.getIntExtra("remainingTime", 0);

				// The score is 200 plus 10 for each unit of remaining time, so 12 left gives 320.
				// It is saved only if it beats the stored best for this level, which defaults to
				// 0.
				int scor = 200 + (remaingingTime * 10);
				score1.setText(scor + "");

				SharedPreferences sharedPreferences = getSharedPreferences(
						"Prefs", Context.MODE_PRIVATE);
				int score_prev = sharedPreferences.getInt("QUICK_SEARCH_SCORE_"+level, 0);
				if (scor > score_prev) {
					SharedPreferences.Editor editor = sharedPreferences.edit();
					editor.putInt("QUICK_SEARCH_SCORE_"+level, scor);
					editor.commit();

				}

				win.setVisibility(View.VISIBLE);
				gameOver.setVisibility(View.GONE);
				pAgain.setVisibility(View.GONE);

				Button nextLevel = (Button) findViewById(R.id.nextLevel);
				nextLevel.setVisibility(View.VISIBLE);

				// Level 15 is the last level.
				if (Integer.parseInt(level) == 15)

					res = "You finised all the levels. Great job";
				else
					res = " لقد انهيت هذا المستوى. تم فتح المستوى التالي ";

				// Winning level 3 writes "levelCompleted4" = "Y" into the map.
				anotherMap.put("levelCompleted" + (Integer.parseInt(level) + 1),
						"Y");

				SharedPreferences.Editor editor = sharedPreferences.edit();
				// QUICK_SEARCH_LEVEL keeps the highest level won. It reads as -1 when unset, so
				// the first win always writes it.
				if (Integer.parseInt(level) > sharedPreferences.getInt("QUICK_SEARCH_LEVEL", -1)) {
					editor.putInt("QUICK_SEARCH_LEVEL", Integer.parseInt(level));
					editor.commit();
				}

				nextLevel.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {

						// Sets the static level on LoadTextureExample to one above this level
						// before starting that activity.
						LoadTextureExample.level = (Integer.parseInt(level)) + 1;
						Intent intent = new Intent(context,
								LoadTextureExample.class);

						// Clearing score means the next result screen needs a fresh value, since a
						// null fails the check in onCreate.
						score = null;
						startActivity(intent);
						finish();

					}
				});

			} else {
				win.setVisibility(View.GONE);
				gameOver.setVisibility(View.VISIBLE);

				res = "لم تتمكن من انهاء هذا المستوى حاليا.حاول مرة اخرى.";

				pAgain.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {

						Intent intent = new Intent(context,
								LoadTextureExample.class);

						score = null;
						startActivity(intent);
						finish();

					}
				});
			}

			timerValue.setText(res);

			Button menu = (Button) findViewById(R.id.menu);

			menu.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

					Intent intent = new Intent(context,
							GoReverseLevelSeceletionActivity.class);
					score = null;
					startActivity(intent);
					finish();

				}
			});

			// Writes the whole map back, overwriting the file. This step runs only if every
			// earlier step in the try succeeded.
			FileOutputStream fos = openFileOutput("reverse",
					Context.MODE_PRIVATE);
			ObjectOutputStream oos = new ObjectOutputStream(fos);
			oos.writeObject(anotherMap);
			oos.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed finishes this activity, and the level selection is then opened in
		// its place.
		super.onBackPressed();
		score = null;

		Intent intent = new Intent(context,
				GoReverseLevelSeceletionActivity.class);
		startActivity(intent);
		finish();

	}
}
