/*
 * Defines a decorative block with a single PatternStyle state property whose default is ORNATE.
 * Placement, the metadata conversions, the drops and rotation all translate between that property
 * and item metadata. In the creative list, LINES_Y is the only line variant. Placement, the stored
 * metadata, silk touch and rotation each read an ItemFlags value and branch on whether it is zero.
 * The rotation and placement switches take their keys from PatternEnumMaps tables indexed by enum
 * ordinal.
 */
package net.sylafen.blocks;

import unnamed.ItemStack;
import unnamed.World;
import unnamed.BlockBehavior;
import unnamed.BlockState;
import unnamed.ColorPalette;
import unnamed.Rotation;
import unnamed.ItemInventory;
import unnamed.Item;
import unnamed.Direction2;
import unnamed.BlockPos2;
import unnamed.CreativeTabs;
import unnamed.NameLookup;
import unnamed.Entity;
import unnamed.BlockStateContainer;
import unnamed.FilledList;
import unnamed.Block;

public class PatternBlock5 extends Block
{
    /**
     * Every state method reads or writes this one property, and createBlockState registers it as
     * the block's only property.
     */
    public static final unnamed.NamedEnumLookup patternProperty = unnamed.NamedEnumLookup.createAll("", PatternStyle.class);

    public PatternBlock5()
    {
        super(BlockBehavior.GLASS_TINTED);
        // Every later getDefaultState().withProperty call starts from this ORNATE state and
        // replaces only the variant.
        this.setDefaultState(this.blockState.getBaseState().withProperty(patternProperty, PatternStyle.ORNATE));
        this.setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }

    @Override
    public BlockState getStateForPlacement(World worldIn, BlockPos2 pos, Direction2 facing, float hitX, float hitY, float hitZ, int meta, Entity placer)
    {
        // With the alt flag set, the clicked face's axis redirects only the line item; every other
        // meta goes straight through fromMeta.
        int flag = ItemFlags.getAltFlag();
        int index = meta;

        if (flag != 0)
        {
            if (meta != PatternStyle.LINES_Y.getMeta())
            {
                return this.getDefaultState().withProperty(patternProperty, PatternStyle.fromMeta(meta));
            }

            // the line variant follows the axis of the clicked face
            index = PatternEnumMaps.axisOrdinals[facing.getAxis().ordinal()];
        }

        switch (index)
        {
            case 1:
                return this.getDefaultState().withProperty(patternProperty, PatternStyle.LINES_Z);

            case 2:
                return this.getDefaultState().withProperty(patternProperty, PatternStyle.LINES_X);

            case 3:
                return this.getDefaultState().withProperty(patternProperty, PatternStyle.LINES_Y);

            default:
                return this.getDefaultState().withProperty(patternProperty, PatternStyle.fromMeta(meta));
        }
    }

    @Override
    public int getMetaFromState(BlockState state)
    {
        int flag = ItemFlags.getAltFlag();
        PatternStyle kind = (PatternStyle)state.getValue(patternProperty);

        // With the alt flag cleared, both horizontal line variants store LINES_Y's metadata, so
        // getStateFromMeta rebuilds them as LINES_Y; with the flag set, each variant keeps its own
        // value.
        if (flag == 0 && (kind == PatternStyle.LINES_X || kind == PatternStyle.LINES_Z))
        {
            return PatternStyle.LINES_Y.getMeta();
        }

        return kind.getMeta();
    }

    @Override
    protected ItemStack getSilkTouchDrop(BlockState state)
    {
        int flag = ItemFlags.getFlag();
        PatternStyle kind = (PatternStyle)state.getValue(patternProperty);

        // LINES_X always yields the LINES_Y item, but LINES_Z does so only while the flag read
        // here is zero; otherwise it gets the parent's drop for the state.
        if (kind == PatternStyle.LINES_X || (flag == 0 && kind == PatternStyle.LINES_Z))
        {
            return new ItemStack(Item.getItemFromBlock(this), 1, PatternStyle.LINES_Y.getMeta());
        }

        return super.getSilkTouchDrop(state);
    }

    @Override
    public void getSubBlocks(CreativeTabs itemIn, FilledList listIn)
    {
        // There are nine entries, one for each non-line variant plus LINES_Y, and LINES_X and
        // LINES_Z have no entry of their own.
        listIn.add(new ItemStack(this, 1, PatternStyle.ORNATE.getMeta()));
        listIn.add(new ItemStack(this, 1, PatternStyle.PANEL.getMeta()));
        listIn.add(new ItemStack(this, 1, PatternStyle.PRISM.getMeta()));
        listIn.add(new ItemStack(this, 1, PatternStyle.ROAD.getMeta()));
        listIn.add(new ItemStack(this, 1, PatternStyle.TILES_LARGE.getMeta()));
        listIn.add(new ItemStack(this, 1, PatternStyle.TILES_MEDIUM.getMeta()));
        listIn.add(new ItemStack(this, 1, PatternStyle.TILES_SMALL.getMeta()));
        listIn.add(new ItemStack(this, 1, PatternStyle.TWISTED.getMeta()));
        listIn.add(new ItemStack(this, 1, PatternStyle.LINES_Y.getMeta()));
    }

    @Override
    public ColorPalette getMapColor(BlockState state, ItemInventory worldIn, BlockPos2 pos)
    {
        // The map colour is the same for every variant and position.
        return ColorPalette.COLOR_14;
    }

    @Override
    public BlockState getStateFromMeta(int meta)
    {
        // The variant is whatever fromMeta returns for the value, and the rest of the default
        // state is kept.
        return this.getDefaultState().withProperty(patternProperty, PatternStyle.fromMeta(meta));
    }

    @Override
    public int damageDropped(BlockState state)
    {
        // Unlike getMetaFromState, no line variant is folded here, so the dropped damage is the
        // state's own metadata.
        return ((PatternStyle)state.getValue(patternProperty)).getMeta();
    }

    @Override
    public BlockState withRotation(BlockState state, Rotation rot)
    {
        int flag = ItemFlags.getFlag();
        // With the flag zero, only rotations whose map entry is 1 or 2 go on to the variant
        // lookup, and every other rotation returns the state as it is.
        int index = PatternEnumMaps.rotationOrdinals[rot.ordinal()];

        if (flag == 0)
        {
            switch (index)
            {
                case 1:
                case 2:
                    break;

                default:
                    return state;
            }

            // The variant's own map entry picks the result: 1 gives LINES_Z, 2 gives LINES_X, and
            // a variant whose entry is neither stays unchanged.
            index = PatternEnumMaps.patternOrdinals[((PatternStyle)state.getValue(patternProperty)).ordinal()];
        }

        switch (index)
        {
            case 1:
                return state.withProperty(patternProperty, PatternStyle.LINES_Z);

            case 2:
                return state.withProperty(patternProperty, PatternStyle.LINES_X);

            default:
                return state;
        }
    }

    @Override
    protected BlockStateContainer createBlockState()
    {
        // Registers patternProperty as the block's sole property.
        return new BlockStateContainer(this, new NameLookup[] {patternProperty});
    }
}
