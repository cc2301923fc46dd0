/*
 * Gives a player three boost effects while this item is held in the selected slot. In the path
 * where Context3 is not used and the entity array is null, onTick returns early on the remote
 * side, for non-players and for unselected slots. It adds the effects every 80 ticks of total
 * world time, each with duration 300 and amplifier 1, so they are refreshed before they run out.
 */
package net.sylafen.actions;

import unnamed.BlockProperties;
import unnamed.Effect;
import unnamed.Entity;
import unnamed.EntityPlayer;
import unnamed.IdleBehavior;
import unnamed.ItemStack;
import unnamed.MobEffects;
import unnamed.World;

public class TickingBlock extends IdleBehavior {

    public TickingBlock(BlockProperties material) {
        super(material);
    }

    @Override
    public void onTick(ItemStack itemstack, World world, Entity entity, int slot, boolean selected) {
        Entity entities[] = Context.getEntities();
        boolean condition = world.isRemote;
        if (entities == null)
        {
            if (condition)
            {
                return;
            }
            condition = entity instanceof EntityPlayer;
        }
        if (!condition)
        {
            return;
        }
        // In the null-array path this cast is reached only after the instanceof check has passed.
        EntityPlayer entityplayer = (EntityPlayer)entity;
        boolean apply;
        if (entities == null)
        {
            if (!selected)
            {
                return;
            }
            // Reapplies the boosts every 80 ticks while the item is selected
            apply = world.getTotalTime() % 80L == 0L;
        } else
        {
            apply = !selected;
        }
        // For example, total times 160 and 240 apply the effects, and 161 to 239 skip them.
        if (apply)
        {
            entityplayer.addEffect(new Effect(MobEffects.PRIMARY_BOOST, 300, 1));
            entityplayer.addEffect(new Effect(MobEffects.SECONDARY_BOOST, 300, 1));
            entityplayer.addEffect(new Effect(MobEffects.TERTIARY_BOOST, 300, 1));
        }
    }
}
