/*
 * Stand-in for the AndEngine game engine (stubs/): only the members that LoadTextureExample uses.
 * It draws nothing; see org.andengine.engine.Engine for what it runs.
 */
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;

/** Puts its entity where its body is (the body holds the centre, in metres). */
public class PhysicsConnector implements IUpdateHandler {

	private final Entity mEntity;
	private final Body mBody;
	private final boolean mUpdatePosition;
	private final boolean mUpdateRotation;

	public PhysicsConnector(Entity pEntity, Body pBody, boolean pUpdatePosition,
			boolean pUpdateRotation) {
		mEntity = pEntity;
		mBody = pBody;
		mUpdatePosition = pUpdatePosition;
		mUpdateRotation = pUpdateRotation;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (mUpdatePosition) {
			Vector2 position = mBody.getPosition();
			float ratio = PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT;
			mEntity.setPosition(position.x * ratio - mEntity.getWidth() / 2,
					position.y * ratio - mEntity.getHeight() / 2);
		}
		if (mUpdateRotation) {
			mEntity.setRotation(mBody.getAngle() * MathUtils.radiansToDegrees);
		}
	}

	@Override
	public void reset() {
	}
}
