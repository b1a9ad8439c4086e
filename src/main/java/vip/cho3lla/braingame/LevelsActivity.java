package vip.cho3lla.braingame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.FileNotFoundException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * The screen that every level menu shares: a button a level, only the open ones enabled. A tap
 * hands the level to the game's static field and starts the game.
 */
public abstract class LevelsActivity extends Activity {

	private final String levelFile;
	private final int levelCount;
	private final Class<? extends Activity> game;
	@SuppressWarnings("rawtypes")
	private Map levelMap = new HashMap();

	/**
	 * levelFile names the serialized map of a file-based game (null for the others), where
	 * "levelCompletedN" marks level N open.
	 */
	LevelsActivity(String levelFile, int levelCount, Class<? extends Activity> game) {
		this.levelFile = levelFile;
		this.levelCount = levelCount;
		this.game = game;
	}

	/** Sets the game's static level before the game starts. */
	protected abstract void setLevel(int level);

	/** Level 1 and every level whose "levelCompletedN" key the map holds are open. */
	protected boolean isOpen(int level) {
		return level == 1 || levelMap.get("levelCompleted" + level) != null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_levels);
		LinearLayout levels = (LinearLayout) findViewById(R.id.levels);
		for (int level = 1; level <= levelCount; level++) {
			final int chosen = level;
			Button button = new Button(this);
			button.setText(getString(R.string.level, level));
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					setLevel(chosen);
					startActivity(new Intent(LevelsActivity.this, game));
				}
			});
			levels.addView(button);
		}
	}

	/** The levels open now, each time the menu is shown, as a game won under it opens one. */
	@Override
	protected void onResume() {
		super.onResume();
		if (levelFile != null) {
			levelMap = readLevelMap();
		}
		LinearLayout levels = (LinearLayout) findViewById(R.id.levels);
		for (int level = 1; level <= levelCount; level++) {
			levels.getChildAt(level - 1).setEnabled(isOpen(level));
		}
	}

	/**
	 * Reads the game's map. The result screens skip everything when the file is missing, so a
	 * missing file is written first, as an empty map.
	 */
	@SuppressWarnings("rawtypes")
	private Map readLevelMap() {
		try {
			ObjectInputStream ois = new ObjectInputStream(openFileInput(levelFile));
			Map map = (Map) ois.readObject();
			ois.close();
			return map;
		} catch (FileNotFoundException e) {
			Map map = new HashMap();
			try {
				ObjectOutputStream oos = new ObjectOutputStream(openFileOutput(levelFile, MODE_PRIVATE));
				oos.writeObject(map);
				oos.close();
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			return map;
		} catch (Exception e) {
			e.printStackTrace();
			return new HashMap();
		}
	}
}
