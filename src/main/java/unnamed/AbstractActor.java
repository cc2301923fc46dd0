/*
 * Base for mobs that breathe in water and lose air on land: onUpdate counts air down on each tick
 * spent out of water and deals drown damage, while the other overrides fix spawning, despawning,
 * sound interval and experience values.
 */
package unnamed;

public abstract class AbstractActor extends Entity3 implements Marker2 {

    public AbstractActor(World world) {
        super(world);
    }

    public boolean canBreatheUnderwater() {
        return true;
    }

    @Override
    public boolean canSpawnHere() {
        return true;
    }

    @Override
    public boolean isNotColliding() {
        // Only entities are checked here: the position counts as free when no entity other than
        // this one overlaps the bounding box.
        return this.world.getEntitiesExcept(this, getBoundingBox()).isEmpty();
    }

    @Override
    public int getAmbientSoundInterval() {
        return 120;
    }

    @Override
    protected boolean canDespawn() {
        return true;
    }

    @Override
    protected int getExperienceReward(EntityPlayer player) {
        // Gives 1 to 3 points, since nextInt(3) yields 0, 1 or 2.
        return 1 + this.world.rand.nextInt(3);
    }

    public boolean isPushedByWater() {
        return false;
    }

    @Override
    public void onUpdate() {
        int g_ = Flags.enabled() ? 1 : 0;
        // Air is read before super.onUpdate, so the countdown below starts from the value this
        // tick began with.
        int air = this.getAir();
        super.onUpdate();
        if (g_ == 0) {
            this.setAir(300);
            this.getAir();
        }
        if (this.isAlive() && !this.isInWater()) {
            air--;
            this.setAir(air);
            // Example: from 0 air, twenty ticks on land reach -20, which resets air to 0 and deals
            // 2 damage, so the damage repeats every 20 ticks.
            if (this.getAir() == -20) {
                this.setAir(0);
                this.attackEntityFrom(DamageSource2.DROWN, 2.0F);
            }
        } else {
            this.setAir(300);
        }
    }

}
