package net.sylafen.container2;

import unnamed.AbstractController;
import unnamed.ContainerView;
import unnamed.EntityPlayer;
import unnamed.PlayerInventory;
import unnamed.World;

/**
 * A menu over a block's inventory, opened by a player in a world; its result slot may be taken only
 * while the menu is locked and not shown as visible.
 */
public abstract class BlockInventoryContainer extends AbstractController {
    /**
     * Fixed at construction; the menu never switches to another inventory.
     */
    protected final ContainerView inventory;
    protected final World world;
    protected final EntityPlayer player;
    /**
     * Both flags start false; nothing in this class sets them.
     */
    public boolean locked;
    public boolean visible;

    protected BlockInventoryContainer(PlayerInventory playerInventory, ContainerView inventory, World world, EntityPlayer player) {
        this.inventory = inventory;
        this.world = world;
        this.player = player;
    }

    @Override
    public boolean canAccept(EntityPlayer player) {
        // Access is decided wholly by the block inventory's addEntry for that player.
        return this.inventory.addEntry(player);
    }
}
