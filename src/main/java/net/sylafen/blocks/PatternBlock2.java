/*
 * Defines a decorative block whose single property selects one of several pattern styles, stored
 * as metadata. Placement, metadata conversion, silk-touch drops and rotation each branch on an
 * externally read control flag. When that flag is zero, the X and Z line styles fold back to the
 * LINES_Y metadata, so LINES_Y is the only line style with its own item entry.
 */
package net.sylafen.blocks;

import unnamed.ItemStack;
import unnamed.World;
import unnamed.BlockBehavior;
import unnamed.BlockState;
import unnamed.ColorPalette;
import unnamed.Rotation;
import unnamed.ItemInventory;
import unnamed.NamedEnumLookup;
import unnamed.Item;
import unnamed.Direction2;
import unnamed.BlockPos2;
import unnamed.CreativeTabs;
import unnamed.NameLookup;
import unnamed.Entity;
import unnamed.BlockStateContainer;
import unnamed.FilledList;
import unnamed.Block;

/**
 * Decorative block with several pattern styles; the line styles are oriented along an axis.
 */
public class PatternBlock2 extends Block {

    /**
     * Style property shared by every state of this block; it is assigned in the static initializer
     * before any constructor runs, since the constructor and createBlockState both read it.
     */
    public static final NamedEnumLookup STYLE;

    public PatternBlock2() {
        super(BlockBehavior.GLASS_TINTED);
        // Default style is ORNATE; the placement and meta methods derive their states from this
        // default by replacing STYLE.
        this.setDefaultState(this.blockState.getBaseState().withProperty(STYLE, PatternStyle.ORNATE));
        this.setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }

    @Override
    public BlockState getStateForPlacement(World world, BlockPos2 pos, Direction2 facing, float hitX, float hitY, float hitZ, int meta, Entity placer) {
        int flag = ControlFlags.placementFlag();
        // With a nonzero flag, only an item carrying the LINES_Y metadata becomes an axis variant,
        // keyed by the clicked face's axis through the PatternEnumMaps table; every other meta
        // falls through to byMetadata.
        if (flag == 0 || meta == PatternStyle.LINES_Y.getMetadata()) {
            // without the flag the meta itself selects the line style
            switch (flag == 0 ? meta : PatternEnumMaps.axisOrdinals[facing.getAxis().ordinal()]) {
                case 1:
                    return this.getDefaultState().withProperty(STYLE, PatternStyle.LINES_Z);
                case 2:
                    return this.getDefaultState().withProperty(STYLE, PatternStyle.LINES_X);
                case 3:
                    return this.getDefaultState().withProperty(STYLE, PatternStyle.LINES_Y);
            }
        }

        // Reached for any switch key outside 1 to 3, and for non-line metas when the flag is set.
        return this.getDefaultState().withProperty(STYLE, PatternStyle.byMetadata(meta));
    }

    @Override
    public int getMetaFromState(BlockState state) {
        int flag = ControlFlags.placementFlag();
        PatternStyle patternstyle = (PatternStyle) state.getValue(STYLE);
        PatternStyle patternstyle1;
        // With flag zero, LINES_X and LINES_Z both save as LINES_Y's metadata, so reading that
        // meta back through getStateFromMeta gives LINES_Y and the axis is lost; with a nonzero
        // flag each style keeps its own metadata.
        if (flag == 0 && (patternstyle == PatternStyle.LINES_X || patternstyle == PatternStyle.LINES_Z)) {
            patternstyle1 = PatternStyle.LINES_Y;
        } else {
            patternstyle1 = patternstyle;
        }
        return patternstyle1.getMetadata();
    }

    @Override
    protected ItemStack getSilkTouchDrop(BlockState state) {
        PatternStyle patternstyle = (PatternStyle) state.getValue(STYLE);
        int flag = ControlFlags.stateFlag();
        // Because && binds tighter than ||, LINES_X always drops a LINES_Y item, while LINES_Z
        // does so only when stateFlag is zero; other states use the parent's drop.
        if (patternstyle == PatternStyle.LINES_X || flag == 0 && patternstyle == PatternStyle.LINES_Z) {
            return new ItemStack(Item.getItemFromBlock(this), 1, PatternStyle.LINES_Y.getMetadata());
        } else {
            return super.getSilkTouchDrop(state);
        }
    }

