package vip.cho3lla.braingame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The rules of brain vs brain and a Play button that starts level 1 with target score 10.
 */
public class BrainVsBrainHowToPlayActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_brain_vs_brain_how_to_play);
		findViewById(R.id.play).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				BrainVsBrainGameActivity.level = 1;
				BrainVsBrainGameActivity.targetScore = 10;
				startActivity(new Intent(BrainVsBrainHowToPlayActivity.this, BrainVsBrainGameActivity.class));
			}
		});
	}
}
