// Stand-in for the com.tortelio panorama renderer (not served by any registry): touch states of a scene element.
package com.tortelio.enumerations;

public enum PLSceneElementTouchStatus
{
	PLSceneElementTouchStatusOut,
	PLSceneElementTouchStatusDown
}
