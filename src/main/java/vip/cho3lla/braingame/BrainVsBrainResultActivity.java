/*
 * Shows the result of a brain-vs-brain level, taking the level from BrainVsBrainGameActivity and
 * the outcome from the "STATUS" intent extra, where "S" is a win. A win below level 15 increments
 * the level and saves it to "brainvsbrain_level" in "Prefs" when it beats the stored value. The
 * next-level button then sets the game's level and target score before relaunching it. A loss
 * shows a zero score and a retry button, and the menu button goes to MegaMenuActivity.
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
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.yrkfgo.assxqx4.AdView;
import com.yrkfgo.assxqx4.Main;

public class BrainVsBrainResultActivity extends Activity {
	
	public static String score = "";
	public static int level;
	private ImageView imageView;
	SharedPreferences sharedPreferences;
	Context context;
	public static String scoreV;
	AdView adView;
	private Main main;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This is copied when the activity is created; on a win it is incremented here, and the
		// next-level button writes it back to the game activity.
		level = BrainVsBrainGameActivity.level;
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_brain_vs_brain_result);
		final Button pAgain = (Button) findViewById(R.id.pAgain);
		imageView = (ImageView) findViewById(R.id.brain_circle_rotate1);
		imageView.setAnimation(AnimationUtils.loadAnimation(this, R.anim.rotate));
		
		// All setup is in one try block, so an exception stops it at that point and leaves the
		// buttons further down without listeners.
		try{
		
		GoogleAnalyticHelper gh = new GoogleAnalyticHelper();
		gh.trackEvent("BrainvsBrainResult", "" + level, "" + level); 
		AdMobUtility.displayFullScreenAd();
		Typeface tf = Typeface.createFromAsset(getAssets(),
				"font/MaterialDesignIcons.ttf");
		
		final Button leaderboard = (Button) findViewById(R.id.leaderboard);
		
		
		leaderboard.setVisibility(View.GONE);
			
		context = this;
		String res = "";
		final TextView timerValue = (TextView) findViewById(R.id.res);
		timerValue.setTypeface(tf);
		
		Intent intent = getIntent();
		String status = intent.getStringExtra("STATUS");

		final ImageView win = (ImageView) findViewById(R.id.win);
		final ImageView gameOver = (ImageView) findViewById(R.id.gameOver);
		final Button nextLevel = (Button) findViewById(R.id.nextLevel);
		// equalsIgnoreCase is called on the literal, so a missing STATUS extra counts as a loss.
		if ("S".equalsIgnoreCase(status)) {
			win.setVisibility(View.VISIBLE);
			gameOver.setVisibility(View.GONE);
			pAgain.setVisibility(View.GONE);
			nextLevel.setVisibility(View.VISIBLE);
			// Level 15 is the last level: level stays 15 and no preference is written.
			if (level == 15) {
				res = " مبروك ... لقد انهية كل المستويات. عمل جيد";
			} else {
				res = " مبروك ... لقد انتهى هذا المستوى.  العب إلى المستوى التالي .";
				// From here on level is the next level to play, for example 4 after winning level
				// 3.
				level++;
				sharedPreferences = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
				
				SharedPreferences.Editor editor = sharedPreferences.edit();
								
				// The default of 1 treats level 1 as already reached; only a higher level is
				// stored.
				if (level > sharedPreferences.getInt("brainvsbrain_level", 1)) {
					editor.putInt("brainvsbrain_level", level);
					editor.commit();
				}
				
			}
			nextLevel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {

					// Target score for the level about to start: it rises by 5 per level from 15
					// at level 2 to 60 at level 11, then by 10 per level to 100 at level 15. For
					// level 1 or any other value, targetScore keeps its previous value.
					if (level == 2) {
						BrainVsBrainGameActivity.targetScore = 15;
				    } else if (level == 3) {
				            BrainVsBrainGameActivity.targetScore = 20;
				    } else if (level == 4) {
				            BrainVsBrainGameActivity.targetScore = 25;
				    } else if (level == 5) {
				            BrainVsBrainGameActivity.targetScore = 30;
				    } else if (level == 6) {
				            BrainVsBrainGameActivity.targetScore = 35;
				    } else if (level == 7) {
				            BrainVsBrainGameActivity.targetScore = 40;
				    } else if (level == 8) {
				            BrainVsBrainGameActivity.targetScore = 45;
				    }else if (level == 9) {
				            BrainVsBrainGameActivity.targetScore = 50;
				    } else if (level == 10) {
				            BrainVsBrainGameActivity.targetScore = 55;
				    } else if (level == 11) {
				            BrainVsBrainGameActivity.targetScore = 60;
				    } else if (level == 12) {
				            BrainVsBrainGameActivity.targetScore = 70;
				    } else if (level == 13) {
				            BrainVsBrainGameActivity.targetScore = 80;
				    } else if (level == 14) {
				            BrainVsBrainGameActivity.targetScore = 90;
				    } else if (level == 15) {
				            BrainVsBrainGameActivity.targetScore = 100;
				    } 
					
					BrainVsBrainGameActivity.level = level;
					Intent intent = new Intent(context, BrainVsBrainGameActivity.class);
					score = null;
					startActivity(intent);
					finish();
				}
			});
		} else {
			nextLevel.setVisibility(View.GONE);
			win.setVisibility(View.GONE);
			gameOver.setVisibility(View.VISIBLE);
			
			// This local TextView shadows the static score field within the loss branch.
			final TextView score = (TextView) findViewById(R.id.score_memory);
			score.setText("0");
			
			res = "  انتهت اللعبة... أنت لم تكمل هذا المستوى.. حاول مرة أخرى. حظ موفق.";
			pAgain.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// The retry starts the game with its level unchanged, because this branch
					// never writes BrainVsBrainGameActivity.level.
					Intent intent = new Intent(context, BrainVsBrainGameActivity.class);
					startActivity(intent);
					finish();
				}
			});
		}
		timerValue.setText(res);
		Button menu = (Button) findViewById(R.id.menu1);
		menu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(context, MegaMenuActivity.class);
				startActivity(intent);
				finish();
			}
		});
		
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
