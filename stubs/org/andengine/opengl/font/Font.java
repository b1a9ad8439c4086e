/*
 * Stand-in for the AndEngine game engine (stubs/): only the members that LoadTextureExample uses.
 * It draws nothing; see org.andengine.engine.Engine for what it runs.
 */
package org.andengine.opengl.font;

/** Only the size, which gives a text its height and width. */
public class Font {

	private final float mSize;

	Font(float pSize) {
		mSize = pSize;
	}

	public float getSize() {
		return mSize;
	}

	public void load() {
	}
}
