/*
 * Shows the result of a color level, deriving the level from ColorListActivity.listSize and the
 * outcome from the static score, where "T" is a win. It records the highest level reached under
 * the key "color" in a map serialized to the "math" file. On a win it grows listSize by one and
 * saves the next level to "colorvsbrain_level" in "Prefs". The next-level and retry buttons
 * relaunch ColorListActivity with the current listSize, while the menu button and the back key
 * reset listSize to 3 and go to MegaMenuActivity.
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

public class ColorResultActivity extends Activity {

	private ImageView imageView;
	SharedPreferences sharedPreferences;
	Context context;
	AdView adView;
	public static int level;
	public static String score;
	public static String scoreV;
	private Main main;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// listSize exceeds level by 2: a size of 3 is level 1, and a size of 5 is level 3.
		level = ColorListActivity.listSize - 2;
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.color_result);
		final Button pAgain = (Button) findViewById(R.id.pAgain);
		
		imageView = (ImageView) findViewById(R.id.color_circle_rotate);
		final TextView score1 = (TextView) findViewById(R.id.score_memory);
		Animation anim = AnimationUtils.loadAnimation(this, R.anim.rotate);
		imageView.setAnimation(anim);

		try{
		GoogleAnalyticHelper gh = new GoogleAnalyticHelper();
		gh.trackEvent("ColorResult", "" + level, "" + level);
		
		Typeface tf = Typeface.createFromAsset(getAssets(),
				"font/MaterialDesignIcons.ttf");
				
		context = this;
		String res = "";
		// The file's map may hold other keys as well; this code reads and changes only "color".
		Map<String, Integer> anotherMap = new HashMap<String, Integer>();
		try{
			FileInputStream f = openFileInput("math");
            ObjectInputStream s = new ObjectInputStream(f);
            anotherMap = (Map) s.readObject();
            // Keeps the highest level: a stored 4 with level 3 leaves 4, while a stored 2 with
            // level 3 writes 3.
            if(anotherMap.get("color")!=null && level > anotherMap.get("color")) {
    			anotherMap.put("color",level);
            } else if(anotherMap.get("color") == null) {
    			anotherMap.put("color",level);
    		}
            s.close();
        	FileOutputStream fos = openFileOutput("math", Context.MODE_PRIVATE);
            ObjectOutputStream os = new ObjectOutputStream(fos);
            os.writeObject(anotherMap);  
            os.close();
		} catch(Exception e) {
	        // Any failure in the read or write above lands here, for example when the file does
	        // not exist yet. The map is then written again, with "color" set to level if it is
	        // still absent.
	        try {
	        	FileOutputStream fos = openFileOutput("math", Context.MODE_PRIVATE);
	            ObjectOutputStream os = new ObjectOutputStream(fos);
	            if(anotherMap.get("color") == null) {
	            	anotherMap.put("color",level);
	            }
	            os.writeObject(anotherMap);  
	            os.close();
			} catch(Exception e1) {
				
			}
		}
		
		
		final TextView timerValue = (TextView) findViewById(R.id.res);
		timerValue.setTypeface(tf);
		
		final ImageView win = (ImageView) findViewById(R.id.win);
		final ImageView gameOver = (ImageView) findViewById(R.id.gameOver);
		

		if (score.equalsIgnoreCase("T")) {
			// Growing listSize makes the next ColorListActivity start one level higher, because
			// level is listSize minus 2.
			ColorListActivity.listSize++;
			
			win.setVisibility(View.VISIBLE);
			gameOver.setVisibility(View.GONE);
			pAgain.setVisibility(View.GONE);

			Button nextLevel = (Button) findViewById(R.id.nextLevel);
			nextLevel.setVisibility(View.VISIBLE);

			// Level 9 is the last level; for it, level is not incremented and no preference is
			// written.
			if (level == 9) {
				res = " مبروك ... لقد انهية كل المستويات. عمل جيد";
			} else {
				res = " مبروك ... لقد انتهى هذا المستوى.  العب إلى المستوى التالي .";
				level++;
				sharedPreferences = getSharedPreferences("Prefs",
						Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sharedPreferences.edit();
				
				// The default of 1 means only a higher next level is stored; for example, winning
				// level 3 can store 4.
				if (level > sharedPreferences.getInt("colorvsbrain_level", 1)) {
					editor.putInt("colorvsbrain_level", level);
					editor.commit();
				}
			}
			nextLevel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					AdMobUtility.displayFullScreenAd();
					
					Intent intent = new Intent(context, ColorListActivity.class);
					score = null;
					startActivity(intent);
					finish();
				}
			});
		} else {
			score1.setText("0");
			win.setVisibility(View.GONE);
			gameOver.setVisibility(View.VISIBLE);
			res = "  انتهت اللعبة... أنت لم تكمل هذا المستوى.. حاول مرة أخرى. حظ موفق.";
			pAgain.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					try {
						AdMobUtility.displayFullScreenAd();
					} catch(Exception e) {
						
					}
					Intent intent = new Intent(context, ColorListActivity.class);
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
				try {
					AdMobUtility.displayFullScreenAd();
				} catch(Exception e) {
					
				}
				Intent intent = new Intent(context, MegaMenuActivity.class);
				score = null;
				// Resetting listSize to 3 returns the color game to level 1 for its next start.
				ColorListActivity.listSize = 3;
				startActivity(intent);
				finish();
			}
		});
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onBackPressed () {
		super.onBackPressed();
		// Resets listSize and score just as the menu button does, so back also restarts the color
		// game at level 1.
		ColorListActivity.listSize = 3;
		score = null;
		Intent intent = new Intent(context, MegaMenuActivity.class);
		startActivity(intent);
		finish();
	}
}
