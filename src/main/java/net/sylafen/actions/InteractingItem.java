/*
 * Spawns a HostileMob on top of a clicked block and uses up one of the held items. onItemUse first
 * checks that the player may edit the block above, then that both blocks above are free. The mob
 * spawns only on the non-remote side, centred at x+0.5, z+0.5 and one block up. canGrowAt returns
 * true for every stack.
 */
package net.sylafen.actions;

import net.sylafen.explosives.HostileMob;

import unnamed.ActionResult;
import unnamed.BlockAccess;
import unnamed.BlockPos2;
import unnamed.Direction2;
import unnamed.Entity2;
import unnamed.EntityPlayer;
import unnamed.EnumHand;
import unnamed.Item;
import unnamed.ItemStack;
import unnamed.World;

public class InteractingItem extends Item {

    public InteractingItem() {
    }

    @Override
    public ActionResult onItemUse(EntityPlayer entityplayer, World world, BlockPos2 blockpos, EnumHand hand, Direction2 direction, float hitX, float hitY,
            float hitZ) {
        world.getBlockState(blockpos);
        Entity2 entities[] = Context3.getEntities();
        BlockPos2 above = blockpos.up();
        ItemStack itemstack = entityplayer.getHeldItem(hand);
        // FAIL is returned before any stack change, so a refused click costs no item.
        if(!entityplayer.canPlayerEdit(above, direction, itemstack))
        {
            return ActionResult.FAIL;
        }
        BlockPos2 twoAbove = above.up();
        // Both blocks above the clicked one must be air or replaceable
        boolean lowerBlocked = world.isAirBlock(above);
        if(entities == null)
        {
            // Inverts the air check so a position counts as blocked only when it is neither air
            // nor replaceable: air gives false, and a solid non-replaceable block gives true.
            lowerBlocked = !lowerBlocked && !world.getBlockState(above).getBlock().isReplaceable((BlockAccess) world, above);
        }
        boolean upperBlocked = world.isAirBlock(twoAbove);
        if(entities == null)
        {
            upperBlocked = !upperBlocked && !world.getBlockState(twoAbove).getBlock().isReplaceable((BlockAccess) world, twoAbove);
        }
        // Either blocked position is enough to stop the spawn.
        boolean blocked = lowerBlocked | upperBlocked;
        boolean skipSpawn;
        if(entities == null)
        {
            if(blocked)
            {
                return ActionResult.FAIL;
            }
            // On the remote side only the stack shrinks, and the mob is spawned by the other side.
            skipSpawn = world.isRemote;
        } else
        {
            skipSpawn = blocked;
        }
        if(!skipSpawn)
        {
            HostileMob hostilemob = new HostileMob(world, blockpos.getX() + 0.5F, blockpos.getY() + 1, blockpos.getZ() + 0.5F);
            world.spawnEntity(hostilemob);
        }
        // No creative-mode check is made, so the stack shrinks by one for every successful use.
        itemstack.shrink(1);
        return ActionResult.SUCCESS;
    }

    @Override
    public boolean canGrowAt(ItemStack itemstack) {
        return true;
    }
}
