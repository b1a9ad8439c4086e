/*
 * Stand-in for the AndEngine game engine (stubs/): only the members that LoadTextureExample uses.
 * It draws nothing; see org.andengine.engine.Engine for what it runs.
 */
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * The update loop: about 60 times a second, on a Handler of the main thread, it runs what was
 * queued with runOnUpdateThread and updates the scene with the seconds passed since the last
 * update. Time counts only while the engine runs.
 */
public class Engine {

	private static final long UPDATE_MILLIS = 16;

	private final EngineOptions mEngineOptions;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final List<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private Scene mScene;
	private boolean mRunning;
	private long mLastTick;
	private float mSecondsElapsedTotal;

	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			onTick();
		}
	};

	public Engine(EngineOptions pEngineOptions) {
		mEngineOptions = pEngineOptions;
	}

	public Camera getCamera() {
		return mEngineOptions.getCamera();
	}

	public void setScene(Scene pScene) {
		mScene = pScene;
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mLastTick = SystemClock.uptimeMillis();
			mHandler.postDelayed(mTick, UPDATE_MILLIS);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mTick);
	}

	public float getSecondsElapsedTotal() {
		return mSecondsElapsedTotal;
	}

	public void runOnUpdateThread(Runnable pRunnable) {
		mUpdateThreadRunnables.add(pRunnable);
	}

	private void onTick() {
		long now = SystemClock.uptimeMillis();
		float secondsElapsed = (now - mLastTick) / 1000f;
		mLastTick = now;
		mSecondsElapsedTotal += secondsElapsed;
		List<Runnable> runnables = new ArrayList<Runnable>(mUpdateThreadRunnables);
		mUpdateThreadRunnables.clear();
		for (Runnable runnable : runnables) {
			runnable.run();
		}
		if (mScene != null) {
			mScene.onUpdate(secondsElapsed);
		}
		if (mRunning) {
			mHandler.postDelayed(mTick, UPDATE_MILLIS);
		}
	}

	/** A touch on the view, scaled from the view to the camera, goes to the scene. */
	public boolean onTouch(View pView, MotionEvent pEvent) {
		if (mScene == null) {
			return false;
		}
		Camera camera = getCamera();
		float scaleX = pView.getWidth() > 0 ? camera.getWidth() / pView.getWidth() : 1;
		float scaleY = pView.getHeight() > 0 ? camera.getHeight() / pView.getHeight() : 1;
		return mScene.onSceneTouchEvent(new TouchEvent(pEvent.getActionMasked(),
				camera.getXMin() + pEvent.getX() * scaleX, camera.getYMin() + pEvent.getY() * scaleY));
	}
}
