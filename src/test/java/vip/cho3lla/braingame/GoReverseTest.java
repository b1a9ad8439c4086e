/*
 * Tests the "go reverse" ball game, an AndEngine scene hosted by LoadTextureExample. At level 1,
 * balls numbered 10 down to 1 fall under accelerometer gravity and must be touched from the
 * highest number down before the timer runs out. The tests find balls by reflecting on the private
 * scene field and touch them by scaling scene coordinates to the view's size. Progress is kept in
 * two places that the tests read back: the serialized "reverse" map file with "levelCompletedN"
 * keys, and the "QUICK_SEARCH_*" preferences that the leaderboard sums.
 */
package vip.cho3lla.braingame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GoReverseTest {

	@Before
	public void setUp() {
		// Sound is switched on with media registered, so the game's sound calls run against
		// players that exist.
		TestSupport.registerSounds();
		SettingsUtil.isSound = true;
	}

	@Test
	public void levelOneTappedFromTenDownToOneIsWonAndStored() throws Exception {
		SensorManager sensors = (SensorManager) TestSupport.app().getSystemService(Context.SENSOR_SERVICE);
		// A shadow accelerometer is added so that the game can register a listener and the test
		// can feed it readings.
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		GoReverseLevelSeceletionActivity levels = TestSupport.start(GoReverseLevelSeceletionActivity.class);
		// Opening the level screen leaves a readable "reverse" file that holds an empty map.
		assertTrue(TestSupport.readMap("reverse").isEmpty());
		ViewGroup buttons = (ViewGroup) levels.findViewById(R.id.levels);
		assertFalse(buttons.getChildAt(1).isEnabled());
		buttons.getChildAt(0).performClick();
		LoadTextureExample game = TestSupport.next(levels, LoadTextureExample.class);

		Entity ten = ball(game, 10);
		float startY = ten.getY();
		TestSupport.idle(2500);
		// A tolerance of 1 unit asserts that ball 10 has really moved in 2.5 s of looper time.
		assertNotEquals("the balls fall with their bodies", startY, ten.getY(), 1f);
		assertEquals("Time: 28", game.elapsedText.getText().toString());
		// Turned upside down, the balls fall the other way.
		float fallenY = ten.getY();
		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder(accelerometer, new float[] { 0, -9.8f, 0 }).build());
		TestSupport.idle(1000);
		assertTrue("the balls follow the tilt", ten.getY() < fallenY - 50);

		touch(game, ten);
		// The popped ball's place takes no more taps.
		touch(game, ten);
		// The second touch on the spot where ball 10 was did not count as a wrong ball.
		assertEquals(0, game.wrongTime, 0);
		// The remaining balls are touched in strict descending order, 9 down to 1.
		for (int number = 9; number >= 1; number--) {
			touch(game, ball(game, number));
		}
		assertEquals("T", GoReverseResultActivity.score);
		GoReverseResultActivity result = TestSupport.next(game, GoReverseResultActivity.class);
		// Winning level 1 marks level 2 as open in the map file.
		assertEquals("Y", TestSupport.readMap("reverse").get("levelCompleted2"));
		// The level-1 score of 470 is stored under QUICK_SEARCH_SCORE_1.
		assertEquals(470, TestSupport.prefs().getInt("QUICK_SEARCH_SCORE_1", 0));
		assertEquals(View.VISIBLE, result.findViewById(R.id.win).getVisibility());
		assertEquals(View.VISIBLE, result.findViewById(R.id.nextLevel).getVisibility());
	}

	@Test
	public void wrongBallsCostTimeAndTimeOutIsALossWithTheLeaderboardSum() throws Exception {
		// An empty map is written first, so the readMap call after the loss finds a file.
		TestSupport.writeMap("reverse", Collections.emptyMap());
		// Level 2 is open, and level 1 already has a stored score of 300.
		TestSupport.prefs().edit().putInt("QUICK_SEARCH_LEVEL", 2).putInt("QUICK_SEARCH_SCORE_1", 300).commit();
		LoadTextureExample.level = 1;
		LoadTextureExample game = TestSupport.start(LoadTextureExample.class);
		TestSupport.idle(1000);
		// Touching ball 1 first is wrong.
		touch(game, ball(game, 1));
		TestSupport.idle(100);
		// In the first test the timer read "Time: 28" after 2.5 s; here it reads 24 after about
		// 1.1 s, so the wrong ball took time off.
		assertEquals("Time: 24", game.elapsedText.getText().toString());

		// 25 s more of looper time runs the timer out.
		TestSupport.idle(25000);
		assertEquals("F", GoReverseResultActivity.score);
		GoReverseResultActivity result = TestSupport.next(game, GoReverseResultActivity.class);
		assertEquals(View.VISIBLE, result.findViewById(R.id.gameOver).getVisibility());
		// A loss does not open level 2.
		assertNull(TestSupport.readMap("reverse").get("levelCompleted2"));

		result.findViewById(R.id.leaderboard).performClick();
		LeaderBoardActivity board = TestSupport.next(result, LeaderBoardActivity.class);
		// Level 2 open: the 300 stored for level 1 and 200 for level 2 without a score.
		assertEquals("500", ((TextView) board.findViewById(R.id.leaderScore)).getText().toString());
	}

	@Test
	public void onlyAWinOfLevelFifteenFinishesAllTheLevels() throws Exception {
		// No "reverse" file yet: the result screen starts a new map.
		GoReverseResultActivity.score = "T";
		// The result screen reads the level as a string.
		GoReverseResultActivity.level = "14";
		GoReverseResultActivity fourteen = TestSupport.start(GoReverseResultActivity.class);
		assertNotEquals(ALL_LEVELS, text(fourteen, R.id.res));
		// Winning level 14 opens level 15 but does not claim that every level is done.
		assertEquals("Y", TestSupport.readMap("reverse").get("levelCompleted15"));

		GoReverseResultActivity.score = "T";
		GoReverseResultActivity.level = "15";
		assertEquals(ALL_LEVELS, text(TestSupport.start(GoReverseResultActivity.class), R.id.res));
	}

	/**
	 * The exact text the result screen shows, spelling included.
	 */
	private static final String ALL_LEVELS = "You finised all the levels. Great job";

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The ball that shows the number, found in the game's scene. */
	private static Entity ball(LoadTextureExample game, int number) throws Exception {
		// The scene is held in a private field, so it is read by reflection.
		Field field = LoadTextureExample.class.getDeclaredField("mScene");
		field.setAccessible(true);
		Scene scene = (Scene) field.get(game);
		for (int i = 0; i < scene.getChildCount(); i++) {
			Entity child = scene.getChildByIndex(i);
			// A ball is a scene child whose first child is a Text; a Text first child that is not
			// numeric would throw NumberFormatException here.
			if (child.getChildCount() > 0 && child.getChildByIndex(0) instanceof Text
					&& Integer.parseInt(((Text) child.getChildByIndex(0)).getText().toString()) == number) {
				return child;
			}
		}
		throw new AssertionError("no ball " + number);
	}

	/** Touches the ball's centre on the game's view, scaled from the 480 x 800 camera. */
	private static void touch(LoadTextureExample game, Entity ball) {
		// The engine's render view is the first child of the content frame.
		View view = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		// For example, on a 960-wide view, a ball at scene x 100 that is 40 wide is touched at
		// (100 + 20) × 960 / 480 = 240.
		float x = (ball.getSceneX() + ball.getWidth() / 2) * view.getWidth() / 480f;
		float y = (ball.getSceneY() + ball.getHeight() / 2) * view.getHeight() / 800f;
		// Only a DOWN event is sent; the assertions above rely on the game acting on the DOWN
		// alone.
		MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0);
		view.dispatchTouchEvent(down);
		// The event is returned to the pool once it has been dispatched.
		down.recycle();
	}
}
