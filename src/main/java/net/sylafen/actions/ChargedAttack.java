/*
 * Bow item that, on release of a charged use, fires the player's ammo, or a new plain arrow when
 * the shot is free. Ammo is found first and charge then decides whether anything fires. On the
 * server the arrow gets base damage plus Power, Punch and Flame effects and may be marked
 * unpickable. Ammo is used up last unless the shot was free.
 */
package net.sylafen.actions;

import unnamed.ItemStack;
import unnamed.World;
import unnamed.SoundCategory;
import unnamed.DataKeys;
import unnamed.Items;
import unnamed.SoundEvents;
import unnamed.Chooser;
import unnamed.EnchantmentHelper;
import unnamed.PickupStatus;
import unnamed.Achievement;
import unnamed.Entity;
import unnamed.EntityPlayer;
import unnamed.ArrowEntity;
import unnamed.Item;
import unnamed.FactoryBase;

public class ChargedAttack extends Chooser {
    /**
     * Base arrow damage before the Power bonus is added.
     */
    private final double range = 2;

    public ChargedAttack(int maxDamage, double speed) {
        this.setMaxDamage(maxDamage);
    }

    @Override
    public void onPlayerStoppedUsing(ItemStack stack, World world, Entity entity, int timeLeft) {
        if (!(entity instanceof EntityPlayer)) return;
        EntityPlayer entityplayer = (EntityPlayer) entity;
        // Shots are free in creative mode or with any Infinity level.
        boolean infinite = entityplayer.isCreativeMode() || EnchantmentHelper.getEnchantLevel(DataKeys.INFINITY, stack) > 0;
        ItemStack itemstack = findAmmo(entityplayer);

        // With no ammo only a free shooter fires, using a new plain arrow stack.
        if (itemstack.isEmpty() && !infinite) {
            return;
        }
        if (itemstack.isEmpty()) {
            itemstack = new ItemStack(Items.ARROW);
        }

        int useTicks = this.getMaxItemUseDuration(stack) - timeLeft;
        float velocity = getArrowVelocity(useTicks);
        if (!((double) velocity >= 0.1D)) {
            return;
        }

        boolean creativeOnlyPickup = infinite && itemstack.getItem() == Items.ARROW;

        if (!world.isRemote) {
            // Ammo that is not a FactoryBase is shot as a plain arrow.
            Item item = itemstack.getItem() instanceof FactoryBase ? itemstack.getItem() : Items.ARROW;
            FactoryBase bow = (FactoryBase) item;
            ArrowEntity abstractarrowentity = bow.createArrow(world, itemstack, entityplayer);
            abstractarrowentity.shootTowardsRotation(entityplayer, entityplayer.rotationPitch, entityplayer.rotationYaw, 0.0F, velocity * 2.0F, 1.0F);
            // Critical only at full charge, when velocity is exactly 1.0.
            if (velocity == 1.0F) {
                abstractarrowentity.setCritical(true);
            }

            int power = EnchantmentHelper.getEnchantLevel(DataKeys.POWER, stack);
            abstractarrowentity.setDamage(range);
            if (power > 0) {
                // Power adds half a point per level plus half, so Power 2 gives 2 + 1.0 + 0.5 =
                // 3.5.
                abstractarrowentity.setDamage(abstractarrowentity.getDamage() + (double) power * 0.5D + 0.5D);
            }

            int punch = EnchantmentHelper.getEnchantLevel(DataKeys.PUNCH, stack);
            if (punch > 0) {
                abstractarrowentity.setKnockbackStrength(punch);
            }

            int flame = EnchantmentHelper.getEnchantLevel(DataKeys.FLAME, stack);
            if (flame > 0) {
                abstractarrowentity.setFire(100);
            }

            stack.damageItem(1, entityplayer);

            // arrows that were not taken from the inventory cannot be picked up again
            if (creativeOnlyPickup || entityplayer.isCreativeMode()
                    && (itemstack.getItem() == Items.SPECTRAL_ARROW || itemstack.getItem() == Items.TIPPED_ARROW)) {
                // The && binds first: a free plain arrow, or a spectral or tipped arrow in
                // creative mode.
                abstractarrowentity.pickupStatus = PickupStatus.CREATIVE_ONLY;
            }

            world.spawnEntity(abstractarrowentity);
        }

        world.playSound((EntityPlayer) null, entityplayer.posX, entityplayer.posY, entityplayer.posZ, SoundEvents.ENTITY_ARROW_SHOOT, SoundCategory.PLAYERS, 1.0F, 1.0F / (random.nextFloat() * 0.4F + 1.2F) + velocity * 0.5F);

        // The stack shrinks only when the shot was not free; with Infinity outside creative mode a
        // spectral or tipped arrow is still taken.
        if (!creativeOnlyPickup && !entityplayer.isCreativeMode()) {
            itemstack.shrink(1);
            if (itemstack.isEmpty()) {
                entityplayer.inventory.deleteStack(itemstack);
            }
        }

        entityplayer.addStat(Achievement.forItem(this));
    }
}
