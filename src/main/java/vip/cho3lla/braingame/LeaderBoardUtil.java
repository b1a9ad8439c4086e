/*
 * Computes leaderboard scores from the private "Prefs" SharedPreferences, and falls back to
 * serialized maps in app-private files when a level count was never stored. Four game keys score
 * as (stored level − 1) × 200. Multi-task, quick search and ball math instead sum a stored score
 * for each completed level. Their completed-level count comes from a pref key, or, when that key
 * is missing, from getLevel, which reads a Map file and reports its highest "levelCompletedN"
 * entry.
 */
package vip.cho3lla.braingame;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.Map;

public class LeaderBoardUtil {

	/**
	 * Adds up MULTI_TASK_SCORE_n for n = 1..completed level, and a level with no stored score
	 * counts as 200. Example: 3 levels with only level 1 stored as 150 gives 150 + 200 + 200 =
	 * 550.
	 */
	public static int getMultiTaskHighScore(Context c) {
		int finalScore = 0;
		SharedPreferences prefs = c.getSharedPreferences("Prefs", Context.MODE_PRIVATE);

		int levelCompleted = prefs.getInt("MULTI_TASK_LEVEL", -1);
		// -1 marks a missing key, so the count is read from the "math" file instead. If that
		// fails, getLevel gives 0, the loop does not run, and the total is 0.
		if(levelCompleted == -1) {
			levelCompleted = getLevel(c, "math");
		}
		
		for (int levelInt = 1; levelInt <= levelCompleted; levelInt++) {
			int score = prefs.getInt("MULTI_TASK_SCORE_" + levelInt, 200);
			finalScore += score;
		}

		return finalScore;
	}

	/**
	 * Each of these no-argument getters always returns 0.
	 */
	@SuppressWarnings("unused")
	public static int getColorHighScore() {
		int high_score = 0;

		return high_score;
	}

	@SuppressWarnings("unused")
	public static int getSearchTaskHighScore() {
		int high_score = 0;

		return high_score;
	}

	@SuppressWarnings("unused")
	public static int getMathHighScore() {
		int high_score = 0;

		return high_score;
	}

	@SuppressWarnings("unused")
	public static int getFocusHighScore() {
		int high_score = 0;

		return high_score;
	}

	/**
	 * The game string is both the pref key and the selector. Matching ignores case, but the pref
	 * lookup does not. Example: memory_level stored as 4 gives (4 − 1) × 200 = 600, and a missing
	 * key defaults to 1, which gives 0. Keys that match no branch return the raw stored level.
	 */
	public static int getHighScore(Context c,String game) {
		SharedPreferences prefs = c.getSharedPreferences("Prefs", Context.MODE_PRIVATE);

		int level = prefs.getInt(game, 1);
		if ("memory_level".equalsIgnoreCase(game)) {
			level = (level-1) * 200;
		}
		else if ("brainvsbrain_level".equalsIgnoreCase(game)) {
			level = (level-1) * 200;
		}
		else if ("colorvsbrain_level".equalsIgnoreCase(game)) {
			level = (level-1) * 200;
		}
		else if ("focus".equalsIgnoreCase(game)) {
			level = (level-1) * 200;
		}
		else if ("QUICK_SEARCH_LEVEL".equalsIgnoreCase(game)) {
			// For the three summed games the value read above is replaced by the helper's total.
			level = getQuickSearchScore(c);
		}
		else if ("MULTI_TASK_LEVEL".equalsIgnoreCase(game)) {
			level = getMultiTaskHighScore(c);
		}
		else if ("BALL_MATH_LEVEL".equalsIgnoreCase(game)) {
			level = getBallMathHighScore(c);
		}
		return level;
	}

	private static int getBallMathHighScore(Context c) {
		SharedPreferences prefs = c.getSharedPreferences("Prefs", Context.MODE_PRIVATE);

		int finalScore = 0;
		int levelCompleted = prefs.getInt("BALL_MATH_LEVEL", -1);
		if(levelCompleted == -1) {
			levelCompleted = getLevel(c, "ballmath");
		}
		
		for (int levelInt = 1; levelInt <= levelCompleted; levelInt++) {
			int score = prefs.getInt("BALL_MATH_SCORE_" + levelInt, 200);
			finalScore += score;
		}
		
		return finalScore;
	}

	public static int getQuickSearchScore(Context c) {
		SharedPreferences prefs = c.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
		int finalScore = 0;
		int levelCompleted = prefs.getInt("QUICK_SEARCH_LEVEL", -1);
		if(levelCompleted == -1) {
			levelCompleted = getLevel(c, "reverse");
		}
		for (int levelInt = 1; levelInt <= levelCompleted; levelInt++) {
			int score = prefs.getInt("QUICK_SEARCH_SCORE_" + levelInt, 200);
			finalScore += score;
		}
		return finalScore;
	}

	/**
	 * Any exception (missing file, bad stream, non-Map object, or a null map reaching
	 * getCompletedLevel) is swallowed, and 0 is returned.
	 */
	@SuppressWarnings("unchecked")
	public static int getLevel (Context c,String game) {
		int level = 0;
		Map<String, Integer> anotherMap = null;
		try{
			FileInputStream fis = c.openFileInput(game);
			ObjectInputStream ois = new ObjectInputStream (fis);
			anotherMap = (Map<String, Integer>) ois.readObject();
			ois.close();
			level = getCompletedLevel(anotherMap);
			// A found level above 1 is reduced by one: levelCompleted5 gives 4, while
			// levelCompleted1 stays 1.
			if(level>1){
				level = level - 1;
			}

		}
		catch (Exception e) {

		}
		return level;
	}

	/**
	 * Checks keys from 14 down so the highest non-null entry wins. Keys above 14 are ignored, and
	 * no match gives 0.
	 */
	private static int getCompletedLevel(Map<String, Integer> anotherMap) {
		if (anotherMap.get("levelCompleted14")!= null) {
			return 14;
		} 
		else if (anotherMap.get("levelCompleted13")!= null) {
			return 13;
		}
		else if (anotherMap.get("levelCompleted12") != null) {
			return 12;

		} 
		else if (anotherMap.get("levelCompleted11") != null) {
			return 11;

		} 
		else if (anotherMap.get("levelCompleted10") != null) {
			return 10;

		} 
		else if (anotherMap.get("levelCompleted9") != null) {
			return 9;

		} 
		else if (anotherMap.get("levelCompleted8") != null) {
			return 8;

		} 
		else if (anotherMap.get("levelCompleted7") != null) {
			return 7;

		} 
		else if (anotherMap.get("levelCompleted6") != null) {
			return 6;

		} 
		else if (anotherMap.get("levelCompleted5") != null) {
			return 5;

		} 
		else if (anotherMap.get("levelCompleted4") != null) {
			return 4;

		} 
		else if (anotherMap.get("levelCompleted3") != null) {
			return 3;

		} 
		else if (anotherMap.get("levelCompleted2") != null) {
			return 2;

		} 
		else if (anotherMap.get("levelCompleted1") != null) {
			return 1;
		} 
		else {
			return 0;
		}

	}

}
