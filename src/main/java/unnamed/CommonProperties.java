package unnamed;

import java.util.Random;

public abstract class CommonProperties extends Block {
    public static final BooleanProperty propertyActive;
    public static final BooleanProperty propertyEnabled;
    protected boolean active;
    int[] indexGrid;

    static {
        final String[] decoded = new String[2];
        int count = 0;
        final String encoded = "";
        final int encodedLength = encoded.length();
        char chunkLength = '\u000b';
        int offset = -1;
        while (true) {
            offset++;
            final char[] chars = encoded.substring(offset, offset + chunkLength).toCharArray();
            int index = 0;
            // each character is XORed with 125 and a key that repeats every seven characters
            do {
                int key;
                switch (index % 7) {
                    case 0:
                        key = 88;
                        break;
                    case 1:
                        key = 102;
                        break;
                    case 2:
                        key = 68;
                        break;
                    case 3:
                        key = 11;
                        break;
                    case 4:
                        key = 12;
                        break;
                    case 5:
                        key = 64;
                        break;
                    default:
                        key = 122;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (125 ^ key));
                index++;
            } while (index < chars.length);
            decoded[count++] = new String(chars).intern();
            if ((offset += chunkLength) < encodedLength) {
                chunkLength = encoded.charAt(offset);
            } else {
                break;
            }
        }
        propertyActive = BooleanProperty.create(decoded[1]);
        propertyEnabled = BooleanProperty.create(decoded[0]);
    }
    
    public CommonProperties() {
        super(BlockBehavior.LEAVES_SOLID);
        this.setTickRandomly(true);
        this.setCreativeTab(CreativeTabs.DECORATIONS);
        this.setHardness(0.2f);
        this.setLightOpacity(1);
        this.setToolMaterial(ToolMaterial.IRON);
    }
    
    @Override
    public void breakBlock(final World world, final BlockPos2 blockPos2, final BlockState blockState) {
        final int x = blockPos2.getX();
        final int y = blockPos2.getY();
        final int z = blockPos2.getZ();
        if (!world.isAreaLoaded(new BlockPos2(x - 2, y - 2, z - 2), new BlockPos2(x + 2, y + 2, z + 2))) {
            return;
        }
        // mark the surrounding leaves so that their next tick checks for decay
        for (int i = -1; i <= 1; ++i) {
            for (int j = -1; j <= 1; ++j) {
                for (int k = -1; k <= 1; ++k) {
                    final BlockPos2 neighborPos = blockPos2.add(i, j, k);
                    final BlockState neighborState = world.getBlockState(neighborPos);
                    if (neighborState.getMaterial() == BlockBehavior.LEAVES_SOLID
                            && !(neighborState.getValue(CommonProperties.propertyEnabled))) {
                        world.setBlockState(neighborPos, neighborState.withProperty(CommonProperties.propertyEnabled, true), 4);
                    }
                }
            }
        }
    }
    
    @Override
    public void updateTick(final World world, final BlockPos2 blockPos2, final BlockState blockState, final Random random) {
        if (world.isRemote) {
            return;
        }
        if (!(blockState.getValue(CommonProperties.propertyEnabled))) {
            return;
        }
        if (!(blockState.getValue(CommonProperties.propertyActive))) {
            return;
        }
        final int x = blockPos2.getX();
        final int y = blockPos2.getY();
        final int z = blockPos2.getZ();
        if (this.indexGrid == null) {
            this.indexGrid = new int[32768];
        }
        if (world.isAreaLoaded(new BlockPos2(x - 5, y - 5, z - 5), new BlockPos2(x + 5, y + 5, z + 5))) {
            final MutableBlockPos mutableBlockPos = new MutableBlockPos();
            // 0 for supporting blocks, -2 for leaves, -1 for anything else
            for (int i = -4; i <= 4; ++i) {
                for (int j = -4; j <= 4; ++j) {
                    for (int k = -4; k <= 4; ++k) {
                        final BlockState state = world.getBlockState(mutableBlockPos.setXyz(x + i, y + j, z + k));
                        final Block block = state.getBlock();
                        if (block == Blocks.LOG || block == Blocks.LOG2) {
                            this.indexGrid[(i + 16) * 1024 + (j + 16) * 32 + k + 16] = 0;
                        } else if (state.getMaterial() == BlockBehavior.LEAVES_SOLID) {
                            this.indexGrid[(i + 16) * 1024 + (j + 16) * 32 + k + 16] = -2;
                        } else {
                            this.indexGrid[(i + 16) * 1024 + (j + 16) * 32 + k + 16] = -1;
                        }
                    }
                }
            }
            // spread the distance from the supporting blocks through adjacent leaves
            for (int distance = 1; distance <= 4; ++distance) {
                for (int i = -4; i <= 4; ++i) {
                    for (int j = -4; j <= 4; ++j) {
                        for (int k = -4; k <= 4; ++k) {
                            if (this.indexGrid[(i + 16) * 1024 + (j + 16) * 32 + k + 16] == distance - 1) {
                                if (this.indexGrid[(i + 16 - 1) * 1024 + (j + 16) * 32 + k + 16] == -2) {
                                    this.indexGrid[(i + 16 - 1) * 1024 + (j + 16) * 32 + k + 16] = distance;
                                }
                                if (this.indexGrid[(i + 16 + 1) * 1024 + (j + 16) * 32 + k + 16] == -2) {
                                    this.indexGrid[(i + 16 + 1) * 1024 + (j + 16) * 32 + k + 16] = distance;
                                }
                                if (this.indexGrid[(i + 16) * 1024 + (j + 16 - 1) * 32 + k + 16] == -2) {
                                    this.indexGrid[(i + 16) * 1024 + (j + 16 - 1) * 32 + k + 16] = distance;
                                }
                                if (this.indexGrid[(i + 16) * 1024 + (j + 16 + 1) * 32 + k + 16] == -2) {
                                    this.indexGrid[(i + 16) * 1024 + (j + 16 + 1) * 32 + k + 16] = distance;
                                }
                                if (this.indexGrid[(i + 16) * 1024 + (j + 16) * 32 + (k + 16 - 1)] == -2) {
                                    this.indexGrid[(i + 16) * 1024 + (j + 16) * 32 + (k + 16 - 1)] = distance;
                                }
                                if (this.indexGrid[(i + 16) * 1024 + (j + 16) * 32 + k + 16 + 1] == -2) {
                                    this.indexGrid[(i + 16) * 1024 + (j + 16) * 32 + k + 16 + 1] = distance;
                                }
                            }
                        }
                    }
                }
            }
        }
        // value at the centre of the grid, i.e. this block
        final int centerValue = this.indexGrid[16912];
        if (centerValue >= 0) {
            world.setBlockState(blockPos2, blockState.withProperty(CommonProperties.propertyEnabled, false), 4);
            return;
        }
        this.destroy(world, blockPos2);
    }
    
