/*
 * Defines a solid entity of fixed size that snaps to whole-number coordinates and exposes bounding
 * boxes for collisions. It adds nothing to saved data, and its damage immunity depends on
 * SettingsHolder's current value.
 */
package net.sylafen.explosives;

import javax.annotation.Nullable;

import unnamed.BoundingBox;
import unnamed.DamageSource2;
import unnamed.DataKey;
import unnamed.Entity2;
import unnamed.EntityDataManager;
import unnamed.ItemRegistry;
import unnamed.NbtCompound;
import unnamed.World;

public class HostileMob extends Entity2 {

    private static final DataKey<Float> DATA_FLAGS = EntityDataManager.createKey(HostileMob.class, ItemRegistry.entryK);

    public HostileMob(World worldIn) {
        super(worldIn);
        this.setSize(4.06F, 2.3F);
        this.preventEntitySpawning = true;
    }

    public HostileMob(World worldIn, double x, double y, double z) {
        this(worldIn);
        this.setPosition(x, y, z);
    }

    @Override
    public void setPosition(double x, double y, double z) {
        // Casting truncates toward zero: x = 3.9 becomes 3 and x = -2.7 becomes -2, so negative
        // positions shift toward the origin.
        super.setPosition((int) x, (int) y, (int) z);
    }

    @Override
    protected void entityInit() {
        this.dataManager.register(DATA_FLAGS, 0f);
    }

    @Override
    @Nullable
    public BoundingBox getCollisionBox(Entity2 entityIn) {
        return entityIn.getEntityBoundingBox();
    }

    @Override
    @Nullable
    public BoundingBox getCollisionBoundingBox() {
        return this.getEntityBoundingBox();
    }

    @Override
    protected void readEntityFromNBT(NbtCompound compound) {};

    @Override
    protected void writeEntityToNBT(NbtCompound compound) {};

    @Override
    public boolean canBeCollidedWith() {
        return true;
    }

    @Override
    public boolean attackEntityFrom(DamageSource2 source, float amount) {
        // This method only reports an outcome and applies no damage itself. For example, a source
        // for which isInvulnerableTo is true yields true with no current value but false once one
        // exists.
        String currentValue = SettingsHolder.getCurrentValue();
        boolean result = this.isInvulnerableTo(source);
        // With no current value, the result of isInvulnerableTo(source) is returned unchanged.
        if (currentValue == null) {
            return result;
        }
        // With a current value present the check is inverted
        return !result;
    }

}
