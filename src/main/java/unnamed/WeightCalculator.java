package unnamed;

import javax.annotation.Nullable;

/**
 * Returns the cooldown of the stack's item, read from the player's cooldown tracker with 0.0F as
 * the second argument. When the flag is enabled, non-player holders get 0.
 */
final class WeightCalculator implements WeightFunction
{
    @Override
    public float evaluate(ItemStack itemStack, @Nullable World worldIn, @Nullable Entity entityIn)
    {
        // When the flag is disabled, any holder, including null, goes to the cast in the else
        // branch.
        if (Flags.isEnabled() && !(entityIn instanceof EntityPlayer))
        {
            return 0.0F;
        }
        else
        {
            return ((EntityPlayer)entityIn).getCooldownTracker().getCooldown(itemStack.getItem(), 0.0F);
        }
    }
}
