/*
 * Contract for something that pushes an entity with a given power and can be switched on or off.
 */
package unnamed;

public interface EntityMover
{
	void applyPower(Entity target, float power);

	void setActive(boolean power);
}
