package unnamed;

/**
 * A made creature that guards a place ({@link IgnitingMonster}, {@link Wolf}): it never vanishes
 * when players are away, takes no harm from falls, and keeps quiet longer than other mobs.
 */
public abstract class PassiveMob2 extends MobBase {
    public PassiveMob2(World world) {
        super(world);
    }

    @Override
    protected boolean canDespawn() {
        // Never despawns, however far away players are.
        return false;
    }

    @Override
    public void causeFallDamage(float distance, float multiplier) {
    }

    @Override
    public int getAmbientSoundInterval() {
        // This is 120 ticks between ambient sounds.
        return 120;
    }
}
