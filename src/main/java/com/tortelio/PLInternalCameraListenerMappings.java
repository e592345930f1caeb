/*
 * Maps PLCameraAnimationType ordinals to switch case numbers. Only PLCameraAnimationTypeLookAt
 * gets 1, and every other slot stays 0.
 */
package com.tortelio;

import com.tortelio.enumerations.PLCameraAnimationType;

public abstract class PLInternalCameraListenerMappings
{
	/** Mapping for PLCameraAnimationType values */
    public static final int[] $EnumSwitchMapping$0;
	static
    {
        $EnumSwitchMapping$0 = new int[PLCameraAnimationType.values().length];
        // The try keeps class setup from failing if this constant is absent at run time, in which
        // case its slot stays 0.
        try {$EnumSwitchMapping$0[PLCameraAnimationType.PLCameraAnimationTypeLookAt.ordinal()] = 1;}
        catch (NoSuchFieldError e){}
    }
}
