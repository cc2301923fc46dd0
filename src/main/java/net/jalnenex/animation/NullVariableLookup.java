/*
 * Lookup that finds nothing: every symbol gives null.
 */
package net.jalnenex.animation;

public class NullVariableLookup implements ValueLookup
{
	@Override
	public TypedValue lookup(String symbol)
	{
		return null;
	}
}
