/*
 * Stand-in for the AndEngine game engine (stubs/): only the members that LoadTextureExample uses.
 * It draws nothing; see org.andengine.engine.Engine for what it runs.
 */
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

/** Calls its callback each time another interval of update time has passed. */
public class TimerHandler implements IUpdateHandler {

	private final float mTimerSeconds;
	private final ITimerCallback mCallback;
	private float mSecondsPassed;

	public TimerHandler(float pTimerSeconds, boolean pAutoReset, ITimerCallback pCallback) {
		mTimerSeconds = pTimerSeconds;
		mCallback = pCallback;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		mSecondsPassed += pSecondsElapsed;
		while (mSecondsPassed >= mTimerSeconds) {
			mSecondsPassed -= mTimerSeconds;
			mCallback.onTimePassed(this);
		}
	}

	@Override
	public void reset() {
		mSecondsPassed = 0;
	}
}
