// Stand-in for the com.tortelio panorama renderer (not served by any registry): a rotation in degrees.
package com.tortelio.structs;

public class PLRotation
{
	public float pitch, yaw, roll;
}