    @Override
    public void getSubBlocks(CreativeTabs tab, FilledList list) {
        // LINES_Y is the only line style listed, so LINES_X and LINES_Z have no menu entry of
        // their own.
        list.add(new ItemStack(this, 1, PatternStyle.ORNATE.getMetadata()));
        list.add(new ItemStack(this, 1, PatternStyle.PANEL.getMetadata()));
        list.add(new ItemStack(this, 1, PatternStyle.PRISM.getMetadata()));
        list.add(new ItemStack(this, 1, PatternStyle.ROAD.getMetadata()));
        list.add(new ItemStack(this, 1, PatternStyle.TILES_LARGE.getMetadata()));
        list.add(new ItemStack(this, 1, PatternStyle.TILES_MEDIUM.getMetadata()));
        list.add(new ItemStack(this, 1, PatternStyle.TILES_SMALL.getMetadata()));
        list.add(new ItemStack(this, 1, PatternStyle.TWISTED.getMetadata()));
        list.add(new ItemStack(this, 1, PatternStyle.LINES_Y.getMetadata()));
    }

    @Override
    public ColorPalette getMapColor(BlockState state, ItemInventory world, BlockPos2 pos) {
        // Map colour is the same for every style.
        return ColorPalette.COLOR_14;
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        return this.getDefaultState().withProperty(STYLE, PatternStyle.byMetadata(meta));
    }

    @Override
    public int damageDropped(BlockState state) {
        // Item damage is the style's own metadata, unlike the silk-touch drop, which may fold line
        // styles to LINES_Y.
        return ((PatternStyle) state.getValue(STYLE)).getMetadata();
    }

    @Override
    public BlockState withRotation(BlockState state, Rotation rotation) {
        int flag = ControlFlags.stateFlag();
        // The rotation is turned into a small switch key through the PatternEnumMaps table.
        int key = PatternEnumMaps.rotationOrdinals[rotation.ordinal()];
        if (flag == 0) {
            // With flag zero, a rotation key of 1 or 2 is replaced by the current style's key from
            // the pattern table, and any other key leaves the state unchanged. The next switch
            // sets LINES_Z for key 1 and LINES_X for key 2; with a nonzero flag it switches on the
            // rotation key directly.
            switch (key) {
                case 1:
                case 2:
                    key = PatternEnumMaps.patternOrdinals[((PatternStyle) state.getValue(STYLE)).ordinal()];
                    break;
                default:
                    return state;
            }
        }
        switch (key) {
            case 1:
                return state.withProperty(STYLE, PatternStyle.LINES_Z);
            case 2:
                return state.withProperty(STYLE, PatternStyle.LINES_X);
            default:
                return state;
        }
    }

    @Override
    protected BlockStateContainer createBlockState() {
        // STYLE is the only property, so there is one state per style.
        return new BlockStateContainer(this, new NameLookup[]{STYLE});
    }

    static {
        // Builds the STYLE property's name at class load: each character is XORed with byte0 and
        // with a key chosen by its position modulo 7, and the result is interned.
        String s = "".intern();
        byte byte0 = 31;
        char[] achar = s.toCharArray();

        for (int i = 0; i < achar.length; i++) {
            int j;
            // The seven keys repeat in a cycle, so characters i and i+7 use the same key.
            switch (i % 7) {
                case 0:
                    j = 96;
                    break;
                case 1:
                    j = 98;
                    break;
                case 2:
                    j = 85;
                    break;
                case 3:
                    j = 48;
                    break;
                case 4:
                    j = 25;
                    break;
                case 5:
                    j = 74;
                    break;
                default:
                    j = 6;
            }

            achar[i] = (char) (achar[i] ^ byte0 ^ j);
        }

        s = new String(achar).intern();
        // createAll receives the built name and the PatternStyle enum class.
        STYLE = NamedEnumLookup.createAll(s, PatternStyle.class);
    }
}
