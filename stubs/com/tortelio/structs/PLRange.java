// Stand-in for the com.tortelio panorama renderer (not served by any registry): a closed range of values.
package com.tortelio.structs;

public class PLRange
{
	public float min, max;

	public PLRange(float min, float max)
	{
		this.min = min;
		this.max = max;
	}

	public float clamp(float value)
	{
		return Math.max(min, Math.min(max, value));
	}
}
