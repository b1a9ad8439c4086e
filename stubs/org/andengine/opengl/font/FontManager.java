/*
 * Stand-in for the AndEngine game engine (stubs/): only the members that LoadTextureExample uses.
 * It draws nothing; see org.andengine.engine.Engine for what it runs.
 */
package org.andengine.opengl.font;

import java.util.ArrayList;
import java.util.List;

/** Holds the loaded fonts. */
public class FontManager {

	private final List<Font> mFonts = new ArrayList<Font>();

	void loadFont(Font pFont) {
		mFonts.add(pFont);
	}
}
