/*
 * Status effect whose attribute removal also moves the entity down to its maximum height whenever
 * its Y is above that height, after the base removal has run.
 */
package unnamed;

public class ClampingMover extends StatusEffect {
    public ClampingMover(boolean isHarmful, int value) {
        super(isHarmful, value);
    }

    public void removeAttributes(Entity entity, BaseCache attributeMap, int level) {
        super.removeAttributes(entity, attributeMap, level);
        if (entity.getY() > entity.getMaxHeight()) {
            entity.setY(entity.getMaxHeight());
        }
    }
}
