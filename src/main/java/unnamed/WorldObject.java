package unnamed;

import javax.annotation.Nullable;

public interface WorldObject
{
    boolean isComplete();

    void reset();

    void update();

    void place(Entity2 entity, BlockPos blockpos, DamageSource source, @Nullable EntityPlayer player);

    void activate();

    void deactivate();

    float getWidth();

    float getHeight();

    Phase2 getInventory();

    @Nullable
    Vec3 getOwner();

    float getBrightness(TeamProjectile projectile, DamageSource source, float factor);
}
