// Stand-in for the com.tortelio panorama renderer (not served by any registry): geometry helpers.
package com.tortelio.computation;

import com.tortelio.structs.PLPoint;

public final class PLMath
{
	private PLMath() {}

	public static float distanceBetweenPoints(PLPoint a, PLPoint b)
	{
		return (float) Math.hypot(b.x - a.x, b.y - a.y);
	}
}
