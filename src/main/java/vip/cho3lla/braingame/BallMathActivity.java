package vip.cho3lla.braingame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * A sum "a + b" and six number balls, one holding its answer. Level N asks N + 4 sums within
 * 20 + 10 x N seconds; a wrong ball costs five seconds, as in go reverse.
 */
public class BallMathActivity extends Activity {

	/** Set by the level menu and by the result screen's next level button. */
	static int level = 1;
	private static final int[] BALLS = { R.id.ball1, R.id.ball2, R.id.ball3, R.id.ball4,
			R.id.ball5, R.id.ball6 };

	private final Handler handler = new Handler();
	private final Random random = new Random();
	private TextView sumText, timeText;
	private int sums, solved, answer, timeLimit, penalty;
	private long startTime;

	private final Runnable timer = new Runnable() {
		@Override
		public void run() {
			int remainingTime = showTime();
			if (remainingTime <= 0) {
				finishLevel("F", remainingTime);
			} else {
				handler.postDelayed(this, 100);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ball_math);
		sumText = (TextView) findViewById(R.id.ballMathSum);
		timeText = (TextView) findViewById(R.id.ballMathTime);
		sums = level + 4;
		timeLimit = 20 + 10 * level;
		for (int id : BALLS) {
			findViewById(id).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onBall((Button) v);
				}
			});
		}
		startTime = SystemClock.uptimeMillis();
		nextSum();
		handler.post(timer);
	}

	private void onBall(Button ball) {
		if (isFinishing()) {
			return; // a tap after the round has ended, while the result screen starts
		}
		if (Integer.parseInt(ball.getText().toString()) == answer) {
			solved++;
			if (solved == sums) {
				finishLevel("T", showTime());
			} else {
				nextSum();
			}
		} else {
			penalty += 5;
			showTime();
		}
	}

	/** Shows and returns the seconds left. */
	private int showTime() {
		int remainingTime = timeLimit - penalty
				- (int) ((SystemClock.uptimeMillis() - startTime) / 1000);
		timeText.setText(getString(R.string.time, remainingTime));
		return remainingTime;
	}

	/** A new sum; the answer and five other numbers near it go on the balls in random order. */
	private void nextSum() {
		int a = 1 + random.nextInt(5 * level + 5);
		int b = 1 + random.nextInt(5 * level + 5);
		answer = a + b;
		sumText.setText(a + " + " + b);
		Set<Integer> numbers = new LinkedHashSet<Integer>();
		numbers.add(answer);
		while (numbers.size() < BALLS.length) {
			int number = answer + random.nextInt(21) - 10;
			if (number >= 0) {
				numbers.add(number);
			}
		}
		List<Integer> shuffled = new ArrayList<Integer>(numbers);
		Collections.shuffle(shuffled, random);
		for (int i = 0; i < BALLS.length; i++) {
			((Button) findViewById(BALLS[i])).setText(String.valueOf(shuffled.get(i)));
		}
	}

	private void finishLevel(String score, int remainingTime) {
		handler.removeCallbacks(timer);
		BallMathResultActivity.score = score;
		BallMathResultActivity.level = String.valueOf(level);
		Intent intent = new Intent(this, BallMathResultActivity.class);
		intent.putExtra("remainingTime", remainingTime);
		startActivity(intent);
		finish();
	}

	@Override
	public void onBackPressed() {
		handler.removeCallbacks(timer);
		startActivity(new Intent(this, BallMathMenuActivity.class));
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		handler.removeCallbacks(timer);
	}
}
