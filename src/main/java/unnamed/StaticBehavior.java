/*
 * A block that carries a WorldSettings tile entity and forwards player use, placement and redstone
 * changes to it. Its AGE property stores a WorldType mode, which is set to DATA on placement and
 * saved as metadata. A rising redstone edge marks the tile entity active and runs one action
 * picked by the mode (save, load or size detection); a falling edge clears it. Several paths
 * branch on Flags, which changes which checks run.
 */
package unnamed;

import java.util.Random;

public class StaticBehavior extends AbstractBlockBase {
    public static final NamedEnumLookup<WorldType> AGE;

    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        // the first character is decoded before the length is checked
        do {
            int mask;
            switch (index % 7) {
                case 0: {
                    mask = 118;
                    break;
                }
                case 1: {
                    mask = 36;
                    break;
                }
                case 2: {
                    mask = 87;
                    break;
                }
                case 3: {
                    mask = 4;
                    break;
                }
                case 4: {
                    mask = 65;
                    break;
                }
                case 5: {
                    mask = 60;
                    break;
                }
                default: {
                    mask = 20;
                    break;
                }
            }

            chars[index] = ((char) (chars[index] ^ (49 ^ mask)));
            index++;
        } while (index < length);

        AGE = PropertyEnum.create(new String(chars).intern(), WorldType.class);
    }

    public StaticBehavior() {
        super(BlockBehavior.ICE_CLEAR, ColorPalette.COLOR_22);
        this.setDefaultState(this.BlockBuilder.create());
    }

    /**
     * Creates a fresh WorldSettings on each call. The handlers below fetch it again with
     * getTileEntity and, where the flag allows, check its type before casting.
     */
    @Override
    public TileEntity getTileEntityAt(World worldIn, int meta) {
        return new WorldSettings();
    }

    @Override
    public boolean onBlockActivated(World worldIn, BlockPos2 pos, BlockState state, EntityPlayer playerIn, EnumHand hand, Direction2 facing, float hitX, float hitY, float hitZ) {
        // When Flags.disabled reports true, the click counts as handled only if a WorldSettings is
        // present, and activate is not called.
        boolean enabled = Flags.disabled();
        TileEntity tileEntity = worldIn.getTileEntity(pos);
        boolean isSettings = tileEntity instanceof WorldSettings;
        if (enabled) {
            return isSettings;
        }

        if (isSettings) {
            return ((WorldSettings) tileEntity).activate(playerIn);
        }

        return false;
    }

    @Override
    public void onBlockPlacedBy(World worldIn, BlockPos2 pos, BlockState state, Entity placer, ItemStack stack) {
        // Under the active flag, placement work runs only on the server and only when the tile
        // entity is a WorldSettings. Without the flag, both checks are skipped and the cast runs
        // directly.
        boolean active = Flags.active();
        if (active && worldIn.isRemote) {
            return;
        }

        TileEntity tileEntity = worldIn.getTileEntity(pos);
        if (active && !(tileEntity instanceof WorldSettings)) {
            return;
        }

        ((WorldSettings) tileEntity).onPlacedBy(placer);
    }

    @Override
    public int quantityDropped(Random random) {
        return 0;
    }

    @Override
    public AsyncResult getRenderType(BlockState state) {
        return AsyncResult.MODEL;
    }

    @Override
    public BlockState getStateForPlacement(World w, BlockPos2 pos, Direction2 face, float hitX, float hitY, float hitZ, int meta, Entity placer) {
        // Placement ignores meta and always starts in the DATA mode.
        return this.getDefaultState().withProperty(StaticBehavior.AGE, WorldType.DATA);
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        return this.getDefaultState().withProperty(StaticBehavior.AGE, WorldType.fromMeta(meta));
    }

    @Override
    public int getMetaFromState(BlockState state) {
        return state.getValue(StaticBehavior.AGE).getMeta();
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, new Property2[]{StaticBehavior.AGE});
    }

    @Override
    public void neighborChanged(BlockState state, World worldIn, BlockPos2 pos, Block blockIn, BlockPos2 fromPos) {
        boolean active = Flags.active();
        if (active && worldIn.isRemote) {
            return;
        }

        TileEntity tileEntity = worldIn.getTileEntity(pos);
        if (active && !(tileEntity instanceof WorldSettings)) {
            return;
        }

        WorldSettings subBlocks = (WorldSettings) tileEntity;
        // Edge detection compares the current redstone power with the stored active state. Powered
        // while inactive runs the action once, unpowered while active resets it, and unchanged
        // power does nothing, so a held signal does not repeat the action.
        boolean getHorizontal = worldIn.isBlockPowered(pos);
        boolean getHorizontalIndex = subBlocks.isActive();
        // Without the active flag, only the powered case is acted on, and it clears the active
        // state instead of setting it.
        if (!active) {
            if (getHorizontal) {
                subBlocks.setActive(false);
            }
            return;
        }

        if (getHorizontal && !getHorizontalIndex) {
            subBlocks.setActive(true);
            this.updateGrowthState(subBlocks);
        } else if (!getHorizontal && getHorizontalIndex) {
            subBlocks.setActive(false);
        }
    }

    /**
     * The stage comes from WorldTypeOrdinalMapTwo, indexed by the type's ordinal. With the flag
     * set, 1 saves, 2 loads, 3 detects size and any other value does nothing; for example, a type
     * mapped to 2 only calls load. With the flag cleared, the mapped value is ignored and load
     * then detectSize both run.
     */
    private void updateGrowthState(WorldSettings age) {
        boolean active = Flags.active();
        int stage = WorldTypeOrdinalMapTwo.ordinalMap[age.getType().ordinal()];
        if (!active) {
            age.load();
            age.detectSize();
            return;
        }

        switch (stage) {
            case 1: {
                age.save();
                break;
            }
            case 2: {
                age.load();
                break;
            }
            case 3: {
                age.detectSize();
                break;
            }
        }
    }
}
