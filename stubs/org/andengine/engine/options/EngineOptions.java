/*
 * Stand-in for the AndEngine game engine (stubs/): only the members that LoadTextureExample uses.
 * It draws nothing; see org.andengine.engine.Engine for what it runs.
 */
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.IResolutionPolicy;

public class EngineOptions {

	private final Camera mCamera;
	private final AudioOptions mAudioOptions = new AudioOptions();

	public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation,
			IResolutionPolicy pResolutionPolicy, Camera pCamera) {
		mCamera = pCamera;
	}

	public Camera getCamera() {
		return mCamera;
	}

	public AudioOptions getAudioOptions() {
		return mAudioOptions;
	}

	public static class AudioOptions {

		public AudioOptions setNeedsSound(boolean pNeedsSound) {
			return this;
		}

		public AudioOptions setNeedsMusic(boolean pNeedsMusic) {
			return this;
		}
	}
}
