/*
 * Defines a decorative block whose single property selects one of several pattern styles. Item
 * metadata and stored metadata map to a style through PatternStyle, and getStateFromMeta and
 * getStyleMeta convert back and forth between them. Three line variants (X, Y, Z) share one item:
 * placement picks the variant from the clicked face's axis, and drops and pick-block collapse X
 * and Z back to the Y item. Rotation can switch between the X and Z variants, and createBlockState
 * registers the style property that all of these methods read.
 */
package net.sylafen.blocks;

import unnamed.Block;
import unnamed.BlockBehavior;
import unnamed.BlockState;
import unnamed.BlockPos2;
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

public class StyledBlock extends Block {
    /**
     * Built once when the class loads, listing every PatternStyle constant under a name produced
     * by decodeName.
     */
    public static final NamedEnumLookup<PatternStyle> STYLE_PROPERTY = NamedEnumLookup
        .createAll(decodeName(""), PatternStyle.class);

    public StyledBlock() {
        super(BlockBehavior.GLASS_TINTED);

        // New blocks start as ORNATE. Placement and metadata lookups only override the style on
        // top of this default.
        this.setDefaultState(
            BlockBuilder.defaultState()
                .withProperty(STYLE_PROPERTY, PatternStyle.ORNATE)
        );
        this.setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }

    // Undoes the per-position XOR applied to stored names
    private static String decodeName(String encoded) {
        // Each character is XORed with 22 XOR a key from a seven-entry cycle chosen by position
        // modulo 7. Applying the same operation twice returns the input, and an empty input yields
        // an empty string.
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 7) {
                case 0:
                    key = 29;
                    break;
                case 1:
                    key = 56;
                    break;
                case 2:
                    key = 68;
                    break;
                case 3:
                    key = 8;
                    break;
                case 4:
                    key = 10;
                    break;
                case 5:
                    key = 3;
                    break;
                default:
                    key = 66;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (22 ^ key));
        }
        // The result is interned so equal names share one instance.
        return new String(chars).intern();
    }

    @Override
    public BlockState getStateForPlacement(
        World world, BlockPos2 pos, Direction2 facing,
        float hitX, float hitY, float hitZ, int meta, Entity placer) {
        PatternStyle style;
        // Any item other than the line item keeps the style its metadata names. Only the LINES_Y
        // item looks at the clicked face.
        if (meta != PatternStyle.LINES_Y.getMeta())
            return this.getDefaultState()
                .withProperty(
                    STYLE_PROPERTY,
                    PatternStyle.fromMeta(meta)
                );
        // The switch map turns the facing axis ordinal into cases 1 to 3, choosing LINES_Z,
        // LINES_X or LINES_Y. An axis the map leaves unmapped falls back to the metadata style.
        switch (SecondaryPatternSwitchMap.axisOrdinals[facing.getAxis().ordinal()]) {
            case 1: {
                style = PatternStyle.LINES_Z;
                break;
            }

            case 2: {
                style = PatternStyle.LINES_X;
                break;
            }

            case 3: {
                style = PatternStyle.LINES_Y;
                break;
            }

            default: {
                style = PatternStyle.fromMeta(meta);
                break;
            }
        }
        return this.getDefaultState()
            .withProperty(
                STYLE_PROPERTY,
                style
            );
    }

    // The oriented line variants all drop as LINES_Y
    @Override
    public int damageDropped(BlockState state) {
        // bl is true for LINES_X or LINES_Z. Both then report LINES_Y's metadata, and every other
        // style reports its own.
        boolean bl = state.getValue(STYLE_PROPERTY) == PatternStyle.LINES_X;
        if (!bl)
            bl = state.getValue(STYLE_PROPERTY) == PatternStyle.LINES_Z;

        return (bl
            ? PatternStyle.LINES_Y
            : state.getValue(STYLE_PROPERTY)).getMeta();
    }

    @Override
    protected ItemStack getPickBlock(BlockState state) {
        // Uses the same rule as damageDropped, so picking an X or Z block gives a one-item LINES_Y
        // stack rather than the default pick result.
        return state.getValue(STYLE_PROPERTY)
                != PatternStyle.LINES_X &&
            state.getValue(STYLE_PROPERTY) != PatternStyle.LINES_Z
            ? super.getPickBlock(state)
            : new ItemStack(
                Item.getItemFromBlock(this), 1,
                PatternStyle.LINES_Y.getMeta()
            );
    }

    @Override
    public void getSubBlocks(CreativeTabs tab, FilledList subBlocks) {
        // Lists nine stacks in this order, ignoring the tab argument. LINES_X and LINES_Z get no
        // entries of their own because they are only reached through placement or rotation.
        subBlocks.add(
            new ItemStack(
                this, 1, PatternStyle.ORNATE.getMeta()
            )
        );

        subBlocks.add(
            new ItemStack(
                this, 1, PatternStyle.PANEL.getMeta()
            )
        );

        subBlocks.add(
            new ItemStack(
                this, 1, PatternStyle.PRISM.getMeta()
            )
        );

        subBlocks.add(
            new ItemStack(
                this, 1, PatternStyle.ROAD.getMeta()
            )
        );

        subBlocks.add(
            new ItemStack(
                this, 1, PatternStyle.TILES_LARGE.getMeta()
            )
        );

        subBlocks.add(
            new ItemStack(
                this, 1, PatternStyle.TILES_MEDIUM.getMeta()
            )
        );

        subBlocks.add(
            new ItemStack(
                this, 1, PatternStyle.TILES_SMALL.getMeta()
            )
        );

        subBlocks.add(
            new ItemStack(
                this, 1, PatternStyle.TWISTED.getMeta()
            )
        );

        subBlocks.add(
            new ItemStack(
                this, 1, PatternStyle.LINES_Y.getMeta()
            )
        );

    }

    @Override
    public ColorPalette getMapColor(BlockState state, ItemInventory inv,
        BlockPos2 pos) {
        // Every style and position reports the same map colour.
        return ColorPalette.COLOR_11;
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        // Inverse of getStyleMeta: metadata read back here gives the style that getStyleMeta
        // stored.
        return this.getDefaultState()
            .withProperty(
                STYLE_PROPERTY,
                PatternStyle.fromMeta(meta)
            );
    }

    @Override
    public int getStyleMeta(BlockState state) {
        return state
            .getValue(STYLE_PROPERTY)
            .getMeta();
    }

    @Override
    public BlockState rotate(BlockState state, Rotation rotation) {
        // Only rotations the map sends to case 1 or 2 can change the style. Within those, the two
        // mapped styles turn into LINES_Z and LINES_X respectively, and every other style or
        // rotation returns the state unchanged.
        switch (SecondaryPatternSwitchMap.rotationOrdinals[rotation.ordinal()]) {
            case 1:
            case 2: {
                switch (SecondaryPatternSwitchMap.styleOrdinals[state.getValue(STYLE_PROPERTY)
                    .ordinal()]) {
                    case 1: {
                        return state.withProperty(
                            STYLE_PROPERTY,
                            PatternStyle.LINES_Z
                        );
                    }

                    case 2: {
                        return state.withProperty(
                            STYLE_PROPERTY,
                            PatternStyle.LINES_X
                        );
                    }

                    default: {
                        break;
                    }
                }
                break;
            }

            default: {
                break;
            }
        }
        return state;
    }

    @Override
    protected BlockStateContainer createBlockState() {
        // The style is the only property, so the block has one state per PatternStyle constant.
        return new BlockStateContainer(
            this, new NameLookup[]{STYLE_PROPERTY}
        );
    }
}
