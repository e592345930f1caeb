// Stand-in for the com.tortelio panorama renderer (not served by any registry): a point in 3D.
package com.tortelio.structs;

public class PLPosition
{
	public float x, y, z;

	public PLPosition(float x, float y, float z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
