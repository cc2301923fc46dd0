/*
 * Defines a tinted-glass decorative block whose single enum property holds a PatternStyle, and
 * converts between that property, item metadata and placement. The static initializer builds the
 * property before any instance exists, createBlockState registers it, and the constructor then
 * sets ORNATE as the default. Placing the LINES_Y item can turn it into LINES_X, LINES_Y or
 * LINES_Z, while getDamageValue and getPickBlockItem fold the two horizontal variants back to the
 * LINES_Y item, matching the single line item that getSubBlocks lists. Several methods branch on
 * whether SystemFlip.getAltState() is zero, and rotateState swaps LINES_X and LINES_Z on quarter
 * turns in both branches.
 */
package net.sylafen.blocks;

import unnamed.BlockBehavior;
import unnamed.BlockPos2;
import unnamed.BlockState;
import unnamed.BlockStateContainer;
import unnamed.ColorPalette;
import unnamed.CreativeTabs;
import unnamed.Direction2;
import unnamed.Entity;
import unnamed.FilledList;
import unnamed.Block;
import unnamed.Item;
import unnamed.ItemInventory;
import unnamed.ItemStack;
import unnamed.NameLookup;
import unnamed.NamedEnumLookup;
import unnamed.Rotation;
import unnamed.World;

public class LinesBlock extends Block {

    /**
     * Assigned once in the static initializer, which runs before any instance is built, so the
     * constructor, createBlockState and every state read or write in this class see it set.
     */
    public static final NamedEnumLookup style;

    public LinesBlock() {
        super(BlockBehavior.GLASS_TINTED);
        // Starts from the base state of the container that createBlockState built, so a fresh
        // block starts as ORNATE.
        this.setDefaultState(this.stateContainer.getBaseState().withProperty(style, PatternStyle.ORNATE));
        this.setCreativeTab(CreativeTabs.DECORATIONS);
    }

    @Override
    public BlockState getPlacementState(final World world, final BlockPos2 lookPos, final Direction2 lookedFace, final float x, final float y, final float z, final int meta, final Entity playerLook) {
        // Read once per call: nonzero takes the switch-expression branch, zero takes the
        // ordinal-map branch, and both fall through to the byMeta lookup below for anything they
        // do not handle.
        final int flag = SystemFlip.getAltState();
        BlockState rotation = this.getDefaultState();
        if (flag != 0) {
            // Only the vertical line item is reoriented: a Z-axis face gives LINES_Z, an X-axis
            // face LINES_X and a Y-axis face LINES_Y, while any other meta skips to byMeta.
            if (meta == PatternStyle.LINES_Y.getMeta()) {
                return switch (lookedFace.getAxis()) {
                    case Z -> rotation.withProperty(LinesBlock.style, PatternStyle.LINES_Z);
                    case X -> rotation.withProperty(LinesBlock.style, PatternStyle.LINES_X);
                    case Y -> rotation.withProperty(LinesBlock.style, PatternStyle.LINES_Y);
                    default -> rotation = this.getDefaultState().withProperty(LinesBlock.style, PatternStyle.byMeta(meta));
                };
            }
        } else {
            // with the flag cleared the line item follows the axis of the clicked face as well
            switch (meta == PatternStyle.LINES_Y.getMeta() ? PatternOrdinalMap.modeOrdinalMap[lookedFace.getAxis().ordinal()] : 0) {
                // Case values come from PatternOrdinalMap.modeOrdinalMap indexed by the face axis
                // ordinal; a meta other than LINES_Y's feeds 0, which matches no case and drops to
                // the byMeta lookup.
                case 1: {
                    return rotation.withProperty(LinesBlock.style, PatternStyle.LINES_Z);
                }
                case 2: {
                    return rotation.withProperty(LinesBlock.style, PatternStyle.LINES_X);
                }
                case 3: {
                    return rotation.withProperty(LinesBlock.style, PatternStyle.LINES_Y);
                }
            }
        }
        // Every remaining meta becomes the style byMeta reports for it, for example the ORNATE
        // item's meta restores ORNATE; getStateFromMeta uses the same lookup.
        rotation = this.getDefaultState().withProperty(LinesBlock.style, PatternStyle.byMeta(meta));
        if (flag != 0) {
            return rotation;
        }
        return rotation;
    }

    @Override
    public int getDamageValue(final BlockState state) {
        final int flag = SystemFlip.getAltState();
        final PatternStyle value = (PatternStyle) state.getValue(LinesBlock.style);
        // horizontal line variants all map to the vertical one, with the flag set or cleared
        if (value == PatternStyle.LINES_X || value == PatternStyle.LINES_Z) {
            // Returning LINES_Y's meta makes a horizontal line state give the same item that
            // getSubBlocks lists, which placement can then reorient again.
            return PatternStyle.LINES_Y.getMeta();
        }
        // Other styles keep their own meta, so for them this matches getMetaFromState.
        return value.getMeta();
    }

