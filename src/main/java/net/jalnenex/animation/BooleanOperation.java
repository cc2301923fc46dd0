/*
 * Wraps an operation and its arguments as a boolean value whose flag comes from running the
 * operation's test.
 */
package net.jalnenex.animation;

public class BooleanOperation implements BooleanValue
{
	private Operation operator;
	private TypedValue[] arguments;
	private static final String label;
	static
	{
		char[] chars = "".toCharArray();
		int i, mask, key = 0x58;
		for( i = 0; i < chars.length; i++ )
		{
			switch( i % 7 )
			{
				case 0:
					mask = 0x66;
					break;
				case 1:
					mask = 0x32;
					break;
				case 2:
					mask = 0x34;
					break;
				case 3:
					mask = 0x74;
					break;
				case 4:
					mask = 0x10;
					break;
				case 5:
					mask = 0x40;
					break;
				default:
					mask = 0x56;
			}
			chars[i] ^= mask ^ key;
		}
		label = new String(chars).intern();
	}
	
	
	public BooleanOperation(Operation operator, TypedValue[] arguments)
	{
		this.operator = operator;
		this.arguments = arguments;
	}
	
	
	@Override
	public boolean getFlag()
	{
		// Nothing is cached, and the stored argument array is passed as given, so later changes to
		// its elements show up in the next call.
		return operator.test(arguments);
	}
	
	
	/**
	 * Prints the operator followed by the class's static label.
	 */
	public String toString()
	{
		return operator + label;
	}
}
