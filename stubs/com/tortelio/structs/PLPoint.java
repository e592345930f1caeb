// Stand-in for the com.tortelio panorama renderer (not served by any registry): a point on the screen.
package com.tortelio.structs;

public class PLPoint
{
	public float x, y;

	public PLPoint(float x, float y)
	{
		this.x = x;
		this.y = y;
	}

	public PLPoint setValues(PLPoint point)
	{
		x = point.x;
		y = point.y;
		return this;
	}
}
