package vip.cho3lla.braingame;

/**
 * Go reverse levels 1 to 15, opened through the "reverse" file.
 */
public class GoReverseLevelSeceletionActivity extends LevelsActivity {

	public GoReverseLevelSeceletionActivity() {
		super("reverse", 15, LoadTextureExample.class);
	}

	@Override
	protected void setLevel(int level) {
		LoadTextureExample.level = level;
	}
}
