/*
 * Plays a short memory round. A random object is shown, and a delayed task swaps it for a shuffled
 * row of choices that includes the object. The level comes from prefs "memory_level" when the
 * screen opens, and a win raises both the stored level and the level in memory. Every result
 * dialog goes on in the same activity by calling startRound again, or goes back to the mega menu.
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
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * One object is shown for two seconds, then min(level + 1, 6) objects with it among them. The
 * right tap stores the next level in prefs "memory_level" and offers it; a wrong one offers a
 * retry.
 */
public class ObjectIdentificationActivity extends Activity {

	private static final int[] OBJECTS = { R.drawable.object_1, R.drawable.object_2,
			R.drawable.object_3, R.drawable.object_4, R.drawable.object_5, R.drawable.object_6 };

	private final Handler handler = new Handler();
	private final Random random = new Random();
	/**
	 * Sets how many objects are offered: min(level + 1, 6).
	 */
	private int level;
	/**
	 * An index into OBJECTS, not a drawable id.
	 */
	private int target;
	private ImageView shown;
	private TextView info;
	private LinearLayout choices;

	private final Runnable showChoices = new Runnable() {
		@Override
		public void run() {
			shown.setVisibility(View.GONE);
			info.setText(R.string.find_object);
			// Collects the indices of the five objects that are not the target.
			List<Integer> others = new ArrayList<Integer>();
			for (int i = 0; i < OBJECTS.length; i++) {
				if (i != target) {
					others.add(i);
				}
			}
			Collections.shuffle(others, random);
			// Example: at level 2, min(3, 6) - 1 = 2 other objects join the target, for 3 choices;
			// from level 5 on, all six are offered.
			List<Integer> offered = new ArrayList<Integer>(others.subList(0, Math.min(level + 1, OBJECTS.length) - 1));
			offered.add(target);
			// The target was added last, so this second shuffle is what gives it a random place.
			Collections.shuffle(offered, random);
			// A side of 72 dp, turned into pixels for this screen.
			int size = (int) (72 * getResources().getDisplayMetrics().density);
			for (final int object : offered) {
				ImageView choice = new ImageView(ObjectIdentificationActivity.this);
				choice.setImageResource(OBJECTS[object]);
				choice.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						onChoice(object);
					}
				});
				choices.addView(choice, new LinearLayout.LayoutParams(size, size));
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_object_identification);
		shown = (ImageView) findViewById(R.id.objectShown);
		info = (TextView) findViewById(R.id.objectInfo);
		choices = (LinearLayout) findViewById(R.id.objectChoices);
		level = getSharedPreferences("Prefs", Context.MODE_PRIVATE).getInt("memory_level", 1);
		startRound();
	}

	private void startRound() {
		// Clears any earlier row of choices, so each new round starts without them.
		choices.removeAllViews();
		target = random.nextInt(OBJECTS.length);
		shown.setImageResource(OBJECTS[target]);
		shown.setVisibility(View.VISIBLE);
		info.setText(R.string.remember_object);
		// The choices appear after two seconds; onDestroy cancels this task.
		handler.postDelayed(showChoices, 2000);
	}

	private void onChoice(int object) {
		// The choices are removed at once, before the dialog opens.
		choices.removeAllViews();
		AlertDialog.Builder builder = new AlertDialog.Builder(this).setCancelable(false);
		if (object == target) {
			SharedPreferences sharedPreferences = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
			// The stored value is the next level and only rises.
			if (level + 1 > sharedPreferences.getInt("memory_level", 1)) {
				sharedPreferences.edit().putInt("memory_level", level + 1).commit();
			}
			builder.setTitle("Well done!").setMessage("You found it. Play the next level?")
					.setPositiveButton("Next Level", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							// The next level is played in this activity, without reading prefs
							// again.
							level++;
							startRound();
						}
					});
		} else {
			builder.setTitle("Wrong!").setMessage("That was not the object. Try again?")
					.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							startRound();
						}
					});
		}
		builder.setNegativeButton("Menu", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				startActivity(new Intent(ObjectIdentificationActivity.this, MegaMenuActivity.class));
				finish();
			}
		});
		builder.create().show();
	}

	@Override
	public void onBackPressed() {
		// Back always goes to the mega menu instead of the previous screen.
		startActivity(new Intent(this, MegaMenuActivity.class));
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Keeps a pending showChoices from adding views after the activity is gone.
		handler.removeCallbacks(showChoices);
	}
}
