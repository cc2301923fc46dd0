package unnamed;

/** The child of a {@link Villager2} and a {@link DyeableAnimal}: a riding animal that may carry a chest and has no young. */
public class Mule extends ChestMount {
    public Mule(World world) {
        super(world);
    }

    public static void registerFixes(Registry2 registry) {
        Entity3.register(registry, Mule.class);
    }

    @Override
    public MobEntity createChild(MobEntity mate) {
        // Null means breeding mules gives no young.
        return null;
    }
}
