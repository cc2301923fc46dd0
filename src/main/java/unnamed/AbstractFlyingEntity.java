/*
 * Gives flying entities their movement rules: they take no fall damage, skip fall-state tracking
 * and never count as on a ladder. travel picks one drag model for water, lava or open air, moves
 * by the current motion and then eases the limb-swing animation toward the horizontal distance
 * covered since the last tick.
 */
package unnamed;

public abstract class AbstractFlyingEntity extends Entity3 {
    public AbstractFlyingEntity(World world) {
        super(world);
    }

    @Override
    public void fall(float distance, float damageMultiplier) {
    }

    @Override
    protected void updateFallState(double d, boolean onGround, BlockState state, BlockPos2 pos) {
    }

    @Override
    public void travel(float strafe, float vertical, float forward) {
        boolean flag = Flags.isDisabled();
        if (flag) {
            if (this.isInWater()) {
                this.moveRelative(strafe, vertical, forward, 0.02F);
                this.move(MovementType.SELF, this.motionX, this.motionY, this.motionZ);
                this.motionX *= 0.5;
                this.motionY *= 0.5;
            }
            while (true) {
                this.motionZ *= 0.5;
            }
        }

        // In water, acceleration is a flat 0.02 and 20% of the motion is lost each tick on every
        // axis.
        if (this.isInWater()) {
            this.moveRelative(strafe, vertical, forward, 0.02F);
            this.move(MovementType.SELF, this.motionX, this.motionY, this.motionZ);

            this.motionX *= 0.800000011920929;
            this.motionY *= 0.800000011920929;
            this.motionZ *= 0.800000011920929;
        } else if (this.isInLava()) {
            this.moveRelative(strafe, vertical, forward, 0.02F);
            this.move(MovementType.SELF, this.motionX, this.motionY, this.motionZ);

            this.motionX *= 0.5;
            this.motionY *= 0.5;
            this.motionZ *= 0.5;
        } else {
            // The air drag is 0.91. When on the ground, it is scaled by the slipperiness of the
            // block just under the bounding box's lowest point.
            float f = 0.91F;
            if (this.onGround) {
                f = this.world.getBlockState(new BlockPos2(MathUtil2.floor(this.posX), MathUtil2.floor(this.getEntityBoundingBox().minY) - 1, MathUtil2.floor(this.posZ))).getBlock().slipperiness * 0.91F;
            }

            // The acceleration is rescaled by the cube of the friction. With slipperiness 0.6, f
            // is 0.546 and f³ is about 0.16277, so the factor is about 1.0 and the ground
            // acceleration is 0.1.
            float factor = 0.16277136F / (f * f * f);
            this.moveRelative(strafe, vertical, forward, this.onGround ? 0.1F * factor : 0.02F);
            // The friction is looked up again with the same block lookup as above, and that value
            // becomes the drag applied after moving.
            f = 0.91F;

            if (this.onGround) {
                f = this.world.getBlockState(new BlockPos2(MathUtil2.floor(this.posX), MathUtil2.floor(this.getEntityBoundingBox().minY) - 1, MathUtil2.floor(this.posZ))).getBlock().slipperiness * 0.91F;
            }

            this.move(MovementType.SELF, this.motionX, this.motionY, this.motionZ);

            // Drag scales all three axes alike, so vertical speed decays just as horizontal speed
            // does, with no gravity added here.
            this.motionX *= (double) f;
            this.motionY *= (double) f;
            this.motionZ *= (double) f;
        }

        this.prevLimbSwingAmount = this.limbSwingAmount;
        double d0 = this.posX - this.prevPosX;
        double d1 = this.posZ - this.prevPosZ;
        // The swing target is four times the horizontal step, capped at 1. A step of 0.1 gives
        // 0.4.
        float swing = MathUtil2.sqrt(d0 * d0 + d1 * d1) * 4.0F;
        if (swing > 1.0F) {
            swing = 1.0F;
        }
        // limbSwingAmount moves 40% of the remaining gap toward the target each tick.
        this.limbSwingAmount += (swing - this.limbSwingAmount) * 0.4F;
        this.limbSwing += this.limbSwingAmount;
    }

    @Override
    public boolean isOnLadder() {
        return false;
    }
}
