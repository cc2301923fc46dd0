package unnamed;

import java.util.UUID;

import javax.annotation.Nullable;

/**
 * An animal that a player may tame: once tamed it has an owner, may be told to sit, and helps
 * its owner fight ({@link TreeCursor}, {@link SortedTreeCursor}).
 */
public abstract class TameableAnimal extends OwnableEntity {
    /** Synced bits: 1 sitting, 4 tamed; kinds keep their own bits (2, ...) in the same byte. */
    protected static final IndexedTarget flags = EntityDataManager.createKey(TameableAnimal.class, ItemRegistry.BYTE);
    @Nullable
    private UUID ownerId;
    /** The goal that keeps it sitting when its owner says so. */
    protected TogglePauseTask pauseTask;

    public TameableAnimal(World world) {
        super(world);
    }

    @Override
    protected void defineSynchedData() {
        super.defineSynchedData();
        // Starts at 0: neither sitting nor tamed.
        this.dataManager.register(flags, Byte.valueOf((byte) 0));
    }

    private boolean getFlag(int bit) {
        // bit is a mask (1 or 4 here) tested against the one synced byte.
        return (((Byte) this.dataManager.get(flags)).byteValue() & bit) != 0;
    }

    private void setFlag(int bit, boolean value) {
        byte current = (Byte) this.dataManager.get(flags);
        // Read, modify, write keeps the other bits; e.g. current 5 with bit 4 cleared gives 1.
        this.dataManager.set(flags, (byte) (value ? current | bit : current & ~bit));
    }

    public boolean isTamed() {
        return this.getFlag(4);
    }

    public void setTamed(boolean tamed) {
        this.setFlag(4, tamed);
        // Runs on untaming as well as taming, so a kind can set its goals either way.
        this.registerAvoidGoal();
    }

    /** Sets up the goals that change with taming; a kind that shuns players while wild does it here. */
    protected void registerAvoidGoal() {
    }

    /** Becomes the player's. */
    public void setTamedBy(EntityPlayer player) {
        this.setTamed(true);
        this.setOwnerId(player.getUniqueID());
        // The trigger fires only for a Player3; any other player still becomes the owner.
        if (player instanceof Player3) {
            CriteriaTriggers.TAMED_ANIMAL.trigger((Player3) player, this);
        }
    }

    /** Hearts when a taming took, smoke when it did not. */
    protected void playTameEffect(boolean tamed) {
        ParticleType particle = tamed ? ParticleType.HEART : ParticleType.SMOKE_NORMAL;
        for (int i = 0; i < 7; ++i) {
            // Seven particles spread within one width either side of the centre and 0.5 to 0.5 +
            // height above the feet, each drifting slightly.
            this.world.spawnParticle(particle, this.posX + (this.rand.nextFloat() * 2.0F - 1.0F) * this.width,
                    this.posY + 0.5D + this.rand.nextFloat() * this.height, this.posZ + (this.rand.nextFloat() * 2.0F - 1.0F) * this.width,
                    this.rand.nextGaussian() * 0.02D, this.rand.nextGaussian() * 0.02D, this.rand.nextGaussian() * 0.02D);
        }
    }

    @Override
    public void handleStatus(byte status) {
        // Statuses 7 and 6 are the taming outcomes this class shows; any other status goes to the
        // parent.
        if (status == 7) {
            this.playTameEffect(true);
        } else if (status == 6) {
            this.playTameEffect(false);
        } else {
            super.handleStatus(status);
        }
    }

    public boolean isSitting() {
        return this.getFlag(1);
    }

    public void setSitting(boolean sitting) {
        this.setFlag(1, sitting);
    }

    @Nullable
    public UUID getOwnerId() {
        return this.ownerId;
    }

    public void setOwnerId(@Nullable UUID ownerId) {
        this.ownerId = ownerId;
    }

    /** The owner, while it is a player loaded in this world. */
    @Nullable
    public Entity getOwnerEntity() {
        // Null when there is no owner id or no world; otherwise the world's player lookup decides.
        return this.ownerId == null || this.world == null ? null : this.world.getPlayerByUuid(this.ownerId);
    }

    public boolean isOwner(Entity entity) {
        // A null entity never matches, even when no owner entity is found, since both would then
        // be null.
        return entity != null && entity == this.getOwnerEntity();
    }

    /** Whether it helps its owner against the target; a kind that spares some targets says no to them. */
    public boolean shouldAttack(Entity target, Entity owner) {
        return true;
    }
}
