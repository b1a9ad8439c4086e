/*
 * Runs one timed round of an AndEngine game: numbered balloons fall inside a walled Box2D world,
 * and the player must tap them from the highest number down to 1. The static level picks the
 * balloon count and time limit in onCreateEngineOptions, then onCreateScene builds the walls,
 * balloons and a countdown timer. Each correct tap removes a balloon and lowers TEMP_MAX. A wrong
 * tap adds 5 seconds of penalty. Reaching zero balloons, or zero seconds left, sets the static
 * result fields of GoReverseResultActivity and starts it. While the game runs, accelerometer
 * readings set the world's gravity.
 */
package vip.cho3lla.braingame;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Vibrator;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.ArrayList;
import java.util.Random;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.RepeatingSpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.math.MathUtils;

public class LoadTextureExample extends SimpleBaseGameActivity implements
		IAccelerationListener, IOnSceneTouchListener, IOnAreaTouchListener {
	
	/**
	 * Static balloon count for the current level. It keeps its last value across instances, and is
	 * reassigned only for levels 1–15.
	 */
	private static int MAX = 10;
	
	int[][] bigBall = new int[3][5];
	
	/**
	 * Number the next correct tap must show. It counts down to 0 and is reset from MAX once the
	 * level table has run.
	 */
	private int TEMP_MAX = MAX;
	
	// ===========================================================
	// Constants
	// ===========================================================
	private static final int CAMERA_WIDTH = 480;
	private static final int CAMERA_HEIGHT = 800;

	// ===========================================================
	// Fields
	// ===========================================================

	AlertDialog alertDialog;
	AlertDialog.Builder alertDialogBuilder;
	
	private BitmapTextureAtlas mBitmapTextureAtlas;
	private BitmapTextureAtlas watchAtlas;
	TiledTextureRegion watch;
	private PhysicsWorld mPhysicsWorld;
	TiledTextureRegion mTextureRegion;
	
	Text elapsedText;
	Text mGameOverText;
	private static Font mFont;
	private static Font mFont2;
	private static Font mFont9;
	private Scene mScene;
	/**
	 * Penalty seconds, 5 per wrong tap, added to engine time by the countdown.
	 */
	float wrongTime = 0;
	MediaPlayer bubbleSound,bubbleFailSound;

	/**
	 * Replaced by accelerometer x/y readings. It also scales the kick given to a tapped balloon.
	 */
	private float mGravityX = 100;
	private float mGravityY = 100;

	private int mFaceCount = 0;
	float timeOut = 0;
	/**
	 * stimeInt holds the seconds left from the last timer tick; a win passes it on as
	 * "remainingTime".
	 */
	int time,stimeInt;

	/**
	 * Read, not written, in this class when options, fonts, textures and layout are built.
	 */
	static int level = 1;
	Context activity;
	int timeLimit; 
	
	@Override
	public EngineOptions onCreateEngineOptions() {
		AdMobUtility.loadFullScreenAd(this);
		alertDialogBuilder = new AlertDialog.Builder(this);
		bubbleSound = MediaPlayer.create(this,R.raw.blop_bubble);
		bubbleFailSound = MediaPlayer.create(this,R.raw.bubble_fail);
		// Level table: each level up to 8 adds 5 balloons, e.g. level 3 gives 20 balloons and 50
		// s. A level outside 1–15 keeps the previous static MAX and leaves timeLimit at 0.
		if(level==1 ){
			MAX = 10;
			timeLimit=30;
			}
		else if(level==2){
			MAX = 15;
			timeLimit=40;
		}
		else if(level==3){
			MAX = 20;
			timeLimit=50;
		}
		else if(level==4){
			MAX = 25;
			timeLimit=60;
		}
		else if(level==5){
			MAX = 30;
			timeLimit=80;
		}
		else if(level==6){
			MAX = 35;
			timeLimit=100;
		}
		else if(level==7){
			MAX = 40;
			timeLimit=120;
		}
		else if(level==8){
			MAX = 45;
			timeLimit=140;
		}
		else if(level==9){
			timeLimit=160;
			MAX = 50;
		}
		else if(level==10){
			timeLimit=180;
			MAX = 55;
		}
		else if(level==11){
			timeLimit=190;
			MAX = 60;
			}
		else if(level==12){
			timeLimit=200;
			MAX = 65;
		}
		else if(level==13){
			timeLimit=210;
			MAX = 70;
		}
		else if(level==14){
			timeLimit=220;
			MAX = 75;
		}
		else if(level==15){
			timeLimit=230;
			MAX = 80;
		}
		
		// Runs after the table, since the field initializer copied MAX before the level was
		// applied.
		TEMP_MAX = MAX;

		final Camera camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		final EngineOptions engineoptions = new EngineOptions(true,
				ScreenOrientation.PORTRAIT_SENSOR, new FillResolutionPolicy(),
				camera);
		engineoptions.getAudioOptions().setNeedsSound(true);
		engineoptions.getAudioOptions().setNeedsMusic(true);
		return engineoptions;
	}

	@Override
	public void onCreateResources() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		FontFactory.setAssetBasePath("font/");
		final ITexture fontTexture = new BitmapTextureAtlas(this
				.getTextureManager(), 256, 512, TextureOptions.BILINEAR);
		final ITexture fontTexture2 = new BitmapTextureAtlas(this
				.getTextureManager(), 256, 512, TextureOptions.BILINEAR);
		// Levels 5 and up use the 64 px balloon, so they get the 24-point label font.
		if(level < 5)
			mFont = FontFactory.createFromAsset(this.getFontManager(),
				fontTexture, this.getAssets(), "VniWhimsy.ttf", 48f, true,
				Color.parseColor("#1A4A61"));
		else
			mFont = FontFactory.createFromAsset(this.getFontManager(),
					fontTexture, this.getAssets(), "VniWhimsy.ttf", 24f, true,
					Color.parseColor("#1A4A61"));
		
		mFont9 = FontFactory.createFromAsset(this.getFontManager(),
				fontTexture, this.getAssets(), "BirdyGame.ttf", 24f, true,
				Color.parseColor("#1A4A61"));
		mFont.load();
		mFont9.load();

		// for text display only
		mFont2 = FontFactory.createFromAsset(this.getFontManager(),
				fontTexture2, this.getAssets(), "VniWhimsy.ttf", 48f, true,
				Color.WHITE);
		mFont2.load();
	}

	@Override
	public Scene onCreateScene() {
		// Gravity starts straight down at Earth value until the first accelerometer reading.
		this.mPhysicsWorld = new PhysicsWorld(new Vector2(0,
				SensorManager.GRAVITY_EARTH), false);

		final RepeatingSpriteBackground bg = new RepeatingSpriteBackground(
				CAMERA_WIDTH, CAMERA_HEIGHT, getTextureManager(),
				AssetBitmapTextureAtlasSource.create(getAssets(),
						"gfx/levelonebg.png"), this.getVertexBufferObjectManager());
		
		this.mScene = new Scene();
		this.mScene.setBackground(bg);
		this.mScene.setOnSceneTouchListener(this);

		final VertexBufferObjectManager vertexBufferObjectManager = this
				.getVertexBufferObjectManager();
		// Four 2 px static bodies along the screen edges keep the dynamic balloons on screen.
		final Rectangle ground = new Rectangle(0, CAMERA_HEIGHT - 2,
				CAMERA_WIDTH, 2, vertexBufferObjectManager);
		final Rectangle roof = new Rectangle(0, 0, CAMERA_WIDTH, 2,
				vertexBufferObjectManager);
		final Rectangle left = new Rectangle(0, 0, 2, CAMERA_HEIGHT,
				vertexBufferObjectManager);
		final Rectangle right = new Rectangle(CAMERA_WIDTH - 2, 0, 2,
				CAMERA_HEIGHT, vertexBufferObjectManager);

		final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0, 0.5f, 0.5f);
		PhysicsFactory.createBoxBody(this.mPhysicsWorld, ground, BodyType.StaticBody, wallFixtureDef);
		PhysicsFactory.createBoxBody(this.mPhysicsWorld, roof, BodyType.StaticBody, wallFixtureDef);
		PhysicsFactory.createBoxBody(this.mPhysicsWorld, left, BodyType.StaticBody, wallFixtureDef);
		PhysicsFactory.createBoxBody(this.mPhysicsWorld, right, BodyType.StaticBody, wallFixtureDef);

		/* Attach the walls to the scene. */
		this.mScene.attachChild(ground);
		this.mScene.attachChild(roof);
		this.mScene.attachChild(left);
		this.mScene.attachChild(right);

		// Registering the world steps the physics each scene update, so connected sprites move.
		this.mScene.registerUpdateHandler(this.mPhysicsWorld);

		this.mScene.setOnAreaTouchListener(this);
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// Below level 5 the balloons are 96 px; otherwise they are 64 px.
		if(level < 5 ){
		this.mBitmapTextureAtlas = new BitmapTextureAtlas(
				this.getTextureManager(), 96, 96, TextureOptions.BILINEAR);
		this.mTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.mBitmapTextureAtlas, this,
						"balloon96.png", 0, 0, 1, 1);
		}
		else{
			this.mBitmapTextureAtlas = new BitmapTextureAtlas(
					this.getTextureManager(), 64, 64, TextureOptions.BILINEAR);
			this.mTextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createTiledFromAsset(this.mBitmapTextureAtlas, this,
							"balloon64.png", 0, 0, 1, 1);
		}
		this.mBitmapTextureAtlas.load();

		/* Add a number of faces. */
		final float faceX = (CAMERA_WIDTH - this.mTextureRegion.getWidth())
				* MathUtils.RANDOM.nextFloat();
		final float faceY = (CAMERA_HEIGHT - this.mTextureRegion.getHeight())
				* MathUtils.RANDOM.nextFloat();

		Random random = new Random();
		
		ArrayList<Integer> al = new ArrayList<Integer>();
		int k=0;
		
		// Balls are numbered 1..MAX in order; the random draw does not change the number shown
		if(level < 8 ){
		int z = 1;
		for (int i = 0; i <= (level*2) && z <= MAX; i++) {
			for (int j = 0; j < 6 && z <= MAX; j++, z++) {
				do {
					// Picks a value in 1..MAX not yet drawn. At most MAX draws are made, so a free
					// value always remains.
					k = random.nextInt(MAX + 1);
				} while (al.contains(k) || k == 0);
				al.add(k);
				k = z;
				addFace(i*70, j * 60, k);
			}
		}
		}
		else{
			int z = 1;
			for (int i = 0; i <= (level) && z <= MAX; i++) {
				for (int j = 0; j < 13 && z <= MAX; j++, z++) {
					do {
						k = random.nextInt(MAX + 1);
					} while (al.contains(k) || k == 0);
					al.add(k);
					k = z;
					addFace(i*70, j * 60, k);
				}
			}
		}

		// Display time on screen
		/* The text that draws our elapsed time. */
		
		this.elapsedText = new Text(0, 0, mFont2, "Time:",
				"Time: XXXXXXXXXXXXXXXX".length(), this.getVertexBufferObjectManager());
		this.mScene.attachChild(this.elapsedText);
		
		// Ticks every 0.05 s. Time left is timeLimit minus the whole seconds of (engine time +
		// penalty). Example: 12.7 s run plus 2 wrong taps gives 22.7, which is cut at '.' to 22,
		// so with a 50 s limit it shows 28.
		this.mScene.registerUpdateHandler(new TimerHandler(0.05f, true, new ITimerCallback() {
            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
            	timeOut=mEngine.getSecondsElapsedTotal();
                timeOut = timeOut+wrongTime;
                String stime = String.valueOf(timeOut);
                stime = stime.substring(0, stime.indexOf('.'));
                elapsedText.setText("Time: " + (timeLimit - (Integer.parseInt(stime))) );
                stimeInt = timeLimit - (Integer.parseInt(stime));
                // On timeout it marks the result "F", starts the result screen, stops the engine
                // and finishes.
                if((timeLimit - (Integer.parseInt(stime)) <= 0) ){
               	 	LoadTextureExample.this.mScene.detachChildren();
    				Intent intent = new Intent(LoadTextureExample.this,GoReverseResultActivity.class);
    				GoReverseResultActivity.score = "F";
    				GoReverseResultActivity.level = String.valueOf(level);
    				startActivity(intent);
    				mEngine.stop();
    			  	finish();
               	}
            }
    		}));
		
		return mScene;

	}

	/**
	 * Places a sprite from the watch region and registers it for touches. It gets no physics body.
	 */
	private void addWatch(final int pX, final int pY) {
		this.mFaceCount++;
		FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(1, 0.5f,
				0.5f);
		final TiledSprite face = new TiledSprite(-64, -64, watch,
				this.getVertexBufferObjectManager());
		System.out.println("Face px --->" + pX + "  " + pY);
		face.setPosition(pX, pY);
		this.mScene.registerTouchArea(face);
		this.mScene.attachChild(face);
	}

	/**
	 * The label must be the balloon's first child, because onAreaTouched reads child 0 as the
	 * number. The body is kept as user data, and the connector copies body position and rotation
	 * onto the sprite.
	 */
	private void addFace(final float pX, final float pY, int number) {
		this.mFaceCount++;
		FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(1, 0.5f,
				0.5f);
		final TiledSprite face = new TiledSprite(-64, -64, mTextureRegion,
				this.getVertexBufferObjectManager());
		System.out.println("Face px --->" + pX + "  " + pY);
		face.setPosition(pX, pY);
		Text mText = new Text(0, 0, mFont, "", 8,
				this.getVertexBufferObjectManager());
		mText.setPosition((face.getWidth() - 30) / 2,
				(face.getHeight() - mText.getHeight()) / 2);
		face.attachChild(mText);
		// 9 shows as "09"; parsing it on touch still gives 9.
		if(number == 9)mText.setText("0" + String.valueOf(number));
		else mText.setText(String.valueOf(number));
		// Two-character labels are shifted 5 px further left than single digits.
		if(mText.getText().toString().length() > 1){
			mText.setPosition((face.getWidth() - 40) / 2,(face.getHeight() - mText.getHeight()) / 2);
		}

		final Body body = PhysicsFactory.createBoxBody(this.mPhysicsWorld,
				face, BodyType.DynamicBody, objectFixtureDef);
		this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(face,
				body, true, true));
		face.setUserData(body);
		this.mScene.registerTouchArea(face);
		this.mScene.attachChild(face);
	}

	/**
	 * Writes the seconds count into elapsedText once per second, for 60 seconds.
	 */
	class Mythread implements Runnable {

		@Override
		public void run() {
			for (int i = 0; i < 60; i++) {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				LoadTextureExample.this.elapsedText.setText("Seconds elapsed: "
						+ i);
			}
		}

	}

	/**
	 * Attaches a plain sprite at a random on-screen spot, with no body or touch area.
	 */
	private void loadNewTexture() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		this.mBitmapTextureAtlas = new BitmapTextureAtlas(
				this.getTextureManager(), 32, 32, TextureOptions.BILINEAR);
		final ITextureRegion faceTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureAtlas, this,
						"balloon64.png", 0, 0);
		this.mBitmapTextureAtlas.load();

		final float x = (CAMERA_WIDTH - faceTextureRegion.getWidth())
				* MathUtils.RANDOM.nextFloat();
		final float y = (CAMERA_HEIGHT - faceTextureRegion.getHeight())
				* MathUtils.RANDOM.nextFloat();
		final Sprite clickToUnload = new Sprite(x, y, faceTextureRegion,
				this.getVertexBufferObjectManager());
		this.mScene.attachChild(clickToUnload);
	}

	@Override
	public void onAccelerationAccuracyChanged(
			final AccelerationData pAccelerationData) {

	}

	@Override
	public void onAccelerationChanged(final AccelerationData pAccelerationData) {
		this.mGravityX = pAccelerationData.getX();
		this.mGravityY = pAccelerationData.getY();

		final Vector2 gravity = Vector2Pool.obtain(this.mGravityX,this.mGravityY);
		this.mPhysicsWorld.setGravity(gravity);
		Vector2Pool.recycle(gravity);
	}

	@Override
	public boolean onSceneTouchEvent(final Scene pScene,final TouchEvent pSceneTouchEvent) {
		return false;
	}

	/**
	 * Only touch-down is handled. Example kick: gravity (2, 9) gives velocity (−3700, 13950)
	 * before the label is checked.
	 */
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,final ITouchArea pTouchArea, final float pTouchAreaLocalX,final float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
			final Sprite face = (Sprite) pTouchArea; // the original TiledSprite

			final Body faceBody = (Body) face.getUserData();

			final Vector2 velocity = Vector2Pool.obtain(
					this.mGravityX * -1850, this.mGravityY * 1550);
			faceBody.setLinearVelocity(velocity);
			Vector2Pool.recycle(velocity);
			Text mText = (Text) face.getChildByIndex(0);
			// Only the balloon showing TEMP_MAX counts. After the last one pops, the result is
			// marked "T" and the time left goes with it.
			if(Integer.parseInt(mText.getText().toString()) == TEMP_MAX){
				if(SettingsUtil.isSound){
					bubbleSound.seekTo(0);
			   		bubbleSound.start();
				}
				// A popped ball takes no more taps and no longer collides.
				mScene.detachChild(face);
				mScene.unregisterTouchArea(face);
				faceBody.setActive(false);
				TEMP_MAX--;
				if (TEMP_MAX==0) {
					LoadTextureExample.this.mScene.detachChildren();
					Intent intent = new Intent(LoadTextureExample.this, GoReverseResultActivity.class);
					intent.putExtra("remainingTime", stimeInt);
					GoReverseResultActivity.score = "T";
					GoReverseResultActivity.level = String.valueOf(level);
					startActivity(intent);
					mEngine.stop();
					finish();
				}
			}
			else{
				if(SettingsUtil.isSound){
					bubbleFailSound.seekTo(0);
					bubbleFailSound.start();
				}
				// Only level 1 explains a wrong tap. Its dialog names the number expected next and
				// is built through runOnUiThread.
				if(level == 1){
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							alertDialogBuilder.setTitle("Go Reverse ").setMessage("Wrong hit.Go Reverse.. Blast " + TEMP_MAX).setCancelable(false)
								.setNegativeButton("GOT IT",new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,int which) {
										dialog.cancel();
									}
								  });
							alertDialog = alertDialogBuilder.create();
							alertDialog.show();
						
						}
					});
				}
				((Vibrator)getSystemService(VIBRATOR_SERVICE)).vibrate(500);
				// The penalty lowers the shown time by 5 on the next tick.
				wrongTime+=5;
			}
			return true;
		} 
		else {
			return false;
		}
	}
	
	@Override
	protected synchronized void onResume() {
		  try {
		   super.onResume();
		  } catch (Exception e) {
		   
		  } 
		 }
	
	// Gravity follows the tilt while the game runs.
	@Override
	public void onResumeGame() {
		super.onResumeGame();
		this.enableAccelerationSensor(this);
	}

	@Override
	public void onPauseGame() {
		super.onPauseGame();
		this.disableAccelerationSensor();
	}

	@Override
	protected void onDestroy() {
		// Releases both sound players created in onCreateEngineOptions.
		super.onDestroy();
		bubbleSound.release();
		bubbleFailSound.release();
	}

	@Override
    protected void onStop() {
        super.onStop();
         
    }
 @Override
   public void onBackPressed(){  
		// Clears the scene on the engine's update thread, then opens level selection without a
		// result screen.
		runOnUpdateThread(new Runnable(){

			@Override
			public void run() {
				LoadTextureExample.this.mScene.detachChildren();
			}
		});
  		Intent intent = new Intent(LoadTextureExample.this, GoReverseLevelSeceletionActivity.class);
  		startActivity(intent);
  		finish();
   }
   
}
