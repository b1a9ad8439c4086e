/*
 * Runs one timed multi-tasking round. Each Yes or No tap is checked against the stored truth of
 * its equation. Once both equations of a pair are answered right, a new pair is shown, until the
 * level's pair count is reached. A timer repeats every 100 ms, refreshes the seconds left and ends
 * the round at zero. end runs only once, guarded by over. On a win it turns the seconds left into
 * a score, saves the next level and the best score, and shows a dialog whose OK returns to the
 * level menu.
 */
package vip.cho3lla.braingame;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import java.io.FileNotFoundException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * The multi-tasking round: two equations "a + b = c" at once, each true or false, each with its
 * own Yes and No. Level N asks N + 2 pairs within 10 + 5 x N seconds; a wrong answer or the time
 * ends it.
 */
public class MultiTaskActivity extends Activity {

	/** Set by MathMainMenuActivity. */
	static int level = 1;

	private final Handler handler = new Handler();
	private final Random random = new Random();
	/**
	 * truth[i] is whether equation i, as shown, is true; answered[i] marks equation i answered
	 * right in the current pair.
	 */
	private final boolean[] truth = new boolean[2];
	private final boolean[] answered = new boolean[2];
	private int pairs, done, timeLimit;
	private long startTime;
	/**
	 * Set by the first end call, so a later timer tick or tap cannot save the win again or show a
	 * second dialog.
	 */
	private boolean over;

	private final Runnable timer = new Runnable() {
		@Override
		public void run() {
			// showTime also refreshes the shown time, so each tick both displays and checks it.
			if (showTime() <= 0) {
				end(false);
			} else {
				handler.postDelayed(this, 100);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_multi_task);
		// Example: level 3 asks 5 pairs within 25 seconds.
		pairs = level + 2;
		timeLimit = 10 + 5 * level;
		listen(R.id.yes1, 0, true);
		listen(R.id.no1, 0, false);
		listen(R.id.yes2, 1, true);
		listen(R.id.no2, 1, false);
		startTime = SystemClock.uptimeMillis();
		nextPair();
		handler.post(timer);
	}

	private void listen(int button, final int equation, final boolean yes) {
		findViewById(button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				answer(equation, yes);
			}
		});
	}

	/** Shows and returns the seconds left. */
	private int showTime() {
		// Integer division drops the part second, so at level 1 (15 s) an elapsed 14.9 s still
		// shows 1 and the round ends only at 15 s.
		int remainingTime = timeLimit - (int) ((SystemClock.uptimeMillis() - startTime) / 1000);
		((TextView) findViewById(R.id.multiTime)).setText(getString(R.string.time, remainingTime));
		return remainingTime;
	}

	private void nextPair() {
		truth[0] = newEquation((TextView) findViewById(R.id.equation1));
		truth[1] = newEquation((TextView) findViewById(R.id.equation2));
		// Both flags reset and all four buttons re-enabled, since answering the last pair disabled
		// them.
		answered[0] = answered[1] = false;
		enable(0, true);
		enable(1, true);
	}

	/** Shows a new equation and returns whether it is true. */
	private boolean newEquation(TextView view) {
		// nextInt(5 x level + 5) gives 0 to 5 x level + 4, so level 1 sums run from 3 + 3 to 12 +
		// 12.
		int a = 3 + random.nextInt(5 * level + 5);
		int b = 3 + random.nextInt(5 * level + 5);
		boolean isTrue = random.nextBoolean();
		int c = a + b;
		if (!isTrue) {
			// A false equation is off by 1 to 3 either way and never by 0, so it can never come
			// out right by chance; for 4 + 5 it shows 6, 7, 8, 10, 11 or 12.
			c += (1 + random.nextInt(3)) * (random.nextBoolean() ? 1 : -1);
		}
		view.setText(a + " + " + b + " = " + c);
		return isTrue;
	}

	private void enable(int equation, boolean enabled) {
		findViewById(equation == 0 ? R.id.yes1 : R.id.yes2).setEnabled(enabled);
		findViewById(equation == 0 ? R.id.no1 : R.id.no2).setEnabled(enabled);
	}

	private void answer(int equation, boolean yes) {
		if (yes != truth[equation]) {
			end(false);
			return;
		}
		answered[equation] = true;
		// Disabling an answered equation keeps a later tap on its other button from ending the
		// round.
		enable(equation, false);
		if (answered[0] && answered[1]) {
			done++;
			if (done == pairs) {
				end(true);
			} else {
				nextPair();
			}
		}
	}

	private void end(boolean won) {
		if (over) {
			return;
		}
		over = true;
		handler.removeCallbacks(timer);
		String message = "Time is up or the answer was wrong. Try again.";
		if (won) {
			// Example: a win with 7 seconds left scores 200 + 70 = 270.
			int score = 200 + 10 * showTime();
			saveWin(score);
			message = "Level " + level + " done. Score " + score + ". The next level is open.";
		}
		// The dialog cannot be cancelled, so OK is the only way out and it leads back to the menu.
		new AlertDialog.Builder(this).setTitle(won ? "Well done!" : "Game over")
				.setMessage(message).setCancelable(false)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						startActivity(new Intent(MultiTaskActivity.this, MathMainMenuActivity.class));
						finish();
					}
				}).create().show();
	}

	/**
	 * Opens the next level in the "math" map, keeping its other keys ("recency", "Rated",
	 * "color"), and keeps the level's best score.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private void saveWin(int score) {
		// A missing or unreadable file leaves this empty map, which is then written back with just
		// the new key.
		Map anotherMap = new HashMap();
		try {
			ObjectInputStream ois = new ObjectInputStream(openFileInput("math"));
			anotherMap = (Map) ois.readObject();
			ois.close();
		} catch (FileNotFoundException e) {
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A win at level N opens level N + 1; the menu checks only that the key exists, not its
		// value.
		anotherMap.put("levelCompleted" + (level + 1), "Y");
		try {
			ObjectOutputStream oos = new ObjectOutputStream(openFileOutput("math", Context.MODE_PRIVATE));
			oos.writeObject(anotherMap);
			oos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		SharedPreferences sharedPreferences = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
		// Only a higher score replaces the stored one; with no score yet the stored value counts
		// as 0.
		if (score > sharedPreferences.getInt("MULTI_TASK_SCORE_" + level, 0)) {
			sharedPreferences.edit().putInt("MULTI_TASK_SCORE_" + level, score).commit();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops a pending tick from running once the activity is gone.
		handler.removeCallbacks(timer);
	}
}
