/*
 * Defines a block whose states carry one pattern-style property, which placement, rotation, drops
 * and meta conversion all read or write. Meta maps to a style through PatternStyle.get and back
 * through getMeta. Several methods branch on values from FlowFlags and on tables in
 * PatternEnumMaps to choose among the three line styles, and line variants can fold onto LINES_Y
 * when dropped.
 */
package net.sylafen.blocks;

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
import unnamed.Block;
import unnamed.Item;
import unnamed.ItemInventory;
import unnamed.ItemStack;
import unnamed.NameLookup;
import unnamed.NamedEnumLookup;
import unnamed.World;

public class PatternBlock extends Block
{
    /**
     * Static property shared by every state of this block; its values come from PatternStyle, and
     * createBlockState registers it as the only property.
     */
    public static final NamedEnumLookup pattern = NamedEnumLookup.createAll(decode(""), PatternStyle.class);

    public PatternBlock()
    {
        super(BlockBehavior.GLASS_TINTED);
        // The default state uses ORNATE, and every other method builds states from it or from a
        // given state with withProperty.
        setDefaultState(this.PatternRegistry.getBaseState().withProperty(pattern, PatternStyle.ORNATE));
        setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }

    // Reverses the XOR encoding of the stored string; always processes at least the first character
    private static String decode(String text)
    {
        char[] chars = text.toCharArray();
        int index = 0;

        do
        {
            int key;

            switch(index % 7)
            {
            case 0:
                key = 55;
                break;

            case 1:
                key = 79;
                break;

            case 2:
                key = 36;
                break;

            case 3:
                key = 95;
                break;

            case 4:
                key = 105;
                break;

            case 5:
                key = 89;
                break;

            default:
                key = 126;
                break;
            }

            // Each character is XORed with 32 combined with a key that repeats every seven
            // positions; XOR is its own inverse, so the same step restores the input.
            chars[index] = (char)(chars[index] ^ (32 ^ key));
            index++;
        }
        while(index < chars.length);

        return new String(chars).intern();
    }

    @Override
    public BlockState getStateForPlacement(World world, BlockPos2 blockPos, Direction2 facing, float hitX, float hitY, float hitZ, int meta, Entity entity)
    {
        int flag = FlowFlags.getAlternate();
        int selector = meta;

        // When the alternate flag is non-zero, only the LINES_Y meta goes on to use the facing
        // axis; any other meta is placed as its own style.
        if(flag != 0)
        {
            if(meta != PatternStyle.LINES_Y.getMeta())
            {
                return getDefaultState().withProperty(pattern, PatternStyle.get(meta));
            }

            // The facing axis maps through axisOrdinals to a selector: 1 gives LINES_Z, 2 gives
            // LINES_X, 3 gives LINES_Y, and any other value falls back to the style of meta.
            selector = PatternEnumMaps.axisOrdinals[facing.getAxis().ordinal()];
        }

        switch(selector)
        {
        case 1:
            return getDefaultState().withProperty(pattern, PatternStyle.LINES_Z);

        case 2:
            return getDefaultState().withProperty(pattern, PatternStyle.LINES_X);

        case 3:
            return getDefaultState().withProperty(pattern, PatternStyle.LINES_Y);

        default:
            return getDefaultState().withProperty(pattern, PatternStyle.get(meta));
        }
    }

    @Override
    public int damageDropped(BlockState state)
    {
        int flag = FlowFlags.get();
        PatternStyle style = (PatternStyle)state.get(pattern);

        // With the flag at zero, LINES_X and LINES_Z report the LINES_Y meta, so all three line
        // states drop the same damage value.
        if(flag == 0 && (style == PatternStyle.LINES_X || style == PatternStyle.LINES_Z))
        {
            style = PatternStyle.LINES_Y;
        }

        return style.getMeta();
    }

    @Override
    protected ItemStack getItemDrop(BlockState state)
    {
        PatternStyle style = (PatternStyle)state.get(pattern);
        int flag = FlowFlags.getAlternate();

        // LINES_X always drops one LINES_Y item; LINES_Z does so only when the alternate flag is
        // non-zero, and every other case uses the parent drop.
        if(style == PatternStyle.LINES_X || (flag != 0 && style == PatternStyle.LINES_Z))
        {
            return new ItemStack(Item.getId(this), 1, PatternStyle.LINES_Y.getMeta());
        }

        return super.getItemDrop(state);
    }

    @Override
    public void getSubBlocks(CreativeTabs itemIn, FilledList list)
    {
        list.add(new ItemStack(this, 1, PatternStyle.ORNATE.getMeta()));
        list.add(new ItemStack(this, 1, PatternStyle.PANEL.getMeta()));
        list.add(new ItemStack(this, 1, PatternStyle.PRISM.getMeta()));
        list.add(new ItemStack(this, 1, PatternStyle.ROAD.getMeta()));
        list.add(new ItemStack(this, 1, PatternStyle.TILES_LARGE.getMeta()));
        list.add(new ItemStack(this, 1, PatternStyle.TILES_MEDIUM.getMeta()));
        list.add(new ItemStack(this, 1, PatternStyle.TILES_SMALL.getMeta()));
        list.add(new ItemStack(this, 1, PatternStyle.TWISTED.getMeta()));
        // LINES_Y is the only line style listed.
        list.add(new ItemStack(this, 1, PatternStyle.LINES_Y.getMeta()));
    }

    @Override
    public ColorPalette getRenderType(BlockState state, ItemInventory iblockaccess, BlockPos2 pos)
    {
        return ColorPalette.COLOR_11;
    }

    @Override
    public BlockState getStateFromMeta(int meta)
    {
        // Inverse of getMetaOf for any meta that PatternStyle.get accepts.
        return getDefaultState().withProperty(pattern, PatternStyle.get(meta));
    }

    @Override
    public int getMetaOf(BlockState state)
    {
        return ((PatternStyle)state.get(pattern)).getMeta();
    }

    @Override
    public BlockState withRotation(BlockState state, Rotation rot)
    {
        int flag = FlowFlags.get();
        int selector = PatternEnumMaps.rotationOrdinals[rot.ordinal()];

        // With the flag at zero, only rotations whose table entry is 1 or 2 can change the state;
        // the selector is then replaced by the entry for the current style, so the style decides
        // between LINES_Z, LINES_X or no change.
        if(flag == 0)
        {
            if(selector != 1 && selector != 2)
            {
                return state;
            }

            selector = PatternEnumMaps.patternOrdinals[((PatternStyle)state.get(pattern)).ordinal()];
        }

        switch(selector)
        {
        case 1:
            return state.withProperty(pattern, PatternStyle.LINES_Z);

        case 2:
            return state.withProperty(pattern, PatternStyle.LINES_X);

        // Any selector other than 1 or 2 returns the state unchanged.
        default:
            return state;
        }
    }

    @Override
    protected BlockStateContainer createBlockState()
    {
        return new BlockStateContainer(this, new NameLookup[]{pattern});
    }
}
