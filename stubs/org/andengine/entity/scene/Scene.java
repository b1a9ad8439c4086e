/*
 * Stand-in for the AndEngine game engine (stubs/): only the members that LoadTextureExample uses.
 * It draws nothing; see org.andengine.engine.Engine for what it runs.
 */
package org.andengine.entity.scene;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.RepeatingSpriteBackground;
import org.andengine.input.touch.TouchEvent;

import java.util.ArrayList;
import java.util.List;

public class Scene extends Entity {

	private final List<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private IOnSceneTouchListener mOnSceneTouchListener;
	private IOnAreaTouchListener mOnAreaTouchListener;

	public Scene() {
		super(0, 0, 0, 0);
	}

	public void setBackground(RepeatingSpriteBackground pBackground) {
	}

	public void setOnSceneTouchListener(IOnSceneTouchListener pListener) {
		mOnSceneTouchListener = pListener;
	}

	public void setOnAreaTouchListener(IOnAreaTouchListener pListener) {
		mOnAreaTouchListener = pListener;
	}

	public void registerTouchArea(ITouchArea pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public boolean unregisterTouchArea(ITouchArea pTouchArea) {
		return mTouchAreas.remove(pTouchArea);
	}

	/**
	 * The touch goes to the topmost (last registered) touch area that contains it, attached or
	 * not, then, if no area took it, to the scene touch listener.
	 */
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		float x = pSceneTouchEvent.getX();
		float y = pSceneTouchEvent.getY();
		if (mOnAreaTouchListener != null) {
			List<ITouchArea> areas = new ArrayList<ITouchArea>(mTouchAreas);
			for (int i = areas.size() - 1; i >= 0; i--) {
				ITouchArea area = areas.get(i);
				if (area.contains(x, y)) {
					Entity entity = (Entity) area;
					if (mOnAreaTouchListener.onAreaTouched(pSceneTouchEvent, area,
							x - entity.getSceneX(), y - entity.getSceneY())) {
						return true;
					}
				}
			}
		}
		return mOnSceneTouchListener != null
				&& mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}
}
