package unnamed;

import javax.annotation.Nullable;

/**
 * Owner and entry may be null, so callers of getOwner and findEntry must handle a null result.
 * A merchant: the player trading with it, the trades it offers, the trade made, the stack put in
 * to sell, its name, world and place. Callers use two names for each; the merchant implements the
 * second and the first answer through it.
 */
public interface World3
{
    void setOwner(@Nullable final EntityPlayer player);
    
    @Nullable
    EntityPlayer getOwner();
    
    @Nullable
    default RangeList findEntry(final EntityPlayer player) {
        return this.getTarget(player);
    }
    
    default void setEntry(@Nullable final RangeList entry) {
        this.setTarget(entry);
    }
    
    default void setListener(final Current listener) {
        this.handle(listener);
    }
    
    default void setItem(final ItemStack item) {
        this.onUpdate(item);
    }
    
    default Packet2 getState() {
        return this.getContext();
    }
    
    default World getSettings() {
        return this.getConfig();
    }
    
    default BlockPos getHandler() {
        return this.newHandle();
    }

    @Nullable
    RangeList getTarget(EntityPlayer player);

    void setTarget(@Nullable RangeList target);

    /** The trade was made once more. */
    void handle(Current current);

    /** The stack offered to sell changed. */
    void onUpdate(ItemStack stack);

    Packet2 getContext();

    World getConfig();

    BlockPos2 newHandle();

    @Nullable
    default EntityPlayer getCustomer() {
        return this.getOwner();
    }

    @Nullable
    default RangeList getRangeList(EntityPlayer player) {
        return this.getTarget(player);
    }

    default void onResultChanged(ItemStack stack) {
        this.onUpdate(stack);
    }
}
