/*
 * Follows a player who rides a given minecart. Each tick, while the cart is alive and is the
 * player's ridden entity, widthScale follows the cart's horizontal speed. Once either condition
 * fails, donePlaying is set instead.
 */
package unnamed;

public class ControlledEntity extends AbstractActiveEntity
{
    private final EntityPlayer controller;
    private final AbstractMinecart target;

    public ControlledEntity(EntityPlayer owner, AbstractMinecart target)
    {
        super(SoundEvents.RIDING, SoundCategory.NEUTRAL);
        this.controller = owner;
        this.target = target;
        this.mode = Mode.NONE;
        this.active = true;
        this.tickCount = 0;
    }

    @Override
    public void tick()
    {
        if (!this.target.isDead && this.controller.getRidingEntity() != null && this.controller.getRidingEntity() == this.target)
        {
            // f is the squared horizontal speed, so the 0.01 cut-off means a speed of 0.1.
            float f = MathUtil2.abs((float)(this.target.motionX * this.target.motionX + this.target.motionZ * this.target.motionZ));

            if (f >= 0.01D)
            {
                // Scaled 0 to 0.75. For example, motion 0.3 and 0.4 gives f 0.25 and widthScale
                // 0.1875, and any f of 1 or more gives 0.75.
                this.widthScale = 0.0F + MathUtil2.clampFloat(f, 0.0F, 1.0F) * 0.75F;
            }
            else
            {
                this.widthScale = 0.0F;
            }

            return;
        }

        this.donePlaying = true;
    }
}
