/*
 * Defines a block whose one state property picks a PatternStyle, including the pillar variants
 * LINES_X, LINES_Y and LINES_Z. Placement, drops, pick-block, rotation and metadata conversion all
 * read or write that one property. The tables in PatternEnumMaps turn axis, rotation and pattern
 * ordinals into the small case keys the switches use. On the pillar paths the result depends on
 * Flags.primary() or Flags.secondary(), which each call reads afresh. Horizontal pillars are never
 * listed as separate items.
 */
package net.sylafen.blocks;

import unnamed.BaseBlock;
import unnamed.BlockBehavior;
import unnamed.BlockPos2;
import unnamed.BlockState;
import unnamed.BlockStateContainer;
import unnamed.ColorPalette;
import unnamed.CreativeTabs;
import unnamed.Rotation;
import unnamed.Direction2;
import unnamed.Entity;
import unnamed.FilledList;
import unnamed.Item;
import unnamed.ItemInventory;
import unnamed.ItemStack;
import unnamed.NameLookup;
import unnamed.NamedEnumLookup;
import unnamed.World;

public class PatternBlock4 extends BaseBlock
{
    /**
     * The only property of the block state. createBlockState registers it, and the static
     * initialiser assigns it before any constructor can run.
     */
    public static final NamedEnumLookup PATTERN_PROPERTY;

    static
    {
        char[] chars = "".toCharArray();
        int i = 0;

        // decodes the obfuscated string in place
        do
        {
            int mask;

            switch (i % 7)
            {
                case 0:
                    mask = 67;
                    break;

                case 1:
                    mask = 30;
                    break;

                case 2:
                    mask = 32;
                    break;

                case 3:
                    mask = 31;
                    break;

                case 4:
                    mask = 36;
                    break;

                case 5:
                    mask = 126;
                    break;

                default:
                    mask = 12;
                    break;
            }

            chars[i] = (char)(chars[i] ^ (49 ^ mask));
            ++i;
        }
        while (i < chars.length);

        // The property is built over the PatternStyle enum class, and intern returns the canonical
        // String for its name.
        PATTERN_PROPERTY = NamedEnumLookup.createAll(new String(chars).intern(), PatternStyle.class);
    }

    public PatternBlock4()
    {
        super(BlockBehavior.GLASS_TINTED);
        // ORNATE is the default, so getStateFromMeta and getPlacementState start from this state
        // and only replace the pattern.
        this.setDefaultState(this.blockState.getBaseState().withProperty(PATTERN_PROPERTY, PatternStyle.ORNATE));
        this.setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }

    @Override
    public BlockState getPlacementState(World worldIn, BlockPos2 pos, Direction2 facing, float hitX, float hitY, float hitZ, int meta, Entity placer)
    {
        // Example with the flag set: an item carrying LINES_Y's metadata, placed on a face whose
        // axis is X, maps through axisOrdinals to key 2 and gives LINES_X. Any other metadata
        // keeps its own style.
        int flag = Flags.secondary();
        int key = meta;

        // with the flag set, the pillar variant follows the axis of the clicked face
        if (flag != 0)
        {
            if (meta != PatternStyle.LINES_Y.getMetadata())
            {
                return getDefaultState().withProperty(PATTERN_PROPERTY, PatternStyle.byMetadata(meta));
            }

            key = PatternEnumMaps.axisOrdinals[facing.getAxis().ordinal()];
        }

        // With the flag zero the raw metadata is the key, so metadata 1, 2 and 3 give LINES_Z,
        // LINES_X and LINES_Y directly.
        switch (key)
        {
            case 1:
                return getDefaultState().withProperty(PATTERN_PROPERTY, PatternStyle.LINES_Z);

            case 2:
                return getDefaultState().withProperty(PATTERN_PROPERTY, PatternStyle.LINES_X);

            case 3:
                return getDefaultState().withProperty(PATTERN_PROPERTY, PatternStyle.LINES_Y);

            // Also reached on key 0 from an unset axisOrdinals slot; on the flag path meta is then
            // LINES_Y's metadata, so the result is LINES_Y.
            default:
                return getDefaultState().withProperty(PATTERN_PROPERTY, PatternStyle.byMetadata(meta));
        }
    }

