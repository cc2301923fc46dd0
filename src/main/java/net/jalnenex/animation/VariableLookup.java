/*
 * Resolves a symbol name to a typed value.
 */
package net.jalnenex.animation;

public interface VariableLookup
{
	TypedValue resolve(String symbol);
}
