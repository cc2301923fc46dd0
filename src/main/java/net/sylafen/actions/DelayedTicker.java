package net.sylafen.actions;

import unnamed.AbstractClientPlayer;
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
        maxStackCount = 1;
        setMaxDamage(1000);
    }

    @Override
    public TypedPair onItemRightClick(World world, EntityPlayer player, EnumHand hand) {
        ItemStack currentHeldItem = player.getHeldItem(hand);
        if (player instanceof AbstractClientPlayer) {
            ((AbstractClientPlayer) player).itemActive = true;
            currentHeldItem.damageItem(1, player);
        }

        player.setActiveHand(hand);
        return new TypedPair(ActionResult.SUCCESS, currentHeldItem);
    }

    @Override
    public void onUpdate(ItemStack stack, World world, Entity2 entityIn, int itemSlot, boolean isSelected) {
        if (!(entityIn instanceof AbstractClientPlayer)) {
            return;
        }

        // Clears the flag once the item is neither selected nor held in the main hand
        if (((AbstractClientPlayer) entityIn).itemActive) {
            if (!isSelected && !((AbstractClientPlayer) entityIn).getHeldItemMainhand().getItem().equals(this)) {
                ((AbstractClientPlayer) entityIn).itemActive = false;
            }
        }
    }
}
