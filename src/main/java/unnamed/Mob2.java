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

    public void playLivingSound() {
        SoundEvent sound = this.getAmbientSound();
        if (sound != null) {
            this.playSound(sound, 1.0F, (this.rand.nextFloat() - this.rand.nextFloat()) * 0.2F + 1.0F);
        }
    }
}
