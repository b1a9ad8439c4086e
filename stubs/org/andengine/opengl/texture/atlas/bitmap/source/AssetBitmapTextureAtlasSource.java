/*
 * Stand-in for the AndEngine game engine (stubs/): only the members that LoadTextureExample uses.
 * It draws nothing; see org.andengine.engine.Engine for what it runs.
 */
package org.andengine.opengl.texture.atlas.bitmap.source;

import android.content.res.AssetManager;

public class AssetBitmapTextureAtlasSource {

	public static AssetBitmapTextureAtlasSource create(AssetManager pAssetManager, String pAssetPath) {
		return new AssetBitmapTextureAtlasSource();
	}
}
