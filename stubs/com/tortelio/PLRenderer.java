// Stand-in for the com.tortelio panorama renderer (not served by any registry): knows the view's size and whether it
// runs; it draws nothing.
package com.tortelio;

import android.util.Size;

public class PLRenderer
{
	private final PLManager internalView;
	private boolean running;

	PLRenderer(PLManager view)
	{
		internalView = view;
	}

	public PLManager getInternalView()
	{
		return internalView;
	}

	public Size getSize()
	{
		android.view.View container = internalView.getViewContainer();
		return container == null ? new Size(0, 0) : new Size(container.getWidth(), container.getHeight());
	}

	public boolean isRunning()
	{
		return running;
	}

	void start()
	{
		running = true;
	}

	void stop()
	{
		running = false;
	}
}
