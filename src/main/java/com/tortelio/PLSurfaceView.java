/*
 * A final GLSurfaceView subclass whose only constructor passes the context straight to the base
 * class.
 */
package com.tortelio;

import android.content.Context;
import android.opengl.GLSurfaceView;

/**
 * PLSurfaceView class
 * 
 */
public final class PLSurfaceView extends GLSurfaceView
{
	public PLSurfaceView(Context context)
	{
		super(context);
	}
}
