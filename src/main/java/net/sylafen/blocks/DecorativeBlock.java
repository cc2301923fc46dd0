/*
 * Defines a decorative block whose single VARIANT property selects a PatternStyle, and maps that
 * property to and from item damage and metadata values. Placement, drops, the creative list and
 * rotation all read or replace VARIANT on the default state. The three line styles get special
 * handling: placement can pick one from the clicked face's axis, drops can fold them into LINES_Y,
 * and rotation swaps between LINES_Z and LINES_X. Several methods branch on an ItemFlags value, so
 * the same input can resolve differently depending on that value.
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
import unnamed.Block;
import unnamed.FilledList;
import unnamed.Item;
import unnamed.ItemInventory;
import unnamed.ItemStack;
import unnamed.NamedEnumLookup;
import unnamed.NameLookup;
import unnamed.World;

public class DecorativeBlock extends Block {
    /**
     * The property covers every PatternStyle constant, and its name comes from decodeString when
     * the class loads.
     */
    public static final NamedEnumLookup VARIANT = NamedEnumLookup.createAll(decodeString(""), PatternStyle.class);

    public DecorativeBlock() {
        super(BlockBehavior.GLASS_TINTED);
        setDefaultState(PatternRegistry.getInstance().withProperty(VARIANT, PatternStyle.ORNATE));
        setCreativeTab(CreativeTabs.DECORATIONS);
    }

    // XOR-decodes an obfuscated string literal
    private static String decodeString(String encoded) {
        char[] chars = encoded.toCharArray();
        int index = 0;
        do {
            int key;
            // The key repeats every seven characters, so a character at index 9 uses the case for
            // 9 % 7 = 2, which is key 62.
            switch (index % 7) {
                case 0:
                    key = 20;
                    break;
                case 1:
                    key = 27;
                    break;
                case 2:
                    key = 62;
                    break;
                case 3:
                    key = 58;
                    break;
                case 4:
                    key = 6;
                    break;
                case 5:
                    key = 122;
                    break;
                default:
                    key = 53;
                    break;
            }
            // XOR with the same mask is its own inverse, so encoding and decoding use this same
            // step.
            chars[index] = (char) (chars[index] ^ (46 ^ key));
            index++;
        } while (index < chars.length);
        return new String(chars).intern();
    }

    @Override
    public BlockState getStateForPlacement(World world, BlockPos2 pos, Direction2 side, float hitX, float hitY, float hitZ, int variant, Entity placer) {
        int flags = ItemFlags.getFlagBits();
        int index = variant;
        // With a nonzero flag value, only the LINES_Y metadata is remapped; every other value
        // becomes its own style straight away.
        if (flags != 0) {
            if (variant != PatternStyle.LINES_Y.getMeta()) {
                return getDefaultState().withProperty(VARIANT, PatternStyle.fromMeta(variant));
            }
            // line variants follow the axis of the clicked face
            index = EnumIndexMaps.axisOrdinals[side.getAxis().ordinal()];
        }
        // With a zero flag value, the raw variant is switched on directly, so metadata 1, 2 and 3
        // become LINES_Z, LINES_X and LINES_Y.
        switch (index) {
            case 1:
                return getDefaultState().withProperty(VARIANT, PatternStyle.LINES_Z);
            case 2:
                return getDefaultState().withProperty(VARIANT, PatternStyle.LINES_X);
            case 3:
                return getDefaultState().withProperty(VARIANT, PatternStyle.LINES_Y);
            default:
                BlockState state = getDefaultState().withProperty(VARIANT, PatternStyle.fromMeta(variant));
                if (flags != 0) {
                    return state;
                }
                return state;
        }
    }

    @Override
    public int damageDropped(BlockState state) {
        PatternStyle variant = (PatternStyle) state.get(VARIANT);
        int flags = ItemFlags.getFlags();
        // When the flag value is zero, both horizontal line styles drop as LINES_Y, so only one
        // line item exists in inventories.
        if (flags == 0 && (variant == PatternStyle.LINES_X || variant == PatternStyle.LINES_Z)) {
            variant = PatternStyle.LINES_Y;
        }
        return variant.getMeta();
    }

    @Override
    protected ItemStack createStackedBlock(BlockState state) {
        int flags = ItemFlags.getFlags();
        PatternStyle variant = (PatternStyle) state.get(VARIANT);
        // LINES_X always gives a LINES_Y stack, while LINES_Z does so only when the flag value is
        // zero.
        if (variant == PatternStyle.LINES_X || (flags == 0 && variant == PatternStyle.LINES_Z)) {
            return new ItemStack(Item.getItemFromBlock(this), 1, PatternStyle.LINES_Y.getMeta());
        }
        return super.createStackedBlock(state);
    }

    @Override
    public void getSubBlocks(CreativeTabs tab, FilledList items) {
        // Nine stacks are listed, and LINES_Y is the only line style among them, matching what
        // drops produce.
        items.add(new ItemStack(this, 1, PatternStyle.ORNATE.getMeta()));
        items.add(new ItemStack(this, 1, PatternStyle.PANEL.getMeta()));
        items.add(new ItemStack(this, 1, PatternStyle.PRISM.getMeta()));
        items.add(new ItemStack(this, 1, PatternStyle.ROAD.getMeta()));
        items.add(new ItemStack(this, 1, PatternStyle.TILES_LARGE.getMeta()));
        items.add(new ItemStack(this, 1, PatternStyle.TILES_MEDIUM.getMeta()));
        items.add(new ItemStack(this, 1, PatternStyle.TILES_SMALL.getMeta()));
        items.add(new ItemStack(this, 1, PatternStyle.TWISTED.getMeta()));
        items.add(new ItemStack(this, 1, PatternStyle.LINES_Y.getMeta()));
    }

    @Override
    public ColorPalette getRenderType(BlockState state, ItemInventory world, BlockPos2 pos) {
        return ColorPalette.COLOR_11;
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        // Metadata and state round-trip through PatternStyle.fromMeta and getMeta, so those two
        // must stay inverse to each other.
        return getDefaultState().withProperty(VARIANT, PatternStyle.fromMeta(meta));
    }

    @Override
    public int getMetaFromState(BlockState state) {
        return ((PatternStyle) state.get(VARIANT)).getMeta();
    }

    @Override
    public BlockState withRotation(BlockState state, Rotation rotation) {
        int flags = ItemFlags.getFlagBits();
        int index = EnumIndexMaps.rotationOrdinals[rotation.ordinal()];
        // With a nonzero flag value, only rotation indices 1 and 2 change the block; any other
        // rotation returns the state as it is.
        if (flags != 0) {
            switch (index) {
                case 1:
                case 2:
                    break;
                default:
                    return state;
            }
            // The next switch then keys on the current variant rather than the rotation: index 1
            // gives LINES_Z and index 2 gives LINES_X, and any other variant is left unchanged.
            index = EnumIndexMaps.variantOrdinals[((PatternStyle) state.get(VARIANT)).ordinal()];
        }
        switch (index) {
            case 1:
                return state.withProperty(VARIANT, PatternStyle.LINES_Z);
            case 2:
                return state.withProperty(VARIANT, PatternStyle.LINES_X);
            default:
                BlockState rotated = state;
                if (flags != 0) {
                    return rotated;
                }
                return rotated;
        }
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, new NameLookup[]{VARIANT});
    }
}
