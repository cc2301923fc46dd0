/*
 * Adds lookups of functions and constant references by symbol to variable lookup.
 */
package net.jalnenex.animation;

import unnamed.ModelPart;

public interface Environment extends VariableLookup
{
	ModelPart findFunction(String symbol);
	
	ConstantRef findSymbol(String symbol);
}
