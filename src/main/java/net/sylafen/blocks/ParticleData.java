/*
 * Supplies the menu a block opens and the name shown for it. resolve builds a new FurnaceContainer
 * over the stored world and position on each call. The name, the label and the icon source all
 * come from getLabel, which reads the block at that position every time it is called, so they
 * follow whatever block stands there at the moment.
 */
package net.sylafen.blocks;

import net.sylafen.container2.FurnaceContainer;

import unnamed.AbstractController;
import unnamed.BlockPos2;
import unnamed.CallExpression2;
import unnamed.EntityPlayer;
import unnamed.Packet2;
import unnamed.PlayerInventory;
import unnamed.ResolverType;
import unnamed.World;

/**
 * What a {@link TriggerBlock} opens for the player who uses it: the block's menu at its place, named
 * after the block standing there.
 */
public class ParticleData implements ResolverType {
    private final World world;
    private final BlockPos2 pos;

    public ParticleData(World world, BlockPos2 pos) {
        this.world = world;
        this.pos = pos;
    }

    @Override
    public AbstractController resolve(PlayerInventory inventory, EntityPlayer player) {
        return new FurnaceContainer(inventory, this.world, this.pos, player);
    }

    @Override
    public String getName() {
        return this.getLabel();
    }

    @Override
    public String getLabel() {
        return this.world.getBlockState(this.pos).getBlock().getTranslationKey();
    }

    @Override
    public boolean isPersistent() {
        return false;
    }

    @Override
    public Packet2 getIconSource() {
        // The label goes in as the key, with an empty argument array.
        return new CallExpression2(this.getLabel(), new Object[0]);
    }
}
