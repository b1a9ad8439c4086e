/*
 * Stand-in for the AndEngine game engine (stubs/): only the members that LoadTextureExample uses.
 * It draws nothing; see org.andengine.engine.Engine for what it runs.
 */
package org.andengine.opengl.font;

import org.andengine.opengl.texture.ITexture;

public class Font {

	private final FontManager mFontManager;
	private final ITexture mTexture;
	private final String mAssetPath;
	private final float mSize;
	private final int mColor;

	Font(FontManager pFontManager, ITexture pTexture, String pAssetPath, float pSize, int pColor) {
		mFontManager = pFontManager;
		mTexture = pTexture;
		mAssetPath = pAssetPath;
		mSize = pSize;
		mColor = pColor;
	}

	public float getSize() {
		return mSize;
	}

	public void load() {
		mFontManager.loadFont(this);
	}
}
