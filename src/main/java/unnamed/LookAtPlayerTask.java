package unnamed;

/**
 * The begging of a grey hunter ({@link GazerEntity}): while a player close by holds a bone, or food
 * it likes, it tilts its head and watches the player for a few seconds.
 */
public class LookAtPlayerTask extends Goal {
    private final GazerEntity animal;
    private final float range;
    private EntityPlayer player;
    private int ticks;

    public LookAtPlayerTask(GazerEntity animal, float range) {
        this.animal = animal;
        this.range = range;
        this.setFlags(2);
    }

    @Override
    public boolean canUse() {
        this.player = this.animal.world.getClosestPlayer(this.animal, this.range);
        return this.player != null && this.isTempting(this.player);
    }

    @Override
    public boolean canContinueToUse() {
        return this.player.isEntityAlive() && this.animal.getDistanceSq(this.player) <= (double) (this.range * this.range)
                && this.ticks > 0 && this.isTempting(this.player);
    }

    @Override
    public void start() {
        this.animal.setGazing(true);
        this.ticks = 40 + this.animal.getRandom().nextInt(40);
    }

    @Override
    public void stop() {
        this.animal.setGazing(false);
        this.player = null;
    }

    @Override
    public void tick() {
        this.animal.getLookControl().lookAt(this.player, 10.0F, (float) this.animal.getVerticalFaceSpeed());
        --this.ticks;
    }

    private boolean isTempting(EntityPlayer candidate) {
        for (EnumHand hand : EnumHand.values()) {
            ItemStack stack = candidate.getHeldItem(hand);
            if (this.animal.isTamed() && stack.getItem() == Items.BONE) {
                return true;
            }
            if (this.animal.isBreedingItem(stack)) {
                return true;
            }
        }
        return false;
    }
}
