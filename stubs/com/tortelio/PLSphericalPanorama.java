// Stand-in for the com.tortelio panorama renderer (not served by any registry): a panorama drawn on a sphere from
// one equirectangular texture (slot 0).
package com.tortelio;

public class PLSphericalPanorama extends PLPanoramaBase
{
	public PLSphericalPanorama()
	{
		super(1);
	}
}
