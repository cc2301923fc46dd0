package unnamed;

import java.util.UUID;

import javax.annotation.Nullable;

/**
 * An animal that a player may tame: once tamed it has an owner, may be told to sit, and helps
 * its owner fight ({@link TreeCursor}, {@link SortedTreeCursor}).
 */
public abstract class TameableAnimal extends OwnableEntity {
    private boolean tamed;
    private boolean sitting;
    @Nullable
    private UUID ownerId;

    public TameableAnimal(World world) {
        super(world);
    }

    public boolean isTamed() {
        return this.tamed;
    }

    public void setTamed(boolean tamed) {
        this.tamed = tamed;
    }

    public boolean isSitting() {
        return this.sitting;
    }

    public void setSitting(boolean sitting) {
        this.sitting = sitting;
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
        return this.ownerId == null || this.world == null ? null : this.world.getPlayerByUuid(this.ownerId);
    }

    public boolean isOwner(Entity entity) {
        return entity != null && entity == this.getOwnerEntity();
    }

    /** Whether it helps its owner against the target; a kind that spares some targets says no to them. */
    public boolean shouldAttack(Entity target, Entity owner) {
        return true;
    }
}
