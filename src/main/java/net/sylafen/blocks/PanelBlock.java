/*
 * Defines a tinted-glass decorative block with one PatternStyle property, the same nine creative
 * items and the same meta conversions as the line-pattern block. Its static initializer appears
 * before the field declaration but still assigns the field before any instance exists. Where the
 * SystemFlip value is zero it behaves differently: placement maps raw meta 1, 2 and 3 directly to
 * LINES_Z, LINES_X and LINES_Y, getDamageValue folds no variants and getPickBlockItem folds only
 * LINES_X. In addition, getSubBlocks advances SystemFlip's state whenever Entity2.getInstance() is
 * non-null, and rotateState branches on getState rather than getAltState.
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
import unnamed.Entity2;
import unnamed.FilledList;
import unnamed.Block;
import unnamed.Item;
import unnamed.ItemInventory;
import unnamed.ItemStack;
import unnamed.NameLookup;
import unnamed.NamedEnumLookup;
import unnamed.Rotation;
import unnamed.World;

public class PanelBlock extends Block {

    static {
        // decodes the property name in place
        final char[] chars = "".toCharArray();
        // Walks the characters, XORing each one with a fixed constant combined with a key chosen
        // by index.
        final int length = chars.length;
        int index = 0;
        do {
            int key;
            // Uses the same seven-step repeating key scheme as LinesBlock, with different key
            // values and a different constant mixed in.
            switch (index % 7) {
                case 0: {
                    key = 124;
                    break;
                }
                case 1: {
                    key = 46;
                    break;
                }
                case 2: {
                    key = 75;
                    break;
                }
                case 3: {
                    key = 46;
                    break;
                }
                case 4: {
                    key = 77;
                    break;
                }
                case 5: {
                    key = 88;
                    break;
                }
                default: {
                    key = 107;
                    break;
                }
            }
            chars[index] = (char)(chars[index] ^ (3 ^ key));
            ++index;
        } while (index < length);
        // The interned text becomes the property name handed to NamedEnumLookup.createAll together
        // with PatternStyle.class.
        final String name = new String(chars).intern();
        style = NamedEnumLookup.createAll(name, PatternStyle.class);
    }
    /**
     * Java runs static initializers in text order, and the block above assigns this final field,
     * so it is set before the constructor or createBlockState read it.
     */
    public static final NamedEnumLookup style;
    
    public PanelBlock() {
        super(BlockBehavior.GLASS_TINTED);
        this.setDefaultState(this.stateContainer.getBaseState().withProperty(PanelBlock.style, PatternStyle.ORNATE));
        this.setCreativeTab(CreativeTabs.DECORATIONS);
    }
    
    @Override
    public BlockState getPlacementState(final World world, final BlockPos2 lookPos, final Direction2 lookedFace, final float x, final float y, final float z, final int meta, final Entity playerLook) {
        // Read once per call; the nonzero branch reorients the LINES_Y item by the clicked face's
        // axis, exactly as in LinesBlock.
        final int flag = SystemFlip.getAltState();
        BlockState rotation = this.getDefaultState();
        if (flag != 0) {
            if (meta == PatternStyle.LINES_Y.getMeta()) {
                return switch (lookedFace.getAxis()) {
                    case Z -> rotation.withProperty(PanelBlock.style, PatternStyle.LINES_Z);
                    case X -> rotation.withProperty(PanelBlock.style, PatternStyle.LINES_X);
                    case Y -> rotation.withProperty(PanelBlock.style, PatternStyle.LINES_Y);
                    default -> rotation = this.getDefaultState().withProperty(PanelBlock.style, PatternStyle.byMeta(meta));
                };
            }
        } else {
            // with the flag cleared the raw meta value selects the orientation
            switch (meta) {
                // Here meta itself is the case label, so the clicked face plays no part: meta 1
                // places LINES_Z, 2 places LINES_X and 3 places LINES_Y, and any other meta falls
                // through to byMeta.
                case 1: {
                    return rotation.withProperty(PanelBlock.style, PatternStyle.LINES_Z);
                }
                case 2: {
                    return rotation.withProperty(PanelBlock.style, PatternStyle.LINES_X);
                }
                case 3: {
                    return rotation.withProperty(PanelBlock.style, PatternStyle.LINES_Y);
                }
            }
        }
        // Every meta not handled above becomes the style byMeta reports for it, the same lookup
        // getStateFromMeta uses.
        rotation = this.getDefaultState().withProperty(PanelBlock.style, PatternStyle.byMeta(meta));
        if (flag != 0) {
            return rotation;
        }
        return rotation;
    }
    
    @Override
    public int getDamageValue(final BlockState state) {
        final PatternStyle value = (PatternStyle) state.getValue(PanelBlock.style);
        final int flag = SystemFlip.getAltState();
        // Only with a nonzero flag do LINES_X and LINES_Z map to the LINES_Y item; with zero, each
        // style keeps its own meta, as in getMetaFromState.
        if (flag != 0) {
            // horizontal line variants all map to the vertical one
            if (value == PatternStyle.LINES_X || value == PatternStyle.LINES_Z) {
                return PatternStyle.LINES_Y.getMeta();
            }
        }
        return value.getMeta();
    }
    
    @Override
    protected ItemStack getPickBlockItem(final BlockState state) {
        final int flag = SystemFlip.getAltState();
        final PatternStyle value = (PatternStyle) state.getValue(PanelBlock.style);
        // With a nonzero flag both horizontal variants pick as LINES_Y; with zero only LINES_X
        // does, and LINES_Z defers to the parent like every other style.
        if (flag != 0) {
            if (value != PatternStyle.LINES_X) {
                if (value != PatternStyle.LINES_Z) {
                    return super.getPickBlockItem(state);
                }
            }
        } else if (value != PatternStyle.LINES_X) {
            return super.getPickBlockItem(state);
        }
        // One item of this block carrying LINES_Y's meta.
        return new ItemStack(Item.fromBlock(this), 1, PatternStyle.LINES_Y.getMeta());
    }
    
    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, new NameLookup[] { PanelBlock.style });
    }
    
    @Override
    public void getSubBlocks(final CreativeTabs itemIn, final FilledList items) {
        // The state is read before the items are added and is written back one higher afterwards,
        // but only when Entity2.getInstance() is non-null, so each such call advances it by one.
        final int state = SystemFlip.getState();
        items.add(new ItemStack(this, 1, PatternStyle.ORNATE.getMeta()));
        items.add(new ItemStack(this, 1, PatternStyle.PANEL.getMeta()));
        items.add(new ItemStack(this, 1, PatternStyle.PRISM.getMeta()));
        items.add(new ItemStack(this, 1, PatternStyle.ROAD.getMeta()));
        items.add(new ItemStack(this, 1, PatternStyle.TILES_LARGE.getMeta()));
        items.add(new ItemStack(this, 1, PatternStyle.TILES_MEDIUM.getMeta()));
        items.add(new ItemStack(this, 1, PatternStyle.TILES_SMALL.getMeta()));
        items.add(new ItemStack(this, 1, PatternStyle.TWISTED.getMeta()));
        // Nine items, one per style, with LINES_Y standing for every line orientation.
        items.add(new ItemStack(this, 1, PatternStyle.LINES_Y.getMeta()));
        if (Entity2.getInstance() != null) {
            SystemFlip.setState(state + 1);
        }
    }
    
    @Override
    public BlockState getStateFromMeta(final int meta) {
        // Inverse of getMetaFromState as long as PatternStyle's getMeta and byMeta agree.
        return this.getDefaultState().withProperty(PanelBlock.style, PatternStyle.byMeta(meta));
    }
    
    @Override
    public int getMetaFromState(final BlockState state) {
        // Keeps LINES_X and LINES_Z distinct, so the stored orientation is not lost.
        return ((PatternStyle) state.getValue(PanelBlock.style)).getMeta();
    }
    
    @Override
    public BlockState rotateState(BlockState state, Rotation rot) {
        // Reads getState, the same value that getSubBlocks increments, rather than getAltState.
        final int flag = SystemFlip.getState();
        switch (rot) {
            case COUNTERCLOCKWISE_90:
            case CLOCKWISE_90: {
                // Any style is replaced when the state is nonzero, not only the line styles; for
                // example, an ORNATE block turned CLOCKWISE_90 becomes LINES_X.
                if (flag != 0) {
                    // with the flag set the rotation alone selects the axis
                    return state.withProperty(PanelBlock.style, rot == Rotation.COUNTERCLOCKWISE_90 ? PatternStyle.LINES_Z : PatternStyle.LINES_X);
                }
                // Zero state: LINES_X and LINES_Z swap; other styles break out and come back
                // unchanged, as do other rotations.
                switch ((PatternStyle) state.getValue(PanelBlock.style)) {
                    case LINES_X: {
                        return state.withProperty(PanelBlock.style, PatternStyle.LINES_Z);
                    }
                    case LINES_Z: {
                        return state.withProperty(PanelBlock.style, PatternStyle.LINES_X);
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
}
