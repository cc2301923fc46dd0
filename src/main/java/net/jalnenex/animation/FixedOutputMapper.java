/*
 * Argument mapper that ignores the arguments and always returns the array given at construction,
 * without copying it.
 */
package net.jalnenex.animation;

public class FixedOutputMapper implements ArgumentMapper
{
	private ValueType[ ] outputs;
	
	
	public FixedOutputMapper(ValueType[ ] outputs)
	{
		this.outputs = outputs;
	}
	
	
	@Override
	public ValueType[ ] transform(TypedValue[ ] args)
	{
		return outputs;
	}
}
