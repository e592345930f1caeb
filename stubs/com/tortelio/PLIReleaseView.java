// Stand-in for the com.tortelio panorama renderer (not served by any registry): something that lets go of its view.
package com.tortelio;

public interface PLIReleaseView
{
	void releaseView();
}
