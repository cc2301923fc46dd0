package unnamed;

/**
 * A tamed animal that rides on its owner's shoulder; the player keeps the ones on its left and right
 * shoulder (SlotFinder links them by the ids the player's tags name).
 */
public abstract class ModelPart2 extends TameableAnimal {
    public ModelPart2(World world) {
        super(world);
    }
}
