/*
 * Maps a call's argument values to the value types they should have.
 */
package net.jalnenex.animation;

public interface ArgumentMapper
{
	ValueType[] transform(TypedValue[ ] args);
}
