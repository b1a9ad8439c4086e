/*
 * Stand-in for the AndEngine game engine (stubs/): only the members that LoadTextureExample uses.
 * It draws nothing; see org.andengine.engine.Engine for what it runs.
 */
package org.andengine.opengl.vbo;

/** Nothing is drawn here, so there are no vertex buffers to manage. */
public class VertexBufferObjectManager {
}
