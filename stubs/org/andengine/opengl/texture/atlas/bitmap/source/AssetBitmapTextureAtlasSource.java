/*
 * Stand-in for the AndEngine game engine (stubs/): only the members that LoadTextureExample uses.
 * It draws nothing; see org.andengine.engine.Engine for what it runs.
 */
package org.andengine.opengl.texture.atlas.bitmap.source;

import android.content.res.AssetManager;

public class AssetBitmapTextureAtlasSource {

	private final AssetManager mAssetManager;
	private final String mAssetPath;

	private AssetBitmapTextureAtlasSource(AssetManager pAssetManager, String pAssetPath) {
		mAssetManager = pAssetManager;
		mAssetPath = pAssetPath;
	}

	public static AssetBitmapTextureAtlasSource create(AssetManager pAssetManager, String pAssetPath) {
		return new AssetBitmapTextureAtlasSource(pAssetManager, pAssetPath);
	}
}
