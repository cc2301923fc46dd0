/*
 * A tool item whose mineBlock also breaks plant blocks connected to the mined one when it runs on
 * the server. collectConnected walks outward from the mined position and fills a list that
 * mineBlock creates. That list is also the visited set, so a position that is already present is
 * neither added nor searched again. mineBlock then destroys the collected positions and passes on
 * to ToolItem's mineBlock. When Context3.getEntities() is not null, mineBlock returns
 * world.isRemote at once and nothing else happens.
 */
package net.sylafen.actions;

import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.function.Consumer;

import unnamed.BlockPos2;
import unnamed.BlockState;
import unnamed.Entity;
import unnamed.ItemStack;
import unnamed.AbstractPlantBlock;
import unnamed.World;
import unnamed.ToolMaterial2;
import unnamed.Entity2;
import unnamed.ToolItem;

public class NeighborSpreadBlock extends ToolItem {
   public NeighborSpreadBlock(ToolMaterial2 material) {
      super(material);
   }

   @Override
   public boolean mineBlock(ItemStack stack, World world, BlockState state, BlockPos2 pos, Entity entity) {
      Entity2[] entities = Context3.getEntities();
      if (entities != null) {
         return world.isRemote;
      }

      // Spreading happens only on the server, and only when the mined block is an
      // AbstractPlantBlock; every other case goes straight to the super call.
      if (!world.isRemote && state.getBlock() instanceof AbstractPlantBlock) {
         List connected = Lists.newArrayList();
         this.collectConnected(world, pos, connected);
         connected.forEach((Consumer<BlockPos2>) (other) -> {
            if (pos != other) {
               // The true argument is passed on to destroyBlock for each collected position that
               // is not the same object as pos.
               world.destroyBlock(other, true);
            }

         });
      }

      return super.mineBlock(stack, world, state, pos, entity);
   }

   // Recursively gathers neighbouring plant blocks that are not yet in the list.
   private void collectConnected(World world, BlockPos2 origin, List found) {
      // Only five neighbours are checked and west is not among them, so a plant lying only to the
      // west is reached only through some other path.
      List neighbors = Arrays.asList(origin.east(), origin.up(), origin.down(), origin.north(), origin.south());
      Entity2[] entities = Context3.getEntities();
      Iterator iterator = neighbors.iterator();

      while(iterator.hasNext()) {
         BlockPos2 neighbor = (BlockPos2)iterator.next();
         boolean matches = found.contains(neighbor);
         if (entities == null) {
            if (!matches) {
               matches = world.getBlockState(neighbor).getBlock() instanceof AbstractPlantBlock;
               if (matches) {
                  // The position is added before the recursive call so that the contains check
                  // stops the walk from returning to it through a cycle.
                  found.add(neighbor);
                  this.collectConnected(world, neighbor, found);
               }
            }
         } else {
            this.collectConnected(world, neighbor, found);
         }

         if (entities != null) {
            break;
         }
      }

   }
}
