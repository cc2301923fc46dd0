/*
 * Something whose state a caller can clear by calling reset.
 */
package net.jalnenex.animation;

public interface Resettable
{
	void reset();
}