    @Override
    public int damageDropped(BlockState state)
    {
        // Example with the flag zero: a LINES_Z block returns LINES_Y's metadata, so all three
        // pillar variants drop the same item. With the flag set, each variant keeps its own
        // metadata.
        int flag = Flags.primary();
        PatternStyle pattern = (PatternStyle)state.getValue(PATTERN_PROPERTY);

        // unless the flag is set, horizontal pillars drop as LINES_Y
        if (flag == 0 && (pattern == PatternStyle.LINES_X || pattern == PatternStyle.LINES_Z))
        {
            pattern = PatternStyle.LINES_Y;
        }

        return pattern.getMetadata();
    }

    @Override
    protected ItemStack getPickBlockStack(BlockState state)
    {
        int flag = Flags.primary();
        PatternStyle pattern = (PatternStyle)state.getValue(PATTERN_PROPERTY);

        // LINES_X always picks as LINES_Y, and LINES_Z does so only when the primary flag is zero.
        // Otherwise the parent builds the stack from the state.
        if (pattern == PatternStyle.LINES_X || flag == 0 && pattern == PatternStyle.LINES_Z)
        {
            return new ItemStack(Item.fromBlock(this), 1, PatternStyle.LINES_Y.getMetadata());
        }

        return super.getPickBlockStack(state);
    }

    @Override
    public void addSubBlocks(CreativeTabs itab, FilledList items)
    {
        // Nine entries in this order. The pillar family is offered only as LINES_Y, which
        // getPlacementState can turn into a horizontal variant.
        items.add(new ItemStack(this, 1, PatternStyle.ORNATE.getMetadata()));
        items.add(new ItemStack(this, 1, PatternStyle.PANEL.getMetadata()));
        items.add(new ItemStack(this, 1, PatternStyle.PRISM.getMetadata()));
        items.add(new ItemStack(this, 1, PatternStyle.ROAD.getMetadata()));
        items.add(new ItemStack(this, 1, PatternStyle.TILES_LARGE.getMetadata()));
        items.add(new ItemStack(this, 1, PatternStyle.TILES_MEDIUM.getMetadata()));
        items.add(new ItemStack(this, 1, PatternStyle.TILES_SMALL.getMetadata()));
        items.add(new ItemStack(this, 1, PatternStyle.TWISTED.getMetadata()));
        items.add(new ItemStack(this, 1, PatternStyle.LINES_Y.getMetadata()));
    }

    @Override
    public ColorPalette getShapeAt(BlockState state, ItemInventory worldIn, BlockPos2 pos)
    {
        // The same palette constant for every state and position.
        return ColorPalette.COLOR_11;
    }

    @Override
    public BlockState getStateFromMeta(int meta)
    {
        // No pillar remapping happens here, unlike getPlacementState. The round trip with
        // getMetaFromState holds as far as byMetadata and getMetadata agree.
        return getDefaultState().withProperty(PATTERN_PROPERTY, PatternStyle.byMetadata(meta));
    }

    @Override
    public int getMetaFromState(BlockState state)
    {
        return ((PatternStyle)state.getValue(PATTERN_PROPERTY)).getMetadata();
    }

    @Override
    public BlockState rotate(BlockState state, Rotation rot)
    {
        int flag = Flags.secondary();
        // rotationOrdinals gives 1 for COUNTERCLOCKWISE_90, 2 for CLOCKWISE_90 and 0 for any other
        // rotation, which returns the state unchanged.
        int key = PatternEnumMaps.rotationOrdinals[rot.ordinal()];

        // with the flag set, quarter turns swap the horizontal pillar variants
        if (flag != 0)
        {
            switch (key)
            {
                case 1:
                case 2:
                    break;

                default:
                    return state;
            }

            // For a quarter turn, LINES_X (key 1) becomes LINES_Z and LINES_Z (key 2) becomes
            // LINES_X. Every other pattern gets key 0 and is returned as it is.
            key = PatternEnumMaps.patternOrdinals[((PatternStyle)state.getValue(PATTERN_PROPERTY)).ordinal()];
        }

        // With the flag zero the rotation key alone chooses the result: a counterclockwise quarter
        // turn gives LINES_Z and a clockwise one gives LINES_X, whatever the current pattern.
        switch (key)
        {
            case 1:
                return state.withProperty(PATTERN_PROPERTY, PatternStyle.LINES_Z);

            case 2:
                return state.withProperty(PATTERN_PROPERTY, PatternStyle.LINES_X);

            default:
                return state;
        }
    }

    @Override
    protected BlockStateContainer createBlockState()
    {
        // Registers PATTERN_PROPERTY as the only property, which every withProperty and getValue
        // call in this class relies on.
        return new BlockStateContainer(this, new NameLookup[] {PATTERN_PROPERTY});
    }
}
