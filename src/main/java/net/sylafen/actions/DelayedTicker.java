/*
 * Item that, when a player of type AbstractRemotePlayer right-clicks with it, sets that player's
 * itemActive flag and costs one point of durability. The onUpdate tick later clears the flag.
 * Other players only start using the hand and get no flag or wear.
 */
package net.sylafen.actions;

import unnamed.AbstractRemotePlayer;
import unnamed.ActionResult;
import unnamed.Entity2;
import unnamed.EntityPlayer;
import unnamed.EnumHand;
import unnamed.Item;
import unnamed.ItemStack;
import unnamed.TypedPair;
import unnamed.World;

public class DelayedTicker extends Item {
    public DelayedTicker() {
        // With a stack size of 1 and 1000 maximum damage, each qualifying right-click spends 1
        // damage, so a fresh item allows about 1000 such clicks.
        maxStackSize = 1;
        setMaxDamage(1000);
    }

    @Override
    public TypedPair onItemRightClick(World world, EntityPlayer player, EnumHand hand) {
        ItemStack currentHeldItem = player.getHeldItem(hand);
        if (player instanceof AbstractRemotePlayer) {
            ((AbstractRemotePlayer) player).itemActive = true;
            currentHeldItem.damageItem(1, player);
        }

        // This runs for every player type, not only remote ones, so the hand is always marked in
        // use before SUCCESS is returned with the same held stack.
        player.setActiveHand(hand);
        return new TypedPair(ActionResult.SUCCESS, currentHeldItem);
    }

    @Override
    public void onUpdate(ItemStack stack, World world, Entity2 entityIn, int itemSlot, boolean isSelected) {
        if (!(entityIn instanceof AbstractRemotePlayer)) {
            return;
        }

        // Clears the flag once the item is neither selected nor held in the main hand
        if (((AbstractRemotePlayer) entityIn).itemActive) {
            // The flag stays set while the item is selected or held in the main hand, and is
            // cleared only when both checks fail.
            if (!isSelected && !((AbstractRemotePlayer) entityIn).getHeldItemMainhand().getItem().equals(this)) {
                ((AbstractRemotePlayer) entityIn).itemActive = false;
            }
        }
    }
}
