package unnamed;

/**
 * The base of the riding animals that a player tames by riding them; a tamed one is spared by the
 * grey hunters of its owner ({@link GazerEntity#shouldAttack}).
 */
public abstract class TameableMount extends OwnableEntity {
    private boolean tame;

    public TameableMount(World world) {
        super(world);
    }

    public boolean isTame() {
        return this.tame;
    }

    public void setTame(boolean tame) {
        this.tame = tame;
    }

    /** Whether it is ready to pair now: tamed, grown, unhurt, and in the mood. */
    public boolean canBreed() {
        return this.isTame() && !this.isChild() && this.getHealth() >= this.getMaxHealth() && this.isCoolingDown();
    }

    /** Gives the foal the parents' strengths: the mean of their health and speed, each nudged at random. */
    protected void inheritParentTraits(MobEntity mate, TameableMount child) {
        if (!(mate instanceof Entity)) {
            return;
        }
        Entity other = (Entity) mate;
        double health = (this.getAttribute(Attributes2.MAX_HEALTH).getBaseValue() + other.getAttribute(Attributes2.MAX_HEALTH).getBaseValue()
                + 15.0D + this.rand.nextInt(8) + this.rand.nextInt(9)) / 3.0D;
        child.getAttribute(Attributes2.MAX_HEALTH).setBaseValue(health);
        double speed = (this.getAttribute(Attributes2.MOVEMENT_SPEED).getBaseValue() + other.getAttribute(Attributes2.MOVEMENT_SPEED).getBaseValue()
                + (0.45D + this.rand.nextDouble() * 0.3D + this.rand.nextDouble() * 0.3D + this.rand.nextDouble() * 0.3D) * 0.25D) / 3.0D;
        child.getAttribute(Attributes2.MOVEMENT_SPEED).setBaseValue(speed);
    }
}