    @Override
    protected ItemStack getPickBlockItem(final BlockState state) {
        final int flag = SystemFlip.getAltState();
        final PatternStyle value = (PatternStyle) state.getValue(LinesBlock.style);
        // Both branches give the same result: LINES_X and LINES_Z yield a LINES_Y stack, and every
        // other style defers to the parent.
        if (flag != 0) {
            if (value != PatternStyle.LINES_X) {
                if (value != PatternStyle.LINES_Z) {
                    return super.getPickBlockItem(state);
                }
            }
        } else if (value != PatternStyle.LINES_X && value != PatternStyle.LINES_Z) {
            return super.getPickBlockItem(state);
        }
        // One item of this block carrying LINES_Y's meta, the same mapping getDamageValue uses.
        return new ItemStack(Item.fromBlock(this), 1, PatternStyle.LINES_Y.getMeta());
    }

    @Override
    protected BlockStateContainer createBlockState() {
        // The container holds only the style property, so a state is fully described by its
        // PatternStyle and by one meta value per style.
        return new BlockStateContainer(this, new NameLookup[] { LinesBlock.style });
    }

    @Override
    public void getSubBlocks(final CreativeTabs itemIn, final FilledList items) {
        // Nine items, one per style, with LINES_Y standing for all three line orientations;
        // LINES_X and LINES_Z get no item of their own.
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
    public BlockState getStateFromMeta(final int meta) {
        // Inverse of getMetaFromState as long as PatternStyle's getMeta and byMeta agree.
        return this.getDefaultState().withProperty(LinesBlock.style, PatternStyle.byMeta(meta));
    }

    @Override
    public int getMetaFromState(final BlockState state) {
        // Unlike getDamageValue, this keeps LINES_X and LINES_Z distinct, so the stored
        // orientation is not lost.
        return ((PatternStyle) state.getValue(LinesBlock.style)).getMeta();
    }

    @Override
    public BlockState rotateState(BlockState state, Rotation rot) {
        final int flag = SystemFlip.getAltState();
        // Only the two quarter turns change anything; other Rotation values return the state
        // unchanged. For example, a LINES_X state turned CLOCKWISE_90 becomes LINES_Z.
        switch (rot) {
            case COUNTERCLOCKWISE_90:
            case CLOCKWISE_90: {
                if (flag == 0) {
                    // with the flag cleared too only the horizontal line styles turn, each to the other; the rest keep their style
                    final PatternStyle value = (PatternStyle) state.getValue(LinesBlock.style);
                    return state.withProperty(LinesBlock.style, value == PatternStyle.LINES_X ? PatternStyle.LINES_Z : value == PatternStyle.LINES_Z ? PatternStyle.LINES_X : value);
                }
                // Nonzero-flag path with the same swap written as a switch; other styles break out
                // and come back unchanged.
                switch ((PatternStyle) state.getValue(LinesBlock.style)) {
                    case LINES_X: {
                        return state.withProperty(LinesBlock.style, PatternStyle.LINES_Z);
                    }
                    case LINES_Z: {
                        return state.withProperty(LinesBlock.style, PatternStyle.LINES_X);
                    }
                }
                break;
            }
        }
        return state;
    }

    @Override
    public ColorPalette getShapeType(final BlockState state, final ItemInventory blockReader, final BlockPos2 pos) {
        // The same palette constant is returned for every state and position.
        return ColorPalette.COLOR_14;
    }

    static {
        // decodes the property name in place
        final char[] chars = "".toCharArray();
        // Walks the characters, XORing each one with a fixed constant combined with a key chosen
        // by index.
        final int length = chars.length;
        int index = 0;
        do {
            int key;
            // The key repeats every seven characters, so the character at index 8 uses the same
            // key as the one at index 1.
            switch (index % 7) {
                case 0: {
                    key = 104;
                    break;
                }
                case 1: {
                    key = 31;
                    break;
                }
                case 2: {
                    key = 96;
                    break;
                }
                case 3: {
                    key = 44;
                    break;
                }
                case 4: {
                    key = 122;
                    break;
                }
                case 5: {
                    key = 109;
                    break;
                }
                default: {
                    key = 99;
                    break;
                }
            }
            chars[index] = (char)(chars[index] ^ (120 ^ key));
            ++index;
        } while (index < length);
        // The interned text becomes the property name handed to NamedEnumLookup.createAll together
        // with PatternStyle.class.
        final String name = new String(chars).intern();
        style = NamedEnumLookup.createAll(name, PatternStyle.class);
    }
}
