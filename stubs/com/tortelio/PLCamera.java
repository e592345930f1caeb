// Stand-in for the com.tortelio panorama renderer (not served by any registry): the camera's rotation, its pitch
// range, field of view and rotation sensitivity; animations are applied at once.
package com.tortelio;

import com.tortelio.structs.PLRange;
import com.tortelio.structs.PLRotation;

public class PLCamera extends PLObjectBase
{
	public final PLRotation mRotation = new PLRotation();
	private final PLRange pitchRange = new PLRange(-90.0f, 90.0f);
	private float rotationSensitivity = 270.0f;
	private float zoomFactor;

	public PLRange getPitchRange()
	{
		return pitchRange;
	}

	public void setRotationSensitivity(float sensitivity)
	{
		rotationSensitivity = sensitivity;
	}

	public float getZoomFactor()
	{
		return zoomFactor;
	}

	/** Turns the camera to pitch and yaw (degrees) with the zoom factor (0 to 1). */
	public void lookAtAndZoomFactor(float pitch, float yaw, float zoomFactor, boolean animated)
	{
		mRotation.pitch = pitchRange.clamp(pitch);
		mRotation.yaw = normalizeYaw(yaw);
		this.zoomFactor = Math.max(0.0f, Math.min(1.0f, zoomFactor));
	}

	/** Turns the camera by a drag of (dx, dy) pixels over a view of the given height. */
	public void rotateBy(float dx, float dy, int viewHeight)
	{
		float degreesPerPixel = rotationSensitivity / Math.max(1, viewHeight) / 4.0f;
		mRotation.yaw = normalizeYaw(mRotation.yaw - dx * degreesPerPixel);
		mRotation.pitch = pitchRange.clamp(mRotation.pitch + dy * degreesPerPixel);
	}

	private static float normalizeYaw(float yaw)
	{
		float value = yaw % 360.0f;
		if (value > 180.0f) value -= 360.0f;
		if (value < -180.0f) value += 360.0f;
		return value;
	}
}
