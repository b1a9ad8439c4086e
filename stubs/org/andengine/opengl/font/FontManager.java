/*
 * Stand-in for the AndEngine game engine (stubs/): only the members that LoadTextureExample uses.
 * It draws nothing; see org.andengine.engine.Engine for what it runs.
 */
package org.andengine.opengl.font;

/** What the game hands to the font factory; the stand-in keeps no fonts. */
public class FontManager {
}
