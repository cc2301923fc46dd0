/*
 * Maps each Category3 ordinal to a fixed number from one to six, and ordinals that are not
 * assigned stay zero.
 */
package unnamed;

class CategoryOrdinalMap {
	static final int[] ordinalMap = new int[Category3.values().length];
	
	static
	{
		// Each assignment is caught on its own, so a missing constant leaves only its own slot at
		// zero.
		try
		{ordinalMap[Category3.PICKAXE.ordinal()] = 1;}catch(NoSuchFieldError e){}
		
		try
		{ordinalMap[Category3.AXE.ordinal()] = 2;}catch(NoSuchFieldError e){}
		
		try
		{ordinalMap[Category3.SHOVEL.ordinal()] = 3;}catch(NoSuchFieldError e){}
		
		try
		{ordinalMap[Category3.HOE.ordinal()] = 4;}catch(NoSuchFieldError e){}
		
		try
		{ordinalMap[Category3.SWORD.ordinal()] = 5;}catch(NoSuchFieldError e){}
		
		try
		{ordinalMap[Category3.OTHER.ordinal()] = 6;}catch(NoSuchFieldError e){}
		
	};
}
