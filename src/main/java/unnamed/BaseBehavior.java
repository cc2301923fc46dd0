/*
 * Default WorldObject implementation whose lifecycle hooks do nothing, holding the PhaseController
 * it acts for so subclasses override only what they need. Its getBrightness returns the damage
 * unchanged, and getHeight shrinks as the controller's horizontal speed grows.
 */
package unnamed;

import javax.annotation.Nullable;

public abstract class BaseBehavior implements WorldObject {

    /**
     * Shared with subclasses, which read the controller's motion and state through it.
     */
    protected final PhaseController entity;

    public BaseBehavior(PhaseController boss) {
        this.entity = boss;
    }

    @Override
    public boolean isComplete() {
        return false;
    }

    @Override
    public void reset() {
    }

    @Override
    public void update() {
    }

    @Override
    public void place(Entity2 source, BlockPos2 target, DamageSource2 damageSource, @Nullable EntityPlayer player) {
    }

    @Override
    public void activate() {
    }

    @Override
    public void deactivate() {
    }

    @Override
    public float getWidth() {
        return 0.6F;
    }

    @Nullable
    @Override
    public Vec3 getOwner() {
        return null;
    }

    @Override
    public float getBrightness(TeamProjectile projectile, DamageSource2 damageSource, float damage) {
        return damage;
    }

    @Override
    public float getHeight() {
        // Horizontal speed plus 1, so f is at least 1 and the divisions below never divide by
        // zero.
        float f = MathUtil2.sqrt(this.entity.motionX * this.entity.motionX + this.entity.motionZ * this.entity.motionZ) + 1.0F;
        float f1 = Math.min(f, 40.0F);
        // With horizontal speed 3, f and f1 are both 4 and the result is 0.7/4/4 = 0.04375; at
        // rest it is 0.7, and past speed 39 only the second divisor keeps growing.
        return 0.7F / f1 / f;
    }
}
