package unnamed;

import javax.annotation.Nullable;

/** A mob that makes its own sounds now and then. */
public class Mob2 extends MobBase {
    public Mob2(World world) {
        super(world);
    }

    /** The sound it makes while idle; none unless a kind of mob has one. */
    @Nullable
    protected SoundEvent getAmbientSound() {
        return null;
    }

    /** Whether the light where it stands lets a monster spawn: out from under the open sky. */
    protected boolean isLightLevelValid() {
        BlockPos pos = new BlockPos(this.posX, this.posY, this.posZ);
        // A position in an unloaded chunk never counts as valid light.
        return this.world.isBlockLoaded(pos) && !this.world.canSeeSky(pos);
    }

    /** Whether the monster may spawn where it stands: never in a peaceful world, and only where it is dark enough. */
    /** The spawner's check: the monster rules. */
    @Override
    public boolean canSpawnHere() {
        return this.checkSpawnRules();
    }

    public boolean checkSpawnRules() {
        // Peaceful is tested first, so in a peaceful world the light is never checked.
        return this.world.getDifficulty() != Difficulty.PEACEFUL && this.isLightLevelValid();
    }

    public void playLivingSound() {
        SoundEvent sound = this.getAmbientSound();
        if (sound != null) {
            // The pitch is 1.0 plus the difference of two uniform floats times 0.2. It lies
            // between 0.8 and 1.2, most often near 1.0.
            this.playSound(sound, 1.0F, (this.rand.nextFloat() - this.rand.nextFloat()) * 0.2F + 1.0F);
        }
    }
}
