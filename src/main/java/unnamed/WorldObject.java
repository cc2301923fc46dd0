package unnamed;

import javax.annotation.Nullable;

/**
 * Interface for an object with complete and reset state, update and place steps, activate and
 * deactivate switching, width, height, PhaseType and a nullable owner position.
 */
public interface WorldObject
{
    boolean isComplete();

    void reset();

    void update();

    void place(Entity2 entity, BlockPos2 blockpos, DamageSource2 source, @Nullable EntityPlayer player);

    void activate();

    void deactivate();

    float getWidth();

    float getHeight();

    PhaseType getType();

    @Nullable
    Vec3 getOwner();

    float getBrightness(TeamProjectile projectile, DamageSource2 source, float factor);
}
