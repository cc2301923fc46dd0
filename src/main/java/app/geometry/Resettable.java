/*
 * A contract for objects that can be reset and that report a count and an order.
 */
package app.geometry;

public interface Resettable
{
	public void reset();

	public int getCount();

	public int getOrder();
}
