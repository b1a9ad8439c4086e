package vip.cho3lla.braingame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Random;

/**
 * Shows listSize colours for listSize seconds, hides them, then offers the six colours as
 * buttons to tap in the same order. ColorResultActivity gets score "T" when all were right, "F"
 * at the first wrong tap.
 */
public class ColorListActivity extends Activity {

	/** Level N shows N + 2 colours; the result screen grows it on a win and resets it to 3. */
	public static int listSize = 3;

	private final Handler handler = new Handler();
	private int[] shown;
	private int tapped;

	private final Runnable hideColors = new Runnable() {
		@Override
		public void run() {
			findViewById(R.id.colorSequence).setVisibility(View.GONE);
			((TextView) findViewById(R.id.colorInfo)).setText(R.string.repeat_colors);
			findViewById(R.id.colorButtons).setVisibility(View.VISIBLE);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_color_list);
		int[] colors = getResources().getIntArray(R.array.colorIntArray);
		String[] names = getResources().getStringArray(R.array.textStringArray);
		int height = (int) (32 * getResources().getDisplayMetrics().density);

		Random random = new Random();
		shown = new int[listSize];
		LinearLayout sequence = (LinearLayout) findViewById(R.id.colorSequence);
		for (int i = 0; i < listSize; i++) {
			shown[i] = random.nextInt(colors.length);
			View swatch = new View(this);
			swatch.setBackgroundColor(colors[shown[i]]);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, height);
			params.topMargin = height / 8;
			sequence.addView(swatch, params);
		}

		LinearLayout buttons = (LinearLayout) findViewById(R.id.colorButtons);
		for (int i = 0; i < colors.length; i++) {
			final int color = i;
			Button button = new Button(this);
			button.setText(names[i]);
			button.setBackgroundColor(colors[i]);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onColor(color);
				}
			});
			buttons.addView(button);
		}
		handler.postDelayed(hideColors, listSize * 1000L);
	}

	private void onColor(int color) {
		if (isFinishing()) {
			return; // a tap after the round has ended, while the result screen starts
		}
		if (color != shown[tapped]) {
			end("F");
		} else if (++tapped == listSize) {
			end("T");
		}
	}

	private void end(String score) {
		ColorResultActivity.score = score;
		startActivity(new Intent(this, ColorResultActivity.class));
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		handler.removeCallbacks(hideColors);
	}
}
