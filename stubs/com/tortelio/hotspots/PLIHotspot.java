// Stand-in for the com.tortelio panorama renderer (not served by any registry): an element of the panorama that takes taps.
package com.tortelio.hotspots;

import com.tortelio.PLPanoramaBase;

public interface PLIHotspot
{
	long getIdentifier();

	/** Called when the hotspot is tapped; returns whether it entered the down state. */
	boolean touchDown(PLPanoramaBase panorama);

	/** Called when the tap ends. */
	void touchOut();
}
