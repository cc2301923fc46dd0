/*
 * A block whose state holds one VARIANT property of PatternStyle values; item metadata converts to
 * and from that variant through fromMeta and getMeta when placing, storing and dropping. The three
 * line variants are oriented: placement and rotation choose LINES_X, LINES_Y or LINES_Z, while
 * drops may fold them back into the LINES_Y item. Whether the line rules apply is switched by
 * values read from ItemFlags. VARIANT is built in the static initializer, so it exists before any
 * constructor or state method reads it.
 */
package net.sylafen.blocks;

import unnamed.BlockBehavior;
import unnamed.BlockState;
import unnamed.ColorPalette;
import unnamed.CreativeTabs;
import unnamed.Rotation;
import unnamed.Direction2;
import unnamed.Entity;
import unnamed.Block;
import unnamed.FilledList;
import unnamed.Item;
import unnamed.ItemInventory;
import unnamed.ItemStack;
import unnamed.NameLookup;
import unnamed.NamedEnumLookup;
import unnamed.BlockPos2;
import unnamed.BlockStateContainer;
import unnamed.World;

public class PatternBlock6 extends Block {
    /**
     * Set once in the static initializer and used by every state lookup below.
     */
    public static final NamedEnumLookup VARIANT;


    public PatternBlock6() {
        super(BlockBehavior.GLASS_TINTED);
        // A new block starts as ORNATE until placement or metadata chooses another variant.
        setDefaultState(PatternRegistry.getBaseState().withProperty(VARIANT, PatternStyle.ORNATE));

        setCreativeTab(CreativeTabs.BLOCKS);
    }

    @Override
    public BlockState getStateForPlacement(World world, BlockPos2 pos, Direction2 facing, float hitX, float hitY, float hitZ, int meta, Entity placer) {
        int base = ItemFlags.first();

        // A nonzero flag lets any meta take part in the switch; otherwise only the LINES_Y meta
        // does. Keys outside 1 to 3 fall through to the plain metadata lookup below.
        if ((base != 0) || (meta == PatternStyle.LINES_Y.getMeta())) {
            // with the flag unset the lines variant follows the placement axis, otherwise the meta is matched directly
            int placementCase = base != 0 ? meta : VariantOrdinalMap.facingOrdinals[facing.getAxis().ordinal()];
            switch (placementCase) {
                case 1:
                    return getDefaultState().withProperty(VARIANT, PatternStyle.LINES_Z);
                case 2:
                    return getDefaultState().withProperty(VARIANT, PatternStyle.LINES_X);
                case 3:
                    return getDefaultState().withProperty(VARIANT, PatternStyle.LINES_Y);
            }
        }

        BlockState blockState = getDefaultState().withProperty(VARIANT, PatternStyle.fromMeta(meta));

        return blockState;
    }

    @Override
    public int damageDropped(BlockState state) {
        PatternStyle patternvariant = (PatternStyle) state.getValue(VARIANT);
        int base = ItemFlags.second();

        // With a nonzero flag, both horizontal line variants return the LINES_Y meta, so all three
        // orientations drop the same item.
        if (base != 0) {
            // horizontal lines variants map to the vertical one
            if (patternvariant == PatternStyle.LINES_X || patternvariant == PatternStyle.LINES_Z) {
                patternvariant = PatternStyle.LINES_Y;
            }
        }

        return patternvariant.getMeta();
    }

    @Override
    protected ItemStack getItemDropped(BlockState state) {
        int base = ItemFlags.second();
        PatternStyle patternvariant = (PatternStyle) state.getValue(VARIANT);

        // LINES_X always drops a LINES_Y stack, whatever the flag. LINES_Z does so only when the
        // flag is nonzero, and every other case uses the parent's drop.
        if (patternvariant == PatternStyle.LINES_X || (base != 0 && patternvariant == PatternStyle.LINES_Z)) {
            return new ItemStack(Item.getItemFromBlock(this), 1, PatternStyle.LINES_Y.getMeta());
        }

        return super.getItemDropped(state);
    }

    @Override
    public void getSubBlocks(CreativeTabs tab, FilledList list) {
        // Nine stacks are listed. Of the line variants only LINES_Y appears, since the other two
        // come from placement or rotation.
        list.add(new ItemStack(this, 1, PatternStyle.ORNATE.getMeta()));
        list.add(new ItemStack(this, 1, PatternStyle.PANEL.getMeta()));
        list.add(new ItemStack(this, 1, PatternStyle.PRISM.getMeta()));
        list.add(new ItemStack(this, 1, PatternStyle.ROAD.getMeta()));
        list.add(new ItemStack(this, 1, PatternStyle.TILES_LARGE.getMeta()));
        list.add(new ItemStack(this, 1, PatternStyle.TILES_MEDIUM.getMeta()));
        list.add(new ItemStack(this, 1, PatternStyle.TILES_SMALL.getMeta()));
        list.add(new ItemStack(this, 1, PatternStyle.TWISTED.getMeta()));
        list.add(new ItemStack(this, 1, PatternStyle.LINES_Y.getMeta()));
    }

    @Override
    public ColorPalette getMapColor(BlockState state, ItemInventory world, BlockPos2 pos) {
        return ColorPalette.COLOR_11;
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        // This and getMetaFromState must stay inverse to each other so that a variant written as
        // metadata reads back unchanged.
        return getDefaultState().withProperty(VARIANT, PatternStyle.fromMeta(meta));
    }

    @Override
    public int getMetaFromState(BlockState state) {
        return ((PatternStyle) state.getValue(VARIANT)).getMeta();
    }

    @Override
    public BlockState withRotation(BlockState state, Rotation rotation) {
        int base = ItemFlags.second();
        int rotationCase = VariantOrdinalMap.rotationOrdinals[rotation.ordinal()];

        // With a nonzero flag, only rotation cases 1 and 2 go on, and the key is then taken from
        // the current variant's entry in lineOrdinals. Any other rotation returns the state as it
        // is.
        if (base != 0) {
            switch (rotationCase) {
                case 1:
                case 2:
                    rotationCase = VariantOrdinalMap.lineOrdinals[((PatternStyle) state.getValue(VARIANT)).ordinal()];
                    break;
                default:
                    return state;
            }
        }

        // Case 1 gives LINES_Z and case 2 gives LINES_X, whichever path produced the key.
        switch (rotationCase) {
            case 1:
                return state.withProperty(VARIANT, PatternStyle.LINES_Z);
            case 2:
                return state.withProperty(VARIANT, PatternStyle.LINES_X);
            default:
                return state;
        }
    }

    @Override
    protected BlockStateContainer createBlockState() {
        // The container registers VARIANT as the block's only property.
        return new BlockStateContainer(this, new NameLookup[]{VARIANT});
    }

    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;

        // each character is XORed with 108 and a key that cycles every seven positions
        do {
            int key;
            switch (index % 7) {
                case 0:
                    key = 42;
                    break;
                case 1:
                    key = 59;
                    break;
                case 2:
                    key = 101;
                    break;
                case 3:
                    key = 118;
                    break;
                case 4:
                    key = 18;
                    break;
                case 5:
                    key = 79;
                    break;
                default:
                    key = 53;
            }

            chars[index] = (char) (chars[index] ^ (108 ^ key));
            ++index;
        } while (index < length);

        String name = new String(chars).intern();
        // The interned string names the property built over the PatternStyle enum.
        VARIANT = NamedEnumLookup.createAll(name, PatternStyle.class);
    }


}
