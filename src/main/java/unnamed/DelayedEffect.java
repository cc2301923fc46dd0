/*
 * A looping sound that follows a remote player while they glide. Each tick copies the player's
 * position into the sound and sets widthScale from the player's 3D speed, kept at 0 for the first
 * 20 ticks and faded in up to tick 40. heightScale rises above 1 once widthScale passes 0.8.
 */
package unnamed;

public class DelayedEffect extends AbstractActiveEntity {

    private final AbstractRemotePlayer target;
    private int tickCount = 0;

    public DelayedEffect(AbstractRemotePlayer target) {
        super(SoundEvents.FLIGHT_LOOP, SoundCategory.PLAYERS);
        this.target = target;
        this.active = true;
        ((EntityBase) this).tickCount = 0;
        this.widthScale = 0.1F;
    }

    @Override
    public void tick() {
        boolean skipUpdate = Flags.enabled();
        this.tickCount++;
        // Ends the sound when Flags.enabled() returns false or the target is dead.
        if (!skipUpdate || this.target.isDead) {
            this.donePlaying = true;
            return;
        }

        // Within the first 20 ticks a target that is not gliding does not end the sound.
        if (this.tickCount > 20 && !this.target.isGliding()) {
            this.donePlaying = true;
            return;
        }

        this.eyeOffset = (float)this.target.posX;
        this.headOffset = (float)this.target.posY;
        this.stepHeight = (float)this.target.posZ;
        float f = MathUtil2.sqrt(this.target.motionX * this.target.motionX + this.target.motionZ * this.target.motionZ + this.target.motionY * this.target.motionY);
        float f1 = f / 2.0F;

        if (f >= 0.01) {
            // Square of half the speed, clamped to 1: speed 1 gives 0.25 and speed 2 or more gives
            // 1.
            float f2 = MathUtil2.clampFloat(f1 * f1, 0.0F, 1.0F);
            this.widthScale = f2;
        } else {
            this.widthScale = 0.0F;
        }

        // silent for the first 20 ticks, then fades in until tick 40
        if (this.tickCount < 20) {
            this.widthScale = 0.0F;
        } else if (this.tickCount < 40) {
            // At tick 30 a raw value of 1 becomes 1 * 10/20 = 0.5.
            this.widthScale = (float)((double)this.widthScale * ((double)(this.tickCount - 20) / 20.0));
        }

        if (this.widthScale > 0.8F) {
            // widthScale 1 gives heightScale 1.2.
            this.heightScale = 1.0F + (this.widthScale - 0.8F);
        } else {
            this.heightScale = 1.0F;
        }
    }
}
