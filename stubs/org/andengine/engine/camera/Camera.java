/*
 * Stand-in for the AndEngine game engine (stubs/): only the members that LoadTextureExample uses.
 * It draws nothing; see org.andengine.engine.Engine for what it runs.
 */
package org.andengine.engine.camera;

public class Camera {

	private final float mXMin, mYMin, mWidth, mHeight;

	public Camera(float pX, float pY, float pWidth, float pHeight) {
		mXMin = pX;
		mYMin = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getXMin() {
		return mXMin;
	}

	public float getYMin() {
		return mYMin;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}
}
