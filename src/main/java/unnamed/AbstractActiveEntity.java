/*
 * Adds a donePlaying flag that subclasses set; isOpaque returns it, so it reads false until set.
 */
package unnamed;

public abstract class AbstractActiveEntity extends EntityBase implements StatefulBlock {
   protected boolean donePlaying;

   protected AbstractActiveEntity(SoundEvent state, SoundCategory category) {
      super(state, category);
   }

   @Override
   public boolean isOpaque() {
      return this.donePlaying;
   }
}
