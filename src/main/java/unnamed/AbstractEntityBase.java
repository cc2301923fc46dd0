/*
 * Abstract Entity2 subclass that only passes the world to its parent.
 */
package unnamed;

public abstract class AbstractEntityBase extends Entity2 {

    public AbstractEntityBase(World world) {
        super(world);
    }

}
