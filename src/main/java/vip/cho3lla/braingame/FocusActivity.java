/*
 * Runs a timed tap game: a digit from 0 to 8 is shown before start, then a worker thread flashes a
 * new digit every sleepTime milliseconds, and the player must tap for every digit but that one. A
 * main-thread timer runnable reposts itself with no delay, counts elapsed seconds, shortens
 * sleepTime over time and hides a life icon for each lost chance. The two loops share chances1,
 * random, isClicked, sleepTime and isThreadRun, and setting isThreadRun stops the worker.
 * Surviving the level's target time sends the result screen a success status, while losing all
 * lives sends only the seconds.
 */
package vip.cho3lla.braingame;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Vibrator;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.transition.TransitionInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yrkfgo.assxqx4.AdView;
import com.yrkfgo.assxqx4.Main;

import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class FocusActivity extends ActionBarActivity {
	/**
	 * Stop flag for the worker loop, set when the timer ends the round, when the last life is lost
	 * or on back press. It is volatile because the worker thread reads it while the main thread
	 * writes it.
	 */
	volatile boolean isThreadRun = false;
	LinearLayout fLayout;

	TextView focusInfo, focus;
	LinearLayout layout1;
	TextView best, focusno1;
	volatile boolean isClicked = false;
	int focusNo;
	Button start;

	/**
	 * Lives left, starting at 3. A wrong tap and a missed tap each subtract one, and 0 or less
	 * ends the round.
	 */
	volatile int chances1 = 3;
	/**
	 * The digit now on screen, which the tap handler and the timeout check both compare with
	 * focusNo.
	 */
	int random;
	private Toolbar toolbar;
	private Main main;
	AdView adView;
	/**
	 * Current level, static so the result screen can read it and raise it before restarting this
	 * activity. It sets the target time of the round.
	 */
	public static int level = 1;
	long timeInMilliseconds = 0L;
	long timeSwapBuff = 0L;
	long updatedTime = 0L;
	/**
	 * The previously shown digit. New draws repeat until they differ from it, so the same digit
	 * never shows twice in a row.
	 */
	int rTemp=0;
	private long startTime = 0L;
	/**
	 * Milliseconds each digit stays on screen, which is also the time allowed for a tap.
	 */
	private int sleepTime = 1500;

	private Handler customHandler = new Handler();

	private Runnable updateTimerThread = new Runnable() {

		public void run() {
			// Elapsed time is measured from the startTime set by the start button, and
			// timeSwapBuff is added on top to give the total.
			timeInMilliseconds = SystemClock.uptimeMillis() - startTime;

			updatedTime = timeSwapBuff + timeInMilliseconds;

			int secs = (int) (updatedTime / 1000);
			// Steps the speed up with time: at 35 s the branch for 30 gives 1200 ms per digit, and
			// from 100 s on it is 750 ms. Below 20 s the initial 1500 stays.
			if (secs >= 100) {
				sleepTime = 750;
			} else if (secs >= 70) {
				sleepTime = 1000;

			} else if (secs >= 50) {
				sleepTime = 1100;

			} else if (secs >= 30) {
				sleepTime = 1200;

			} else if (secs >= 20) {
				sleepTime = 1300;

			}

			// each level is finished after surviving 20 + level * 10 seconds
			if ((level == 1 && secs == 30) || (level == 2 && secs == 40)
					|| (level == 3 && secs == 50) || (level == 4 && secs == 60)
					|| (level == 5 && secs == 70)
					|| (level == 6 && secs == 80)
					|| (level == 7 && secs == 90)
					|| (level == 8 && secs == 100)
					|| (level == 9 && secs == 110)
					|| (level == 10 && secs == 120)
					|| (level == 11 && secs == 130)
					|| (level == 12 && secs == 140)
					|| (level == 13 && secs == 150)
					|| (level == 14 && secs == 160)
					|| (level == 15 && secs == 170)) {

				// The test uses equality, which works because the runnable reposts itself at once
				// and so sees every whole second; level 3, for example, ends when secs reaches 50.
				// Levels above 15 match no case, so those rounds end only when lives run out.
				levelFinished(secs);
			} else {

				// Syncs the life icons with chances1 on every tick, and hiding an already hidden
				// view has no further effect. Only this code hides life1, since the tap handler
				// stops at life2.
				if (chances1 < 3) {
					if (chances1 == 2) {
						ImageView life3 = (ImageView) findViewById(R.id.life3);
						life3.setVisibility(View.GONE);
					}
					if (chances1 == 1) {
						ImageView life2 = (ImageView) findViewById(R.id.life2);
						life2.setVisibility(View.GONE);
					}
					if (chances1 == 0) {
						ImageView life1 = (ImageView) findViewById(R.id.life1);
						life1.setVisibility(View.GONE);

					}

				}

				// Out of lives: the stop flag ends the worker loop and removing the callback ends
				// this timer. The result screen then gets the seconds survived with no STATUS,
				// which it shows as a loss.
				if (chances1 <= 0) {
					isThreadRun = true;
					customHandler.removeCallbacks(updateTimerThread);
					Intent intent = new Intent(FocusActivity.this,
							FocusResultActivity.class);
					intent.putExtra("focusScore", secs);

					startActivity(intent);
					finish();

				} else {
					// Once play begins, this clears the digit shown before start, and the high
					// score view shows the running seconds instead of the best.
					focusno1.setText("");
					TextView best = (TextView) findViewById(R.id.highScore);
					best.setText(String.valueOf(secs));

					// Reposting with zero delay keeps the timer running as often as the main
					// thread allows until a stop removes it.
					customHandler.postDelayed(this, 0);
				}

			}
		}

	};
	AlertDialog alertDialog;
	AlertDialog.Builder alertDialogBuilder;
	Context context;

	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		AdMobUtility.loadFullScreenAd(this);
		alertDialogBuilder = new AlertDialog.Builder(this);
		Typeface tf = Typeface.createFromAsset(getAssets(),
				"font/VniWhimsy.ttf");
		context = this;
		Random r = new Random();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			getWindow()
					.setSharedElementEnterTransition(
							TransitionInflater.from(this).inflateTransition(
									R.transition.shared_elelment_transition));
		}

		setContentView(R.layout.activity_focus);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		toolbar.setTitle("تركيز المهارة");
		((ImageView) findViewById(R.id.sharedElemntLogo))
				.setImageResource(R.drawable.focus);

		focus = (TextView) findViewById(R.id.focus);

		focusInfo = (TextView) findViewById(R.id.focusInfo);
		focusno1 = (TextView) findViewById(R.id.focusno);
		// nextInt(9) gives 0 to 8, the same range the worker draws from.
		focusNo = r.nextInt(9);

		fLayout = (LinearLayout) findViewById(R.id.focusLayout);
		start = (Button) findViewById(R.id.focusStart);

		layout1 = (LinearLayout) findViewById(R.id.linearLayout1);

		focusno1.setText(String.valueOf(focusNo));

		Map anotherMap = new HashMap();

		FileInputStream fis;
		// Reads a serialized map from the private file "math", and a "focus" entry in it is shown
		// as BEST. Any failure, such as a missing file, is ignored and the view keeps its layout
		// text.
		try {
			fis = openFileInput("math");
			ObjectInputStream ois = new ObjectInputStream(fis);
			anotherMap = (Map) ois.readObject();

			if (anotherMap.get("focus") != null) {
				TextView best = (TextView) findViewById(R.id.highScore);
				best.setTypeface(tf);
				best.setText("BEST:" + (anotherMap.get("focus")));
			}

			ois.close();

		} catch (Exception e) {
		}

		start.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				findViewById(R.id.focusBox).setVisibility(View.GONE);
				
				// startTime must be set before the timer is posted, since each tick subtracts it.
				startTime = SystemClock.uptimeMillis();
				customHandler.postDelayed(updateTimerThread, 0);
				focusInfo.setVisibility(View.GONE);
				start.setVisibility(View.GONE);

				focus.setVisibility(View.VISIBLE);
				Thread thr = new Thread() {

					@Override
					public void run() {
						try {
							// Each pass shows one digit, waits sleepTime, then checks for a missed
							// tap. The loop ends when isThreadRun is set or the thread is
							// interrupted.
							while (!isInterrupted() && !isThreadRun) {
								// The digit is redrawn until it differs from rTemp: with rTemp 4,
								// a draw of 4 draws again. rTemp starts at 0, so the first digit
								// is never 0.
								runOnUiThread(new Runnable() {

									public void run() {
										fLayout.setBackgroundColor(Color.BLACK);
										Random r = new Random();

										do {

											random = r.nextInt(9);
										} while (random == rTemp);

										rTemp = random;

										updateFocusValue(random);

									}
								});

								// A new listener is set on each pass, and it compares the tap with
								// the digit now held in random.
								fLayout.setOnClickListener(new View.OnClickListener() {

									public void onClick(View v) {
										// Tapping the withheld digit costs a life, vibrates for
										// 500 ms, hides a life icon and turns the screen red, and
										// losing the last life sets the stop flag. Tapping any
										// other digit turns the screen green.
										if (focusNo == random) {
											// On level 1 the dialog builder is filled with the
											// rule and a GOT IT button that cancels the dialog.
											if (level == 1) {
												runOnUiThread(new Runnable() {

													public void run() {
														alertDialogBuilder
																.setTitle(
																		"Focus ")
																.setMessage(
																		"Do not tap as this number is your withhold number "
																				+ focusNo)
																.setCancelable(
																		false)
																.setNegativeButton(
																		"GOT IT",
																		new DialogInterface.OnClickListener() {
																			public void onClick(
																					DialogInterface dialog,
																					int which) {
																				dialog.cancel();
																			}
																		});

														alertDialog = alertDialogBuilder
																.create();
													}
												});

											}

											chances1--;
											Vibrator vibrator = (Vibrator) context
													.getSystemService(Context.VIBRATOR_SERVICE);
											vibrator.vibrate(500);

											if (chances1 == 2) {
												ImageView life3 = (ImageView) findViewById(R.id.life3);
												life3.setVisibility(View.GONE);
											}
											if (chances1 == 1) {
												ImageView life2 = (ImageView) findViewById(R.id.life2);
												life2.setVisibility(View.GONE);
											}

											isClicked = false;

											if (chances1 <= 0) {

												isThreadRun = true;

											}

											fLayout.setBackgroundColor(Color.RED);

										} else {

											fLayout.setBackgroundColor(Color.GREEN);

											isThreadRun = false;
										}
										// Marks this digit as answered so the check after the
										// sleep does not charge a second life.
										isClicked = true;
									}
								});

								Thread.sleep(sleepTime);

								// A digit that was not tapped and is not the withheld one costs a
								// life and a 500 ms vibration, and losing the last life sets the
								// stop flag. updateFocusValue resets isClicked for each new digit.
								if (!isClicked && focusNo != random) {
									if (level == 1) {
										runOnUiThread(new Runnable() {

											public void run() {
												alertDialogBuilder
														.setTitle("Focus ")
														.setMessage(
																"Tap the screen as this number is not your withhold number "
																		+ focusNo)
														.setCancelable(false)
														.setNegativeButton(
																"GOT IT",
																new DialogInterface.OnClickListener() {
																	public void onClick(
																			DialogInterface dialog,
																			int which) {
																		dialog.cancel();
																	}
																});

												alertDialog = alertDialogBuilder
														.create();
											}
										});

									}

									chances1--;
									Vibrator v = (Vibrator) context
											.getSystemService(Context.VIBRATOR_SERVICE);
									v.vibrate(500);

									if (chances1 <= 0) {

										isThreadRun = true;

									}
								}
							}

						} catch (InterruptedException e) {
						}
					}
				};

				thr.start();

			}
		});

	}

	/**
	 * Ends a won round: stops the worker, removes the timer and passes the seconds with STATUS
	 * "S", which the result screen reads as success.
	 */
	private void levelFinished(int secs) {
		isThreadRun = true;

		customHandler.removeCallbacks(updateTimerThread);
		Intent intent = new Intent(FocusActivity.this,
				FocusResultActivity.class);
		intent.putExtra("focusScore", secs);
		intent.putExtra("STATUS", "S");
		startActivity(intent);
		finish();

	}

	/**
	 * Shows the new digit and clears isClicked so that this digit needs its own tap.
	 */
	void updateFocusValue(int random) {

		focus.setText(String.valueOf(random));

		isClicked = false;
	}

	/**
	 * Both loops are stopped before leaving, because the timer would otherwise keep reposting
	 * itself.
	 */
	@Override
	public void onBackPressed() {

		isThreadRun = true;
		customHandler.removeCallbacks(updateTimerThread);
		Intent intent = new Intent(FocusActivity.this, MegaMenuActivity.class);
		startActivity(intent);
		finish();
	}
}
