// Stand-in for the com.tortelio panorama renderer (not served by any registry): a texture of a scene element.
package com.tortelio;

import javax.microedition.khronos.opengles.GL10;

public interface PLITexture
{
	PLImage getImage();

	/** The GL name of the texture, 0 while it is not uploaded. */
	int getTextureId(GL10 gl);
}
