// Stand-in for the com.tortelio panorama renderer (not served by any registry): runs a hotspot's command; the only
// command known here is lookAt(pitch,yaw).
package com.tortelio.interpreters;

import com.tortelio.PLCamera;
import com.tortelio.PLManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PLCommandInterpreter
{
	private static final Pattern LOOK_AT = Pattern.compile("\\s*lookAt\\(\\s*(-?[\\d.]+)\\s*,\\s*(-?[\\d.]+)\\s*\\)\\s*;?\\s*");

	/** Returns whether the command was understood and run. */
	public boolean interpret(PLManager view, String commands)
	{
		Matcher matcher = LOOK_AT.matcher(commands);
		PLCamera camera = view == null ? null : view.getCamera();
		if (camera == null || !matcher.matches()) return false;
		camera.lookAtAndZoomFactor(Float.parseFloat(matcher.group(1)), Float.parseFloat(matcher.group(2)), camera.getZoomFactor(), false);
		return true;
	}
}
