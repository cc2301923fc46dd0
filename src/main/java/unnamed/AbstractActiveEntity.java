package unnamed;

public abstract class AbstractActiveEntity extends BaseEntity implements StatefulBlock {
   protected boolean active;

   protected AbstractActiveEntity(BlockState state, SoundCategory category) {
      super(state, category);
   }

   @Override
   public boolean isOpaque() {
      return this.active;
   }
}
