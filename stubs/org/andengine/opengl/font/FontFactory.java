/*
 * Stand-in for the AndEngine game engine (stubs/): only the members that LoadTextureExample uses.
 * It draws nothing; see org.andengine.engine.Engine for what it runs.
 */
package org.andengine.opengl.font;

import android.content.res.AssetManager;

import org.andengine.opengl.texture.ITexture;

public class FontFactory {

	public static void setAssetBasePath(String pAssetBasePath) {
	}

	public static Font createFromAsset(FontManager pFontManager, ITexture pTexture,
			AssetManager pAssetManager, String pAssetPath, float pSize, boolean pAntiAlias, int pColor) {
		return new Font(pSize);
	}
}
