// Stand-in for the com.tortelio panorama renderer (not served by any registry): a panorama with its camera, its
// texture slots and its hotspots.
package com.tortelio;

import com.tortelio.hotspots.PLIHotspot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class PLPanoramaBase extends PLObjectBase
{
	private final PLCamera camera = new PLCamera();
	private final PLITexture[] textures;
	private final List<PLIHotspot> hotspots = new ArrayList<>();
	private PLManager internalView;

	protected PLPanoramaBase(int textureSlots)
	{
		textures = new PLITexture[textureSlots];
	}

	public PLCamera getCamera()
	{
		return camera;
	}

	public PLManager getInternalView()
	{
		return internalView;
	}

	void setInternalView(PLManager view)
	{
		internalView = view;
	}

	/** The texture slots; an empty slot is null. */
	public PLITexture[] getTextures()
	{
		return textures.clone();
	}

	public void setTexture(PLITexture texture, int index)
	{
		textures[index] = texture;
	}

	/** Empties the first count texture slots. */
	public void removeTextures(int count)
	{
		for (int i = 0; i < Math.min(count, textures.length); i++) textures[i] = null;
	}

	/** The hotspots, in drawing order. */
	public List<PLIHotspot> getHotspots()
	{
		return Collections.unmodifiableList(hotspots);
	}

	public boolean addHotspot(PLIHotspot hotspot)
	{
		return hotspot != null && !hotspots.contains(hotspot) && hotspots.add(hotspot);
	}

	/** Puts the hotspot first (index 0), under the others. */
	public boolean addHotspotAtIndex(PLIHotspot hotspot)
	{
		if (hotspot == null || hotspots.contains(hotspot)) return false;
		hotspots.add(0, hotspot);
		return true;
	}

	public boolean removeHotspot(PLIHotspot hotspot)
	{
		return hotspots.remove(hotspot);
	}

	/** Removes the first hotspot (index 0). */
	public boolean removeHotspotAtIndex()
	{
		if (hotspots.isEmpty()) return false;
		hotspots.remove(0);
		return true;
	}
}
