/*
 * Stand-in for the AndEngine game engine (stubs/): only the members that LoadTextureExample uses.
 * It draws nothing; see org.andengine.engine.Engine for what it runs.
 */
package org.andengine.opengl.texture;

import java.util.ArrayList;
import java.util.List;

/** Holds the loaded textures. */
public class TextureManager {

	private final List<ITexture> mTextures = new ArrayList<ITexture>();

	public void loadTexture(ITexture pTexture) {
		mTextures.add(pTexture);
	}
}