    @Override
    public void randomDisplayTick(final BlockState blockState, final World world, final BlockPos2 blockPos2, final Random random) {
        if (!world.isRainingAt(blockPos2.up())) {
            return;
        }
        if (world.getBlockState(blockPos2.down()).isTopSolid()) {
            return;
        }
        if (random.nextInt(15) != 1) {
            return;
        }
        final double n = blockPos2.getX() + random.nextFloat();
        final double n2 = blockPos2.getY() - 0.05;
        final double n3 = blockPos2.getZ() + random.nextFloat();
        world.spawnParticle(ParticleType.DRIP_WATER, n, n2, n3, 0.0, 0.0, 0.0, new int[0]);
    }
    
    private void destroy(final World world, final BlockPos2 blockPos2) {
        this.dropBlockAsItem(world, blockPos2, world.getBlockState(blockPos2), 0);
        world.setBlockToAir(blockPos2);
    }
    
    @Override
    public int quantityDropped(final Random random) {
        return random.nextInt(20) == 0 ? 1 : 0;
    }
    
    @Override
    public Item getItemDropped(final BlockState blockState, final Random random, final int n) {
        return Item.getItemFromBlock(Blocks.SAPLING);
    }
    
    @Override
    public void dropBlockAsItemWithChance(final World world, final BlockPos2 blockPos2, final BlockState blockState, final float chance, final int fortune) {
        if (world.isRemote) {
            return;
        }
        int delay = this.getDelay(blockState);
        if (fortune > 0) {
            delay -= 2 << fortune;
            if (delay < 10) {
                delay = 10;
            }
        }
        if (world.rand.nextInt(delay) == 0) {
            final Item item = this.getItemDropped(blockState, world.rand, fortune);
            spawnAsEntity(world, blockPos2, new ItemStack(item, 1, this.damageDropped(blockState)));
        }
        delay = 200;
        if (fortune > 0) {
            delay -= 10 << fortune;
            if (delay < 40) {
                delay = 40;
            }
        }
        this.dropBonus(world, blockPos2, blockState, delay);
    }
    
    protected void dropBonus(final World world, final BlockPos2 blockPos2, final BlockState blockState, final int n) {
    }
    
    protected int getDelay(final BlockState blockState) {
        return 20;
    }
    
    @Override
    public boolean isOpaqueCube(final BlockState blockState) {
        return !this.active;
    }
    
    public void setActive(final boolean active) {
        this.active = active;
    }
    
    @Override
    public BlockRenderLayer getBlockLayer() {
        if (this.active) {
            return BlockRenderLayer.CUTOUT_MIPPED;
        }
        return BlockRenderLayer.SOLID;
    }
    
    public boolean causesSuffocation(final BlockState blockState) {
        return false;
    }
    
    public abstract Cell createBlockEntity(final int meta);
    
    @Override
    public boolean shouldSideBeRendered(final BlockState blockState, final ItemInventory itemInventory, final BlockPos2 blockPos2, final Direction2 direction2) {
        if (!this.active && itemInventory.getSlot(blockPos2.offset(direction2)).getBlock() == this) {
            return false;
        }
        return super.shouldSideBeRendered(blockState, itemInventory, blockPos2, direction2);
    }
}
