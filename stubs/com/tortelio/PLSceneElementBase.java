// Stand-in for the com.tortelio panorama renderer (not served by any registry): an element placed in the panorama,
// with its textures, touch state and alpha; the renderer stand-in draws nothing.
package com.tortelio;

import com.tortelio.enumerations.PLSceneElementTouchStatus;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public abstract class PLSceneElementBase extends PLObjectBase
{
	protected long mIdentifier;
	protected final List<PLITexture> mTextures = new ArrayList<>();
	protected PLSceneElementTouchStatus mTouchStatus = PLSceneElementTouchStatus.PLSceneElementTouchStatusOut;
	protected float mAlpha, mDefaultAlpha;
	protected boolean mIsYZAxisInverseRotation;
	private float z;

	public PLSceneElementBase(long identifier, PLITexture texture)
	{
		mIdentifier = identifier;
		initializeValues();
		if (texture != null) addTexture(texture);
	}

	@Override
	protected void initializeValues()
	{
		super.initializeValues();
		mTouchStatus = PLSceneElementTouchStatus.PLSceneElementTouchStatusOut;
		mAlpha = mDefaultAlpha = 1.0f;
		mIsYZAxisInverseRotation = false;
		z = 0.0f;
	}

	public long getIdentifier()
	{
		return mIdentifier;
	}

	public float getZ()
	{
		return z;
	}

	public void setZ(float z)
	{
		this.z = z;
	}

	public boolean addTexture(PLITexture texture)
	{
		if (texture == null) return false;
		synchronized (mTextures)
		{
			mTextures.add(texture);
		}
		return true;
	}

	/** The element's vertices, or null while it has none. */
	protected float[] getVertexs()
	{
		return null;
	}

	/** Moves the GL matrix to the element's position. */
	protected void translate(GL10 gl)
	{
	}

	/** Draws the element. */
	protected void internalRender(GL10 gl, PLRenderer renderer)
	{
	}

	public void touchOut()
	{
		mTouchStatus = PLSceneElementTouchStatus.PLSceneElementTouchStatusOut;
	}

	@Override
	protected void finalize() throws Throwable
	{
		synchronized (mTextures)
		{
			mTextures.clear();
		}
		super.finalize();
	}
}
