package unnamed;

import javax.annotation.Nullable;

/**
 * Owner and entry may be null, so callers of getOwner and findEntry must handle a null result.
 */
public interface World3
{
    void setOwner(@Nullable final EntityPlayer player);
    
    @Nullable
    EntityPlayer getOwner();
    
    @Nullable
    RangeList findEntry(final EntityPlayer player);
    
    void setEntry(@Nullable final RangeList entry);
    
    void setListener(final BlockSegment listener);
    
    void setItem(final ItemStack item);
    
    Expression getState();
    
    World getSettings();
    
    BlockPos getHandler();
}
