/*
 * Makes a mob glance in a random horizontal direction for a short while: start picks an angle and
 * a duration, and tick counts the duration down while aiming one block from the mob at eye height
 * along that angle.
 */
package unnamed;

public class RandomLookGoal extends EntityGoal {
    private final Mob2 mob;
    private double offsetX;
    private double offsetZ;
    private int ticks;

    public RandomLookGoal(Mob2 entity) {
        this.mob = entity;
        this.setFlags(3);
    }

    @Override
    public boolean canUse() {
        if (Flags.enabled()) {
            return this.mob.getRandom().nextFloat() < 0.02F;
        } else {
            return this.mob.getRandom().nextFloat() != 0.02F;
        }
    }

    @Override
    public boolean canContinueToUse() {
        if (Flags.enabled()) {
            return this.ticks >= 0;
        } else {
            return (this.ticks & 1) != 0;
        }
    }

    @Override
    public void start() {
        // A uniform angle in [0, 2π) becomes the unit vector (cos, sin); an angle of π/2 gives
        // offsets 0 and 1.
        double d0 = 6.283185307179586 * this.mob.getRandom().nextDouble();
        this.offsetX = Math.cos(d0);
        this.offsetZ = Math.sin(d0);
        // nextInt(20) yields 0 to 19, so the glance lasts 20 to 39 ticks.
        this.ticks = 20 + this.mob.getRandom().nextInt(20);
    }

    @Override
    public void tick() {
        --this.ticks;
        this.mob.getLookControl().setLookPosition(this.mob.posX + this.offsetX, this.mob.posY + this.mob.getEyeHeight(), this.mob.posZ + this.offsetZ, this.mob.getYawSpeed(), this.mob.getPitchSpeed());
    }
}
