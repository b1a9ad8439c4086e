package vip.cho3lla.braingame;

/**
 * Focus levels 1 to 15, open up to the level stored in prefs "focus".
 */
public class FocusLevelsActivity extends LevelsActivity {

	public FocusLevelsActivity() {
		super(null, 15, FocusActivity.class);
	}

	@Override
	protected boolean isOpen(int level) {
		return level <= getSharedPreferences("Prefs", MODE_PRIVATE).getInt("focus", 1);
	}

	@Override
	protected void setLevel(int level) {
		FocusActivity.level = level;
	}
}
