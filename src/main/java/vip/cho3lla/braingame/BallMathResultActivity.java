/*
 * Shows the result of a ball-math level from static fields that must be set before launch: level,
 * and score, where "T" means the level was won. On a win it computes a score from the
 * remaining-time extra, keeps the best score and highest finished level in the "Prefs" shared
 * preferences, and unlocks the next level in a map saved to the "ballmath" file. On a loss it
 * offers a retry instead. The next-level, retry and menu buttons clear score before starting
 * another activity and finishing this one.
 */
package vip.cho3lla.braingame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

public class BallMathResultActivity extends Activity {

	/**
	 * Level number as text; it is parsed with Integer.parseInt on a win, so it must hold digits.
	 */
	public static String level;
	/**
	 * "T", in any case, selects the win screen and any other value the loss screen; it is reset to
	 * null when leaving, so it must be set again before the next launch.
	 */
	public static String score;
	/**
	 * Stored in the ballmath map under "level" followed by the level number.
	 */
	public static String scoreV;
	ImageView circleRotate;
	Context context;
	AdView adView;
	private Main main;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_ball_math_result);
		
		final Button pAgain = (Button) findViewById(R.id.pAgain);
		circleRotate = (ImageView) findViewById(R.id.multitask_circle_rotate);
		Animation rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate);
        circleRotate.setAnimation(rotateAnimation);
		context = this;
        try{
			// The ad call and all setup below sit in one try block, so an exception anywhere stops
			// the remaining setup, including the file write at the end.
			AdMobUtility.displayFullScreenAd();
			final Button leaderboard = (Button) findViewById(R.id.leaderboard);
			leaderboard.setVisibility(View.VISIBLE);
			leaderboard.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent i = new Intent(context, LeaderBoardActivity.class);
					i.putExtra("GAME_TYPE", "BALL_MATH_LEVEL");
					startActivity(i);
				}
			});
		try {
			GoogleAnalyticHelper gh = new GoogleAnalyticHelper();
			gh.trackEvent("BallMathResult", "" + level, "" + level);
		} catch (Exception e) {
		}
		
			// The level-to-score map is read here, updated below and written back at the end of
			// the block. A missing or unreadable "ballmath" file starts a new map.
			Map<String, String> anotherMap = new HashMap<String, String>();
			try {
			FileInputStream f = openFileInput("ballmath");
            ObjectInputStream s = new ObjectInputStream(f);
            anotherMap = (Map<String, String>) s.readObject();
            s.close();
			} catch (Exception e) {
			}
            // For level "3" the key is "level3", and any earlier value for that level is replaced.
            anotherMap.put("level" + level, scoreV);
			
		String res = "";
		
		final TextView timerValue = (TextView) findViewById(R.id.res);
		final TextView allTheBest = (TextView) findViewById(R.id.allTheBest);
		final ImageView win = (ImageView) findViewById(R.id.win);
		final ImageView gameOver = (ImageView) findViewById(R.id.gameOver);
		
		
		if (score.equalsIgnoreCase("T")) {
			Intent intent = getIntent();
			final int remTime = intent.getIntExtra("remainingTime", 0);
			// For example, 12 seconds left gives 12*10 + 200 = 320; with no extra the score is
			// 200.
			final int scor = remTime*10 + 200;
			final TextView score1 = (TextView) findViewById(R.id.score_memory);
		
			score1.setText(scor+"");
			
			SharedPreferences sharedPreferences = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
			// This local shadows the static scoreV and holds the best stored score for this level,
			// or 0 if none is stored.
			int scoreV = sharedPreferences.getInt("BALL_MATH_SCORE_"+level, 0);
			// Only a higher score replaces the stored best; an equal score writes nothing.
			if(scor > scoreV) {
				SharedPreferences.Editor editor = sharedPreferences.edit();
				editor.putInt("BALL_MATH_SCORE_"+level , scor );
				editor.commit();
			}
			
			
			win.setVisibility(View.VISIBLE);
			gameOver.setVisibility(View.GONE);
			pAgain.setVisibility(View.GONE);
			
			Button nextLevel = (Button) findViewById(R.id.nextLevel);
			nextLevel.setVisibility(View.VISIBLE);
			
			// Level 14 gets the all-levels-finished text; every other level gets the
			// next-level-unlocked text.
			if (Integer.parseInt(level) == 14) {
				res = " مبروك ... لقد انهية كل المستويات. عمل جيد";
			} else {
				res = " لقد انهيت هذا المستوى. تم فتح المستوى التالي ";
			}
			
			// Unlocks the following level: finishing level 3 writes "levelCompleted4" = "Y".
			anotherMap.put("levelCompleted"+(Integer.parseInt(level)+1), "Y");
			
			SharedPreferences.Editor editor = sharedPreferences.edit();
			
			// BALL_MATH_LEVEL keeps the highest level ever finished; its default of -1 means that
			// finishing level 0 is also recorded.
			if (Integer.parseInt(level) > sharedPreferences.getInt("BALL_MATH_LEVEL", -1)) {
				editor.putInt("BALL_MATH_LEVEL", Integer.parseInt(level));
				editor.commit();
			}
			
			nextLevel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// The next level is set on BallMathActivity before it is started, so it begins
					// one level higher.
					BallMathActivity.level = Integer.parseInt(level) + 1;
					Intent intent = new Intent(context, BallMathActivity.class);
					score = null;
					startActivity(intent);
					finish();
				}
			});
		} else {
			win.setVisibility(View.GONE);
			gameOver.setVisibility(View.VISIBLE);
			
			res = "لم تتمكن من انهاء هذا المستوى حاليا.حاول مرة اخرى.";
			allTheBest.setVisibility(View.VISIBLE);
			pAgain.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent(context, BallMathActivity.class);
					score = null;
					startActivity(intent);
					finish();
				}
			});
		}
		
		timerValue.setText(res);
		Button menu = (Button) findViewById(R.id.menu);
		menu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(context, BallMathMenuActivity.class);
				score = null;
				startActivity(intent);
				finish();
			}
		});
		
		// The map is written back last, so the entries added above are saved.
		FileOutputStream fos = openFileOutput("ballmath", Context.MODE_PRIVATE);
        ObjectOutputStream os = new ObjectOutputStream(fos);
        os.writeObject(anotherMap);  
        os.close();
        
		}catch(Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed () {
		// After the default back handling, it goes to the menu and clears score, as the menu
		// button does.
		super.onBackPressed();
		Intent intent = new Intent(context, BallMathMenuActivity.class);
		score = null;
		startActivity(intent);
		finish();
	}
}
