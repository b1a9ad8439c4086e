package vip.cho3lla.braingame;

/**
 * Ball math levels 1 to 14, opened through the "ballmath" file.
 */
public class BallMathMenuActivity extends LevelsActivity {

	public BallMathMenuActivity() {
		super("ballmath", 14, BallMathActivity.class);
	}

	@Override
	protected void setLevel(int level) {
		BallMathActivity.level = level;
	}
}
