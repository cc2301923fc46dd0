/*
 * Scores a player for the owning goal's mob as a Guava Function, returning 0.5 or 1.0 based on the
 * stack in the player's main hand. The untyped apply casts its input and hands it to score.
 */
package unnamed;

import com.google.common.base.Function;

import javax.annotation.Nullable;

class ScoreFunction implements Function {
    final NearestTargetGoal2 owner;

    ScoreFunction(NearestTargetGoal2 owner) {
        this.owner = owner;
    }

    @Nullable
    public Double score(@Nullable EntityPlayer player) {
        // When Flags.isDisabled() is true, the held item is ignored and only a FlyingMob owner
        // gets 0.5.
        boolean flag = Flags.isDisabled();

        ItemStack itemInMainHand = player.getItemInSlot(EquipmentSlot.MAINHAND);
        if (!flag && itemInMainHand.getItem() != Items.TARGET_ITEM) {
            return 1.0;
        }

        int count = itemInMainHand.getMetadata();
        if (flag) {
            return this.owner.mob instanceof FlyingMob ? 0.5 : 1.0;
        }

        // Halved score when the held stack's metadata matches the mob's type
        boolean flag1 = this.owner.mob instanceof FlyingMob && count == 0;
        boolean flag2 = this.owner.mob instanceof Rideable && count == 2;
        boolean flag3 = this.owner.mob instanceof FuseMob && count == 4;
        if (flag1 || flag2 || flag3) {
            return 0.5;
        }

        return 1.0;
    }

    @Override
    @Nullable
    public Object apply(@Nullable Object input) {
        return score((EntityPlayer) input);
    }
}
