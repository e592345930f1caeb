// Stand-in for the com.tortelio panorama renderer (not served by any registry): kinds of camera animation.
package com.tortelio.enumerations;

public enum PLCameraAnimationType
{
	PLCameraAnimationTypeLookAt
}
