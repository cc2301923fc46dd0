/*
 * Keeps a looping sound on an exploding monster's position, scaling it with the monster's progress
 * and marking it done once the monster is gone.
 */
package unnamed;

public class ScaledEntity extends AbstractActiveEntity {
   private final ExplodingMonster entity;

   public ScaledEntity(ExplodingMonster entity) {
      super(BlockStates.EXPLODING_MONSTER, SoundCategory.HOSTILE);
      this.entity = entity;
      this.mode = PlaybackMode.DEFAULT;
      this.looping = true;
      this.delay = 0;
   }

   @Override
   public void updateScale() {
      if(this.entity.removed || !this.entity.isAlive()) {
         this.donePlaying = true;
         return;
      }

      this.x = (float)this.entity.posX;
      this.y = (float)this.entity.posY;
      this.z = (float)this.entity.posZ;
      float progress = this.entity.getProgress(0.0F);
      // At progress 0.5 the volume is 0.25 and the pitch is 0.95.
      this.volume = 0.0F + 1.0F * progress * progress;
      this.pitch = 0.7F + 0.5F * progress;
   }
}
