// Stand-in for the com.tortelio panorama renderer (not served by any registry): phases of a touch.
package com.tortelio.enumerations;

public enum PLTouchEventType
{
	PLTouchEventTypeMoved,
	PLTouchEventTypeEnded
}
