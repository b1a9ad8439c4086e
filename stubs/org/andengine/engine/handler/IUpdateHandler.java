/*
 * Stand-in for the AndEngine game engine (stubs/): only the members that LoadTextureExample uses.
 * It draws nothing; see org.andengine.engine.Engine for what it runs.
 */
package org.andengine.engine.handler;

public interface IUpdateHandler {

	void onUpdate(float pSecondsElapsed);

	void reset();
}
