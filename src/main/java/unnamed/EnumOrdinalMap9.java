/*
 * Builds two lookup tables, filled once in the static initializer, that turn a MobType or
 * MachineType constant's ordinal into a small case number; any slot not set keeps the default 0.
 */
package unnamed;

class EnumOrdinalMap9 {
	
	static final int[] kindOrdinals;
	static final int[] tntOrdinals = new int[MobType.values().length];
	
	static {
		try {
			// Each entry sits in its own try, so a constant missing at run time (NoSuchFieldError)
			// leaves only that slot at 0.
			tntOrdinals[MobType.STANDARD_TNT.ordinal()] = 1;
		}
		catch (NoSuchFieldError e) {}
		
		try {
			tntOrdinals[MobType.BASIC_TNT.ordinal()] = 2;
		}
		catch (NoSuchFieldError e) {}
		
		try {
			tntOrdinals[MobType.STRONG_TNT.ordinal()] = 3;
		}
		catch (NoSuchFieldError e) {}
		
		try {
			tntOrdinals[MobType.HEAVY_TNT.ordinal()] = 4;
		}
		catch (NoSuchFieldError e) {}
		
		try {
			tntOrdinals[MobType.MEGA_TNT.ordinal()] = 5;
		}
		catch (NoSuchFieldError e) {}
		
		try {
			tntOrdinals[MobType.CUIVRE_TNT.ordinal()] = 6;
		}
		catch (NoSuchFieldError e) {}
		
		try {
			tntOrdinals[MobType.BRONZE_TNT.ordinal()] = 7;
		}
		catch (NoSuchFieldError e) {}
		
		try {
			tntOrdinals[MobType.KOBALTE_TNT.ordinal()] = 8;
		}
		catch (NoSuchFieldError e) {}
		
		try {
			tntOrdinals[MobType.ETAIN_TNT.ordinal()] = 9;
		}
		catch (NoSuchFieldError e) {}
		
		try {
			tntOrdinals[MobType.METEOR_TNT.ordinal()] = 10;
		}
		catch (NoSuchFieldError e) {}
		
		// Sized from MachineType.values(), so every ordinal is in range; SMALL maps to 1 and LARGE
		// to 3.
		kindOrdinals = new int[MachineType.values().length];
		
		try {
			kindOrdinals[MachineType.SMALL.ordinal()] = 1;
		}
		catch (NoSuchFieldError e) {}
		
		try {
			kindOrdinals[MachineType.MEDIUM.ordinal()] = 2;
		}
		catch (NoSuchFieldError e) {}
		
		try {
			kindOrdinals[MachineType.LARGE.ordinal()] = 3;
		}
		catch (NoSuchFieldError e) {}
	}
}
