/*
 * Defines a block with the same PatternStyle property and ORNATE default as PatternBlock5, taking
 * its switch keys from PatternOrdinalMap. Placing the LINES_Y item orients it by the axis of the
 * clicked face. Both drop paths fold the horizontal line variants back into the LINES_Y item. The
 * stored metadata keeps each variant's own value, and quarter turns swap LINES_X and LINES_Z.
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

public class PatternSlab extends Block
{
    public static final unnamed.NamedEnumLookup slabProperty = unnamed.NamedEnumLookup.createAll("", PatternStyle.class);

    public PatternSlab()
    {
        super(BlockBehavior.GLASS_TINTED);
        this.setDefaultState(this.blockState.getBaseState().withProperty(slabProperty, PatternStyle.ORNATE));
        this.setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }

    @Override
    public BlockState getStateForPlacement(World worldIn, BlockPos2 pos, Direction2 facing, float hitX, float hitY, float hitZ, int meta, Entity placer)
    {
        int flag = ItemFlags.getFlag();
        // Only the LINES_Y item gets an axis key; every other meta gets 0 and reaches the default
        // branch, so with either flag value a non-line item becomes the variant fromMeta names.
        // For example, the line item placed on a face whose axis is X gets modeOrdinalMap entry 2
        // and becomes LINES_X, while axis Z gives 1 and becomes LINES_Z.
        int index = meta == PatternStyle.LINES_Y.getMeta() ? PatternOrdinalMap.modeOrdinalMap[facing.getAxis().ordinal()] : 0;

        if (flag == 0)
        {
            if (meta != PatternStyle.LINES_Y.getMeta())
            {
                return this.getDefaultState().withProperty(slabProperty, PatternStyle.fromMeta(meta));
            }

            // the line variant follows the axis of the clicked face
            index = PatternOrdinalMap.modeOrdinalMap[facing.getAxis().ordinal()];
        }

        switch (index)
        {
            case 1:
                return this.getDefaultState().withProperty(slabProperty, PatternStyle.LINES_Z);

            case 2:
                return this.getDefaultState().withProperty(slabProperty, PatternStyle.LINES_X);

            case 3:
                return this.getDefaultState().withProperty(slabProperty, PatternStyle.LINES_Y);

            // Non-line items land here, and so would the line item if its axis slot held 0; the
            // variant is then the one fromMeta returns for meta.
            default:
                return this.getDefaultState().withProperty(slabProperty, PatternStyle.fromMeta(meta));
        }
    }

    @Override
    public int damageDropped(BlockState state)
    {
        int flag = ItemFlags.getAltFlag();
        PatternStyle shape = (PatternStyle)state.getValue(slabProperty);

        // the horizontal line variants drop the one line item, with the flag set or cleared
        if (shape == PatternStyle.LINES_X || shape == PatternStyle.LINES_Z)
        {
            return PatternStyle.LINES_Y.getMeta();
        }

        // Every other variant drops its own metadata, the same value getMetaFromState stores.
        return shape.getMeta();
    }

    @Override
    protected ItemStack getSilkTouchDrop(BlockState state)
    {
        int flag = ItemFlags.getFlag();
        PatternStyle shape = (PatternStyle)state.getValue(slabProperty);

        // Silk touch folds both horizontal variants into the LINES_Y item just as damageDropped
        // does, and other variants take the parent's drop.
        if (shape == PatternStyle.LINES_X || shape == PatternStyle.LINES_Z)
        {
            return new ItemStack(Item.getItemFromBlock(this), 1, PatternStyle.LINES_Y.getMeta());
        }

        return super.getSilkTouchDrop(state);
    }

    @Override
    public void getSubBlocks(CreativeTabs itemIn, FilledList listIn)
    {
        listIn.add(new ItemStack(this, 1, PatternStyle.ORNATE.getMeta()));
        listIn.add(new ItemStack(this, 1, PatternStyle.PANEL.getMeta()));
        listIn.add(new ItemStack(this, 1, PatternStyle.PRISM.getMeta()));
        listIn.add(new ItemStack(this, 1, PatternStyle.ROAD.getMeta()));
        listIn.add(new ItemStack(this, 1, PatternStyle.TILES_LARGE.getMeta()));
        listIn.add(new ItemStack(this, 1, PatternStyle.TILES_MEDIUM.getMeta()));
        listIn.add(new ItemStack(this, 1, PatternStyle.TILES_SMALL.getMeta()));
        listIn.add(new ItemStack(this, 1, PatternStyle.TWISTED.getMeta()));
        // LINES_Y is the only line variant listed, and it is the item both drop paths return for
        // LINES_X and LINES_Z.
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
        return this.getDefaultState().withProperty(slabProperty, PatternStyle.fromMeta(meta));
    }

    @Override
    public int getMetaFromState(BlockState state)
    {
        // Each variant stores its own metadata, LINES_X and LINES_Z included, whereas
        // PatternBlock5 may fold them into LINES_Y.
        return ((PatternStyle)state.getValue(slabProperty)).getMeta();
    }

    @Override
    public BlockState withRotation(BlockState state, Rotation rot)
    {
        int flag = ItemFlags.getAltFlag();
        // shapeOrdinalMap gives 1 for a counterclockwise quarter turn, 2 for a clockwise one, and
        // 0 for any other rotation.
        int index = PatternOrdinalMap.shapeOrdinalMap[rot.ordinal()];

        // a quarter turn swaps the horizontal line variants with the flag cleared as well
        if (flag != 0 || index != 0)
        {
            // A rotation with key 0 returns the untouched state here, and with the flag cleared it
            // reaches the same result through the default of the final switch.
            switch (index)
            {
                case 1:
                case 2:
                    break;

                default:
                    return state;
            }

            // For example, CLOCKWISE_90 gives key 2 and passes the gate, and a LINES_X state then
            // maps to line key 1, so the result is LINES_Z; LINES_Y and the non-line variants have
            // line key 0 and stay as they are.
            index = PatternOrdinalMap.lineOrdinalMap[((PatternStyle)state.getValue(slabProperty)).ordinal()];
        }

        switch (index)
        {
            case 1:
                return state.withProperty(slabProperty, PatternStyle.LINES_Z);

            case 2:
                return state.withProperty(slabProperty, PatternStyle.LINES_X);

            default:
                return state;
        }
    }

    @Override
    protected BlockStateContainer createBlockState()
    {
        // Registers slabProperty as the block's sole property.
        return new BlockStateContainer(this, new NameLookup[] {slabProperty});
    }
}
