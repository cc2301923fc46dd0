/*
 * Contract for per-player container listeners that refresh state, optionally look up a player's
 * NBT holder, and report the names they handle.
 */
package unnamed;

import javax.annotation.Nullable;

public interface ContainerListener2
{
    void update(EntityPlayer player);

    /**
     * May return null when the player has no holder, so callers must check before use.
     */
    @Nullable
    NbtCompound findHolder(EntityPlayer player);

    String[] getSupportedNames();
}
