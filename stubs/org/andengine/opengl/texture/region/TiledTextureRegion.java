/*
 * Stand-in for the AndEngine game engine (stubs/): only the members that LoadTextureExample uses.
 * It draws nothing; see org.andengine.engine.Engine for what it runs.
 */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

/** An image cut into columns x rows tiles; its size is one tile. */
public class TiledTextureRegion extends TextureRegion {

	public TiledTextureRegion(ITexture pTexture, float pX, float pY, float pWidth, float pHeight,
			int pTileColumns, int pTileRows) {
		super(pTexture, pX, pY, pWidth / pTileColumns, pHeight / pTileRows);
	}
}
