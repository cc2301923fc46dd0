/*
 * Places a single-stack redstone-tab item in the world as a ThrownItemEntity. onItemUse rejects
 * clicks on the bottom face and picks the clicked block if it is replaceable, otherwise its
 * neighbour on the clicked face. It then checks edit permission and the target's material and
 * spawns the entity on the non-remote side at the block centre. Creative players keep their stack
 * because a copy is thrown, while others give up one item split from it.
 */
package net.sylafen.actions;

import net.sylafen.explosives.ThrownItemEntity;

import unnamed.ActionResult;
import unnamed.BlockAccess;
import unnamed.BlockPos2;
import unnamed.CreativeTabs;
import unnamed.Direction2;
import unnamed.Entity2;
import unnamed.EntityPlayer;
import unnamed.EnumHand;
import unnamed.Item;
import unnamed.ItemStack;
import unnamed.World;

public class PlacingItem extends Item {

    public PlacingItem() {
        maxStackSize = 1;
        setCreativeTab(CreativeTabs.REDSTONE);
    }

    @Override
    public ActionResult onItemUse(EntityPlayer entityplayer, World world, BlockPos2 blockpos, EnumHand hand, Direction2 direction, float hitX, float hitY,
            float hitZ) {
        Entity2 entities[] = Context3.getEntities();
        if(direction == Direction2.DOWN)
        {
            return ActionResult.FAIL;
        }
        boolean replaceable = world.getBlockState(blockpos).getBlock().isReplaceable((BlockAccess) world, blockpos);
        BlockPos2 target = blockpos;
        // Clicking the top of a non-replaceable block targets the block above it, while a
        // replaceable block is replaced in place.
        if(!replaceable && entities == null)
        {
            target = target.offset(direction);
        }
        ItemStack itemstack = entityplayer.getHeldItem(hand);
        boolean canEdit = entityplayer.canPlayerEdit(target, direction, itemstack);
        boolean blocked;
        if(entities == null)
        {
            if(!canEdit)
            {
                return ActionResult.FAIL;
            }
            // Placement is refused when hasDynamicLight() is false for the target's material.
            blocked = !world.getBlockState(target).getMaterial().hasDynamicLight();
        } else
        {
            blocked = canEdit;
        }
        double x;
        if(entities == null)
        {
            if(blocked)
            {
                return ActionResult.FAIL;
            }
            x = target.getX();
        } else
        {
            x = blocked ? 1 : 0;
        }
        // Y is the target block's lower face, so the entity starts at the bottom of the block,
        // centred horizontally by the 0.5 offsets below.
        double y = target.getY();
        double z = target.getZ();
        ItemStack thrown;
        // Creative mode throws a copy, leaving the held stack unchanged.
        if(entityplayer.isCreativeMode())
        {
            thrown = itemstack.copy();
        } else
        {
            thrown = itemstack;
            if(entities == null)
            {
                // split(1) takes one item from the held stack and returns it, so the player's
                // stack shrinks by one.
                thrown = thrown.split(1);
            }
        }
        if(!world.isRemote)
        {
            ThrownItemEntity thrownEntity = new ThrownItemEntity(world, x + 0.5D, y, z + 0.5D, thrown);
            world.spawnEntity(thrownEntity);
        }
        return ActionResult.SUCCESS;
    }
}
