/*
 * Immutable holder that carries a position, a block state and an NBT compound together as one
 * value.
 */
package unnamed;

import javax.annotation.Nullable;

public class ContextBundle {
   public final BlockPos2 position;
   public final BlockState world;
   /**
    * May be null, since the constructor allows it.
    */
   public final NbtCompound owner;

   public ContextBundle(BlockPos2 position, BlockState world, @Nullable NbtCompound owner) {
      this.position = position;
      this.world = world;
      this.owner = owner;
   }
}
