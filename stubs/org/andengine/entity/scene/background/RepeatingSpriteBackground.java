/*
 * Stand-in for the AndEngine game engine (stubs/): only the members that LoadTextureExample uses.
 * It draws nothing; see org.andengine.engine.Engine for what it runs.
 */
package org.andengine.entity.scene.background;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class RepeatingSpriteBackground {

	public RepeatingSpriteBackground(float pCameraWidth, float pCameraHeight,
			TextureManager pTextureManager, AssetBitmapTextureAtlasSource pSource,
			VertexBufferObjectManager pVertexBufferObjectManager) {
	}
}
