/*
 * Evaluates an operation to a float. SMOOTH with a non-constant first argument goes through an
 * Interpolation slot that each instance creates once and then reuses. Every other operator, and
 * SMOOTH with a constant first argument, uses the operator's apply.
 */
package net.jalnenex.animation;

import app.uniform.Interpolation;

public class CachedFloatOperation implements FloatValue
{
	private Operation operator;
	private TypedValue[] arguments;
	/**
	 * Index of this instance's interpolation slot; -1 until the first SMOOTH evaluation with a
	 * non-constant input creates one.
	 */
	private int cacheIndex = -1;
	private static final String label;
	static
	{
		char[] chars = "".toCharArray();
		int i, mask, key = 0x39;
		for( i = 0; i < chars.length; i++ )
		{
			switch( i % 7 )
			{
				case 0:
					mask = 0x52;
					break;
				case 1:
					mask = 0x02;
					break;
				case 2:
					mask = 0x4D;
					break;
				case 3:
					mask = 0x55;
					break;
				case 4:
					mask = 0x35;
					break;
				case 5:
					mask = 0x5A;
					break;
				default:
					mask = 0x0F;
			}
			chars[i] ^= mask ^ key;
		}
		label = new String(chars).intern();
	}
	
	
	public CachedFloatOperation(Operation operator, TypedValue[] arguments)
	{
		this.operator = operator;
		this.arguments = arguments;
	}
	
	
	@Override
	public float evaluate()
	{
		TypedValue[] args = arguments;
		switch( operator )
		{
			case SMOOTH:
				// a non-constant input keeps its own interpolation slot, allocated on first use
				if( !(args[0] instanceof FloatConstant) )
				{
					float t = valueAt(args,0);
					// Missing arguments default in turn: with only t given, a and b are both 1;
					// with t and a given, b equals a.
					float a = (args.length>1) ? valueAt(args,1) : 1f;
					float b = (args.length>2) ? valueAt(args,2) : a;
					// The assignment stores the new slot, so Interpolation.create runs once per
					// instance and later calls reuse that slot.
					return Interpolation.interpolate(cacheIndex=(cacheIndex>=0) ? cacheIndex
							: Interpolation.create(), t, a, b);
				}
				// a constant input falls back to plain evaluation
			default:
				return operator.apply(arguments);
		}
	}
	
	
	private static float valueAt(TypedValue[ ] values, int index)
	{
		// Each argument read here must be a FloatValue, or the cast throws ClassCastException.
		FloatValue value = (FloatValue) values[index];
		return value.evaluate();
	}
	
	
	public String toString()
	{
		return operator + label;
	}
}
