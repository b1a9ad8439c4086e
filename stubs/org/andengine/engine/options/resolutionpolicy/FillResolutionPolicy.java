/*
 * Stand-in for the AndEngine game engine (stubs/): only the members that LoadTextureExample uses.
 * It draws nothing; see org.andengine.engine.Engine for what it runs.
 */
package org.andengine.engine.options.resolutionpolicy;

/** The camera is stretched over the whole view; Engine.onTouch scales touches the same way. */
public class FillResolutionPolicy implements IResolutionPolicy {
}
