package unnamed;

/**
 * A riding animal that may carry a chest ({@link Villager2}, {@link DyeableAnimal}, {@link Mule}).
 */
public abstract class ChestMount extends TameableMount {
    public ChestMount(World world) {
        super(world);
    }
}
