package unnamed;

/**
 * A kind of the ocean monster ({@link SizedSoundMob}): the render context names it beside that monster, the entity
 * type table files it with the squid, and it hunts as that one does.
 */
public class ExplodingMonster extends SizedSoundMob {
    public ExplodingMonster(World world) {
        super(world);
    }

    public static void registerAttributes(Registry2 registry) {
        // Registers the shared mob fixes under this class.
        Entity3.registerMobFixes(registry, ExplodingMonster.class);
    }
}
