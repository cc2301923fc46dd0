package unnamed;

/**
 * The fire spirit that the nether fortresses spawn (StructureGenerator2): fire does not harm it; it
 * fights with volleys of small fireballs ({@link RangedAttackGoal}, {@link Boat}) from afar and with
 * blows up close.
 */
public class AngryMob extends MobBase {
    /** Whether it is winding up or loosing a volley; its attack goal sets it. */
    private boolean attacking;

    public AngryMob(World world) {
        super(world);
        // Set at construction, so fire never harms it at any point of its life.
        this.isImmuneToFire = true;
    }

    public static void registerEntity(Registry2 registry) {
        Entity3.registerMob(registry, AngryMob.class);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(4, new RangedAttackGoal(this));
        // Goal 1 is given no classes. Goal 2 targets the nearest player.
        this.targetSelector.addGoal(1, new NearbyTypeTargetGoal(this, true, new Class[0]));
        this.targetSelector.addGoal(2, new NearestTargetGoal2(this, EntityPlayer.class, true));
    }

    public boolean isAttacking() {
        return this.attacking;
    }

    public void setAttacking(boolean attacking) {
        this.attacking = attacking;
    }
}
