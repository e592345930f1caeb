/*
 * Holds a PLManager in the public view field, and its releaseView body is empty, so it leaves that
 * field as it is.
 */
package com.tortelio;

/** PLInternalCameraListener class
 * 
 */
public final class PLInternalCameraListener implements PLIReleaseView
{
	public PLManager view;
	
    /** @inherited
     */
	@Override
	public final void releaseView()
    {
	}
}
