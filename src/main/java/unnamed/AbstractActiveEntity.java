package unnamed;

public abstract class AbstractActiveEntity extends EntityBase implements StatefulBlock {
   protected boolean active;

   protected AbstractActiveEntity(SoundEvent state, SoundCategory category) {
      super(state, category);
   }

   @Override
   public boolean isOpaque() {
      return this.active;
   }
}
