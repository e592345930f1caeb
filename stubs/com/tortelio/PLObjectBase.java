// Stand-in for the com.tortelio panorama renderer (not served by any registry): base of the renderer's objects.
package com.tortelio;

public abstract class PLObjectBase
{
	/** Sets the object's starting values; called once by the constructor. */
	protected void initializeValues()
	{
	}
}
