/*
 * Stand-in for the AndEngine game engine (stubs/): only the members that LoadTextureExample uses.
 * It draws nothing; see org.andengine.engine.Engine for what it runs.
 */
package org.andengine.util.math;

import java.util.Random;

public class MathUtils {

	public static final Random RANDOM = new Random();
}
