// Stand-in for the com.tortelio panorama renderer (not served by any registry): a bitmap used as a texture source.
package com.tortelio;

import android.graphics.Bitmap;

public class PLImage
{
	private final Bitmap bitmap;

	/** With copy set, the image keeps its own copy of the bitmap. */
	public PLImage(Bitmap bitmap, boolean copy)
	{
		this.bitmap = copy ? bitmap.copy(bitmap.getConfig(), false) : bitmap;
	}

	public Bitmap getBitmap()
	{
		return bitmap;
	}

	public int getWidth()
	{
		return bitmap.getWidth();
	}

	public int getHeight()
	{
		return bitmap.getHeight();
	}
}
