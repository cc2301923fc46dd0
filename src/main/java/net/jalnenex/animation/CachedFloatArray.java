/*
 * Caches the float array of a wrapped source. The first getValues after construction or after
 * reset fetches from the source, and later calls return that same array until reset is called
 * again. The reported type is always FLOAT.
 */
package net.jalnenex.animation;

public class CachedFloatArray implements VectorSource, Resettable
{
	private VectorSource source;
	/**
	 * True once values holds a fetched array; reset sets it false so the next getValues fetches
	 * again.
	 */
	private boolean dirty;
	private float[] values;
	private static final String label;
	static
	{
		char[] chars = "".toCharArray();
		int i, mask, key = 0x5A;
		for( i = 0; i < chars.length; i++ )
		{
			switch( i % 7 )
			{
				case 0:
					mask = 0x18;
					break;
				case 1:
					mask = 0x39;
					break;
				case 2:
					mask = 0x07;
					break;
				case 3:
					mask = 0x3A;
					break;
				case 4:
					mask = 0x56;
					break;
				case 5:
					mask = 0x16;
					break;
				default:
					mask = 0x52;
			}
			chars[i] ^= mask ^ key;
		}
		label = new String(chars).intern();
	}
	
	
	public CachedFloatArray(VectorSource source)
	{
		this.source = source;
	}
	
	
	@Override
	public float[] getValues()
	{
		if( !dirty )
		{
			values = source.getValues();
			dirty = true;
		}
		// Returns the cached array itself, so a caller that changes it changes what later calls
		// see until reset.
		return values;
	}
	
	
	@Override
	public void reset()
	{
		dirty = false;
	}
	
	
	@Override
	public ValueType getType()
	{
		return ValueType.FLOAT;
	}
	
	
	public String toString()
	{
		return ( label + source + "" );
	}
}
