/*
 * A looping sound that follows a minecart: each tick it copies the cart's position, sets
 * widthScale from the cart's horizontal speed and builds up charge while it moves. The sound ends
 * once the cart is dead.
 */
package unnamed;

public class SlowdownEffect extends AbstractActiveEntity {

    private final AbstractMinecart target;
    private float charge = 0.0F;

    public SlowdownEffect(AbstractMinecart target) {
        super(SoundEvents.RIDING_LOOP, SoundCategory.NEUTRAL);
        this.target = target;
        this.active = true;
        this.tickCount = 0;
    }

    @Override
    public void tick() {
        boolean skipUpdate = Flags.disabled();
        // When Flags.disabled() is true, speed is computed but the method returns before changing
        // any state.
        if (!skipUpdate) {
            if (this.target.isDead) {
                this.donePlaying = true;
                return;
            }

            this.eyeOffset = (float)this.target.posX;
            this.headOffset = (float)this.target.posY;
            this.stepHeight = (float)this.target.posZ;
        }

        float f = MathUtil2.sqrt(this.target.motionX * this.target.motionX + this.target.motionZ * this.target.motionZ);

        if (skipUpdate)
        {
            return;
        }

        if (f >= 0.01) {
            // charge gains 0.0025 per moving tick, reaching 1 after 400 ticks, and drops to 0
            // whenever speed falls below 0.01.
            this.charge = MathUtil2.clampFloat(this.charge + 0.0025F, 0.0F, 1.0F);
            float f1 = MathUtil2.clampFloat(f, 0.0F, 0.5F);
            // Speed is capped at 0.5, so widthScale tops out at 0.35; speed 0.2 gives 0.14.
            this.widthScale = 0.0F + f1 * 0.7F;
        } else {
            this.charge = 0.0F;
            this.widthScale = 0.0F;
        }
    }
}
