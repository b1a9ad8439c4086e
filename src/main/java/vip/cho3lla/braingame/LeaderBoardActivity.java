package vip.cho3lla.braingame;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows a game's name and its score from LeaderBoardUtil. The extra "GAME_TYPE" names the game by
 * its level key.
 */
public class LeaderBoardActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_leader_board);
		String gameType = getIntent().getStringExtra("GAME_TYPE");
		((TextView) findViewById(R.id.leaderGame)).setText(
				"QUICK_SEARCH_LEVEL".equals(gameType) ? R.string.go_reverse : R.string.ball_math);
		((TextView) findViewById(R.id.leaderScore)).setText(
				String.valueOf(LeaderBoardUtil.getHighScore(this, gameType)));
	}
}
