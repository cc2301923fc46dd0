/*
 * Bow-like item that, when a charged use is released, fires a zero-damage arrow without needing
 * ammo, costs one durability point and halves the shooter's health. Right-clicking starts the use
 * so that the release handler later receives the ticks left.
 */
package net.sylafen.actions;

import net.sylafen.entity.movement.MovingEntity;

import unnamed.ItemStack;
import unnamed.World;
import unnamed.SoundCategory;
import unnamed.EnumHand;
import unnamed.SoundEvents;
import unnamed.Chooser;
import unnamed.Achievement;
import unnamed.TypedPair;
import unnamed.Entity;
import unnamed.EntityPlayer;
import unnamed.ArrowEntity;
import unnamed.ActionResult;

public class ArrowAttack extends Chooser {
    public ArrowAttack() {
        super();
        this.setMaxDamage(256);
    }

    @Override
    public void onPlayerStoppedUsing(ItemStack stack, World world, Entity entity, int timeLeft) {
        if (!(entity instanceof EntityPlayer)) return;
        EntityPlayer entityplayer = (EntityPlayer) entity;

        // Charge time is the full use duration minus the ticks left; the inherited
        // getArrowVelocity turns it into the shot's strength.
        int useTicks = this.getMaxItemUseDuration(stack) - timeLeft;
        float velocity = getArrowVelocity(useTicks);

        // Releases weaker than 0.1 fire nothing, play no sound and cost no durability.
        if (!((double) velocity >= 0.1D)) {
            return;
        }

        // Only the server side spawns the arrow and damages the stack; the sound and stat below
        // run on both sides.
        if (!world.isRemote) {
            ArrowEntity abstractarrowentity = new MovingEntity(world, entityplayer);
            // Launch speed is twice the velocity, so a velocity of 0.5 gives 1.0.
            abstractarrowentity.shootTowardsRotation(entityplayer, entityplayer.rotationPitch, entityplayer.rotationYaw, 0.0F, velocity * 2.0F, 1.0F);
            abstractarrowentity.setDamage( 0);

            stack.damageItem(1, entityplayer);

            world.spawnEntity(abstractarrowentity);
        }

        world.playSound((EntityPlayer) null, entityplayer.posX, entityplayer.posY, entityplayer.posZ, SoundEvents.ENTITY_ARROW_SHOOT, SoundCategory.PLAYERS, 1.0F, 1.0F / (random.nextFloat() * 0.4F + 1.2F) + velocity * 0.5F);

        entityplayer.addStat(Achievement.forItem(this));
        // each shot costs the shooter half of its health
        if (entityplayer.getHealth() > 1.0F) {
            // Only health above 1 is halved, so 20 becomes 10 and the result always stays above
            // 0.5.
            entityplayer.setHealth(entityplayer.getHealth() / 2.0F);
        }

    }

    @Override
    public TypedPair<ItemStack> onItemRightClick(World world, EntityPlayer player, EnumHand hand) {
        ItemStack itemstack = player.getHeldItem(hand);

        player.setActiveHand(hand);
        return new TypedPair(ActionResult.SUCCESS, itemstack);
    }

    @Override
    public int getItemEnchantability() {
        return 0;

    }
}
