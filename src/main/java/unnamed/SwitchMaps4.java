/*
 * Lookup tables that map enum ordinals of Material, Direction and Axis to small case numbers from
 * 1 upward; any ordinal not set stays 0. Each write is guarded by a NoSuchFieldError catch, so a
 * missing constant leaves its entry at 0 instead of failing class initialisation.
 */
package unnamed;

class SwitchMaps4 {

    static final int[] materialOrdinalMap = new int[Material.values().length];
    static final int[] directionOrdinalMap;
    static final int[] axisOrdinalMap;
    
    static {
    	try {
    		materialOrdinalMap[Material.SOLID.ordinal()] = 1;
    	} catch (NoSuchFieldError e) {
    	}

    	try {
    		materialOrdinalMap[Material.LIQUID.ordinal()] = 2;
    	} catch (NoSuchFieldError e) {
    	}

    	try {
    		materialOrdinalMap[Material.GAS.ordinal()] = 3;
    	} catch (NoSuchFieldError e) {
    	}

    	// Sizing from values() makes every ordinal a valid index.
    	directionOrdinalMap = new int[Direction.values().length];

    	try {
    		directionOrdinalMap[Direction.SOUTH.ordinal()] = 1;
    	} catch (NoSuchFieldError e) {
    	}

    	try {
    		directionOrdinalMap[Direction.UP.ordinal()] = 2;
    	} catch (NoSuchFieldError e) {
    	}

    	axisOrdinalMap = new int[Axis.values().length];

    	try {
    		axisOrdinalMap[Axis.X.ordinal()] = 1;
    	} catch (NoSuchFieldError e) {
    	}

    	try {
    		axisOrdinalMap[Axis.Z.ordinal()] = 2;
    	} catch (NoSuchFieldError e) {
    	}

    }
}
