package net.sylafen.actions;

import net.sylafen.explosives.ThrownItemEntity;

import unnamed.ActionResultType;
import unnamed.BlockAccess;
import unnamed.BlockPos;
import unnamed.Direction;
import unnamed.Entity;
import unnamed.EntityPlayer;
import unnamed.Hand;
import unnamed.Item;
import unnamed.ItemStack;
import unnamed.SoundType;
import unnamed.World;

public class PlacingItem extends Item {

    public PlacingItem() {
        maxStackSize = 1;
        setSoundType(SoundType.PLACEABLE);
    }

    @Override
    public ActionResultType onItemUse(EntityPlayer entityplayer, World world, BlockPos blockpos, Hand hand, Direction direction, float hitX, float hitY,
            float hitZ) {
        Entity entities[] = Context.getEntities();
        if(direction == Direction.DOWN)
        {
            return ActionResultType.FAIL;
        }
        boolean replaceable = world.getBlockState(blockpos).getBlock().isReplaceable((BlockAccess) world, blockpos);
        BlockPos target = blockpos;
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
                return ActionResultType.FAIL;
            }
            blocked = !world.getBlockState(target).getMaterial().isReplaceable();
        } else
        {
            blocked = canEdit;
        }
        double x;
        if(entities == null)
        {
            if(blocked)
            {
                return ActionResultType.FAIL;
            }
            x = target.getX();
        } else
        {
            x = blocked ? 1 : 0;
        }
        double y = target.getY();
        double z = target.getZ();
        ItemStack thrown;
        if(entityplayer.capabilities.isCreativeMode)
        {
            thrown = itemstack.copy();
        } else
        {
            thrown = itemstack;
            if(entities == null)
            {
                thrown = thrown.splitStack(1);
            }
        }
        if(!world.isRemote)
        {
            ThrownItemEntity thrownEntity = new ThrownItemEntity(world, x + 0.5D, y, z + 0.5D, thrown);
            world.spawnEntity(thrownEntity);
        }
        return ActionResultType.SUCCESS;
    }
}
