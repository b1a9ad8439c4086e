package vip.cho3lla.braingame;

/**
 * Multi-tasking levels 1 to 14, opened through the "math" file.
 */
public class MathMainMenuActivity extends LevelsActivity {

	public MathMainMenuActivity() {
		super("math", 14, MultiTaskActivity.class);
	}

	@Override
	protected void setLevel(int level) {
		MultiTaskActivity.level = level;
	}
}
