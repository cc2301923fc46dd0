/*
 * A consumable item, marked always edible, that gives the eating player timed effects through
 * addEffect. Each effect is an ItemStack2 built from a Tier, a duration and an amplifier. Which
 * effects are added depends on whether Context3.getEntities() returns null.
 */
package net.sylafen.actions;

import unnamed.ConsumableItem;
import unnamed.Entity2;
import unnamed.EntityPlayer;
import unnamed.ItemStack;
import unnamed.ItemStack2;
import unnamed.Tier;
import unnamed.World;

public class EffectBundleBlock extends ConsumableItem {
   public EffectBundleBlock(int amount, float saturation, boolean isWolfFood) {
      super(amount, saturation, isWolfFood);
      this.setAlwaysEdible(true);
   }

   @Override
   protected void applyEffect(ItemStack stack, World world, EntityPlayer player) {
      Entity2[] entities = Context3.getEntities();
      // When the result is null, a client-side world (isRemote) returns here before any effect is
      // added, including absorption; on the server, regeneration, resistance and fire resistance
      // are added first.
      if (entities == null) {
         if (world.isRemote) {
            return;
         }

         player.addEffect(new ItemStack2(Tier.REGENERATION, 400, 1));
         player.addEffect(new ItemStack2(Tier.RESISTANCE, 6000, 0));
         player.addEffect(new ItemStack2(Tier.FIRE_RESISTANCE, 6000, 0));
      }

      // Reached on the server when the result is null, or on either side otherwise: absorption
      // lasting 2400 at amplifier 3.
      player.addEffect(new ItemStack2(Tier.ABSORPTION, 2400, 3));
   }
}
