// Stand-in for the com.tortelio panorama renderer (not served by any registry): holds an image as a texture;
// it uploads nothing, so its id stays 0 unless a subclass uploads it.
package com.tortelio;

import javax.microedition.khronos.opengles.GL10;

public class PLTexture implements PLITexture
{
	private final PLImage image;
	protected int mTextureId;

	public PLTexture(PLImage image, boolean isRecycledByParent)
	{
		this.image = image;
	}

	@Override
	public PLImage getImage()
	{
		return image;
	}

	@Override
	public int getTextureId(GL10 gl)
	{
		return mTextureId;
	}
}
