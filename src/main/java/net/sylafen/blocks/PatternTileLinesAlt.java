/*
 * Gives a second tinted-glass pattern block that behaves like PatternTileLines but has its own
 * static styleProperty, so its states are separate from that class. The item index picks the
 * PatternStyle on placement, except that the LINES_Y item is turned toward the clicked face's
 * axis. Drops fold LINES_X and LINES_Z into the LINES_Y item, meta stores each style's own index,
 * and rotation swaps line styles through the PatternEnumMaps lookups.
 */
package net.sylafen.blocks;

import unnamed.Rotation;
import unnamed.Direction2;
import unnamed.BlockState;
import unnamed.BlockPos2;
import unnamed.ColorPalette;
import unnamed.CreativeTabs;
import unnamed.BlockStateContainer;
import unnamed.Entity;
import unnamed.FilledList;
import unnamed.Block;
import unnamed.Item;
import unnamed.ItemInventory;
import unnamed.ItemStack;
import unnamed.NameLookup;
import unnamed.NamedEnumLookup;
import unnamed.BlockBehavior;
import unnamed.World;

public class PatternTileLinesAlt extends Block {
    /**
     * Held by this class alone; states of the other pattern block use a different property object.
     */
    public static final NamedEnumLookup styleProperty = NamedEnumLookup.createAll("", PatternStyle.class);

    public PatternTileLinesAlt() {
        super(BlockBehavior.GLASS_TINTED);
        // ORNATE is the starting style for every new state.
        this.setDefaultState(this.stateContainer.defaults().with(styleProperty, PatternStyle.ORNATE));
        this.setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }

    @Override
    public BlockState createBlockState(World world, BlockPos2 blockPos, Direction2 direction, float f, float f2, float f3, int n, Entity entity) {
        // The lines variant is aligned with the axis of the face it is placed against
        if (n == PatternStyle.LINES_Y.getIndex()) {
            // Cases 1 to 3 come from the axis lookup; an unmatched axis drops out of the switch
            // and the final line returns LINES_Y, since n is that style's index.
            switch (PatternEnumMaps.axisOrdinals[direction.getAxis().ordinal()]) {
                case 1: {
                    return this.defaultState().with(styleProperty, PatternStyle.LINES_Z);
                }
                case 2: {
                    return this.defaultState().with(styleProperty, PatternStyle.LINES_X);
                }
                case 3: {
                    return this.defaultState().with(styleProperty, PatternStyle.LINES_Y);
                }
            }
        }
        // Non-line indices pass through fromIndex unchanged.
        return this.defaultState().with(styleProperty, PatternStyle.fromIndex(n));
    }

    @Override
    public int damageDropped(BlockState blockState) {
        PatternStyle patternKind = (PatternStyle) blockState.get(styleProperty);
        // LINES_X and LINES_Z both give LINES_Y's index here, so the three line variants stack as
        // one item.
        return patternKind == PatternStyle.LINES_X || patternKind == PatternStyle.LINES_Z ? PatternStyle.LINES_Y.getIndex() : patternKind.getIndex();
    }

    @Override
    protected ItemStack getDropList(BlockState blockState) {
        PatternStyle patternKind = (PatternStyle) blockState.get(styleProperty);
        // A LINES_X block yields one stack of this block's item with LINES_Y's index; other styles
        // defer to the parent class.
        if (patternKind == PatternStyle.LINES_X || patternKind == PatternStyle.LINES_Z) return new ItemStack(Item.fromBlock(this), 1, PatternStyle.LINES_Y.getIndex());
        return super.getDropList(blockState);
    }

    @Override
    public void addCreativeEntries(CreativeTabs creativeTabs, FilledList filledList) {
        // Lists nine styles; the two sideways line styles are absent because the LINES_Y entry
        // produces them when placed.
        filledList.add(new ItemStack(this, 1, PatternStyle.ORNATE.getIndex()));
        filledList.add(new ItemStack(this, 1, PatternStyle.PANEL.getIndex()));
        filledList.add(new ItemStack(this, 1, PatternStyle.PRISM.getIndex()));
        filledList.add(new ItemStack(this, 1, PatternStyle.ROAD.getIndex()));
        filledList.add(new ItemStack(this, 1, PatternStyle.TILES_LARGE.getIndex()));
        filledList.add(new ItemStack(this, 1, PatternStyle.TILES_MEDIUM.getIndex()));
        filledList.add(new ItemStack(this, 1, PatternStyle.TILES_SMALL.getIndex()));
        filledList.add(new ItemStack(this, 1, PatternStyle.TWISTED.getIndex()));
        filledList.add(new ItemStack(this, 1, PatternStyle.LINES_Y.getIndex()));
    }

    @Override
    public ColorPalette getRotation(BlockState blockState, ItemInventory iBlockAccess, BlockPos2 blockPos) {
        // Fixed result, independent of the state, world access and position passed in.
        return ColorPalette.COLOR_11;
    }

    @Override
    public BlockState stateFromIndex(int n) {
        // Round-trips with getMeta, keeping each line orientation apart.
        return this.defaultState().with(styleProperty, PatternStyle.fromIndex(n));
    }

    @Override
    public int getMeta(BlockState blockState) {
        PatternStyle patternKind = (PatternStyle) blockState.get(styleProperty);
        return patternKind.getIndex();
    }

    @Override
    public BlockState rotateState(BlockState blockState, Rotation enumFacing) {
        // Rotations mapped to case 1 and 2 share one branch; any other rotation leaves the state
        // as is.
        switch (PatternEnumMaps.rotationOrdinals[enumFacing.ordinal()]) {
            case 1: 
            case 2: {
                PatternStyle patternKind = (PatternStyle) blockState.get(styleProperty);
                // Case 1 of the style lookup yields LINES_Z and case 2 yields LINES_X; unmatched
                // styles are returned unchanged.
                switch (PatternEnumMaps.patternOrdinals[patternKind.ordinal()]) {
                    case 1: {
                        return blockState.with(styleProperty, PatternStyle.LINES_Z);
                    }
                    case 2: {
                        return blockState.with(styleProperty, PatternStyle.LINES_X);
                    }
                }
                return blockState;
            }
        }
        return blockState;
    }

    @Override
    protected BlockStateContainer createStateDefinition() {
        // styleProperty is the only entry, so the state space is exactly the set of styles.
        return new BlockStateContainer(this, new NameLookup[]{styleProperty});
    }
}
