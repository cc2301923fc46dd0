/*
 * Typed value that evaluates to a float and reports FLOAT as its type by default.
 */
package net.jalnenex.animation;

public interface FloatValue extends TypedValue
{
	float evaluate();
	
	@Override
	default ValueType getType()
	{
		return ValueType.FLOAT;
	}
}
