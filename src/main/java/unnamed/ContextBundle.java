package unnamed;

import javax.annotation.Nullable;

public class ContextBundle {
   public final BlockPos2 position;
   public final BlockState world;
   public final CompoundTag2 owner;

   public ContextBundle(BlockPos2 position, BlockState world, @Nullable CompoundTag2 owner) {
      this.position = position;
      this.world = world;
      this.owner = owner;
   }
}
