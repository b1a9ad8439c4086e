/*
 * Stand-in for the AndEngine game engine (stubs/): only the members that LoadTextureExample uses.
 * It draws nothing; see org.andengine.engine.Engine for what it runs.
 */
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.scene.ITouchArea;

import java.util.ArrayList;
import java.util.List;

/** A node of the scene: position (its top-left corner, in its parent), size, rotation, children. */
public class Entity implements ITouchArea {

	protected float mX, mY, mWidth, mHeight, mRotation;
	private Entity mParent;
	private Object mUserData;
	private final List<Entity> mChildren = new ArrayList<Entity>();
	private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

	public Entity(float pX, float pY, float pWidth, float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public void setRotation(float pRotation) {
		mRotation = pRotation;
	}

	public float getSceneX() {
		return mParent == null ? mX : mParent.getSceneX() + mX;
	}

	public float getSceneY() {
		return mParent == null ? mY : mParent.getSceneY() + mY;
	}

	public void attachChild(Entity pEntity) {
		pEntity.mParent = this;
		mChildren.add(pEntity);
	}

	public boolean detachChild(Entity pEntity) {
		if (mChildren.remove(pEntity)) {
			pEntity.mParent = null;
			return true;
		}
		return false;
	}

	public void detachChildren() {
		for (Entity child : mChildren) {
			child.mParent = null;
		}
		mChildren.clear();
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public Entity getChildByIndex(int pIndex) {
		return mChildren.get(pIndex);
	}

	public Object getUserData() {
		return mUserData;
	}

	public void setUserData(Object pUserData) {
		mUserData = pUserData;
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	/** Runs this entitys update handlers, then its childrens. */
	public void onUpdate(float pSecondsElapsed) {
		for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			handler.onUpdate(pSecondsElapsed);
		}
		for (Entity child : new ArrayList<Entity>(mChildren)) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	/** Whether the scene point lies inside this entity, turned by its rotation about its centre. */
	@Override
	public boolean contains(float pX, float pY) {
		float centerX = getSceneX() + mWidth / 2;
		float centerY = getSceneY() + mHeight / 2;
		double angle = Math.toRadians(-mRotation);
		double dx = pX - centerX;
		double dy = pY - centerY;
		double localX = dx * Math.cos(angle) - dy * Math.sin(angle);
		double localY = dx * Math.sin(angle) + dy * Math.cos(angle);
		return Math.abs(localX) <= mWidth / 2 && Math.abs(localY) <= mHeight / 2;
	}
}
