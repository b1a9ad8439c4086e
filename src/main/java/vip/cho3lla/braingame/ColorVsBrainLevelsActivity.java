package vip.cho3lla.braingame;

/**
 * Colour list levels 1 to 9, open up to the level stored in prefs "colorvsbrain_level"; level N
 * shows N + 2 colours.
 */
public class ColorVsBrainLevelsActivity extends LevelsActivity {

	public ColorVsBrainLevelsActivity() {
		super(null, 9, ColorListActivity.class);
	}

	@Override
	protected boolean isOpen(int level) {
		return level <= getSharedPreferences("Prefs", MODE_PRIVATE).getInt("colorvsbrain_level", 1);
	}

	@Override
	protected void setLevel(int level) {
		ColorListActivity.listSize = level + 2;
	}
}
