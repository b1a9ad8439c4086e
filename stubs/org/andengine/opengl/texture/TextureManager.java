/*
 * Stand-in for the AndEngine game engine (stubs/): only the members that LoadTextureExample uses.
 * It draws nothing; see org.andengine.engine.Engine for what it runs.
 */
package org.andengine.opengl.texture;

/** What the game hands to its atlases and background; the stand-in keeps no textures. */
public class TextureManager {
}
