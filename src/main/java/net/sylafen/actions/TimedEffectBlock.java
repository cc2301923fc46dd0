/*
 * A consumable item, marked always edible, that gives the player absorption on the server only.
 * The duration and amplifier for that effect are set at construction.
 */
package net.sylafen.actions;

import unnamed.ConsumableItem;
import unnamed.EntityPlayer;
import unnamed.ItemStack;
import unnamed.ItemStack2;
import unnamed.Tier;
import unnamed.World;

public class TimedEffectBlock extends ConsumableItem {
   private final int amplifier;
   private final int duration;

   /**
    * The constructor takes duration before amplifier, which is the same order ItemStack2 receives
    * them in applyEffect.
    */
   public TimedEffectBlock(int amount, float saturation, boolean isWolfFood, int duration, int amplifier) {
      super(amount, saturation, isWolfFood);
      this.setAlwaysEdible(true);
      this.amplifier = amplifier;
      this.duration = duration;
   }

   @Override
   protected void applyEffect(ItemStack stack, World world, EntityPlayer player) {
      if (!world.isRemote) {
         player.addEffect(new ItemStack2(Tier.ABSORPTION, this.duration, this.amplifier));
      }

   }
}
