package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * A kind of block: its material, the states it can be in and how it behaves in the world. One
 * instance stands for every block of that kind.
 */
public class Block {
    /**
     * Filled only by registerBlock; getBlockById falls back to air and getIdFromBlock to -1 for
     * what is not here.
     */
    private static final Map<Integer, Block> BY_ID = new HashMap<>();
    private static final Map<Block, Integer> IDS = new HashMap<>();
    private static final Map<String, Block> BY_NAME = new HashMap<>();
    /** Every registered block kind. */
    public static final Iterable<Block> ALL = BY_ID.values();
    /** Every state of every registered block by its packed id, the block id over four bits of meta. */
    public static final IndexedObjectMap blockIds = new IndexedObjectMap();
    /**
     * The same object as blockIds, not a copy: both names see every put.
     */
    public static final IndexedObjectMap stateIds = blockIds;
    /** Every registered block kind by its id and its name. */
    public static final BiomeIdMap REGISTRY = new BiomeIdMap();
    /**
     * Both names are the very map REGISTRY is.
     */
    public static final BiomeIdMap registry = REGISTRY;
    public static final BiomeIdMap blockRegistry = REGISTRY;
    public static final BoundingBox FULL_BLOCK_AABB = new BoundingBox(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);
    public static final BoundingBox FULL_BOX = FULL_BLOCK_AABB;
    /**
     * null means no box; addCollisionBoxToList tests against it by reference, so a block without
     * collision returns this.
     */
    public static final BoundingBox NULL_AABB = null;
    public static final BoundingBox NULL_BOX = null;
    public static final BoundingBox NO_BOX = null;

    protected final BlockBehavior blockMaterial;
    /** The same material, under the name some blocks read it by. */
    protected final BlockBehavior material;
    protected final ColorPalette blockMapColor;
    protected final BlockStateContainer blockState;
    /** The same container, under the names other blocks read it by. */
    protected final BlockStateContainer stateContainer;
    protected final BlockStateContainer BlockBuilder;
    protected final BlockStateContainer GameClock;
    protected final BlockStateContainer PatternRegistry;
    private BlockState defaultState;
    private CreativeTabs creativeTab;
    protected float hardness;
    protected SoundType soundType = SoundType.STONE;
    public float slipperiness = 0.6F;
    /** How strongly the particles of the block fall, as a share of the usual pull. */
    public float particleGravity = 1.0F;
    protected float resistance;
    protected int lightOpacity;
    protected int lightValue;
    protected boolean fullBlock;
    protected boolean needsRandomTick;
    protected boolean hasTileEntity;
    private String translationKey;

    /**
     * Order matters: blockState must exist before the default state is taken from it, and
     * fullBlock and lightOpacity are derived from that state.
     */
    public Block(BlockBehavior material, ColorPalette mapColor) {
        this.blockMaterial = material;
        this.material = material;
        this.blockMapColor = mapColor;
        // createBlockState runs inside this constructor, before any subclass field is set, so an
        // override must not read its own class's fields.
        this.blockState = this.createBlockState();
        this.stateContainer = this.blockState;
        this.BlockBuilder = this.blockState;
        this.GameClock = this.blockState;
        this.PatternRegistry = this.blockState;
        this.setDefaultState(this.blockState.getBaseState());
        this.fullBlock = this.getDefaultState().isOpaqueCube();
        // A full opaque block stops all light (255), any other lets it all through (0), until
        // setLightOpacity says otherwise.
        this.lightOpacity = this.fullBlock ? 255 : 0;
    }

    public Block(BlockBehavior material) {
        // The map colour comes from the material.
        this(material, material.getMaterial());
    }

    /**
     * The states this block can be be in. Blocks name this step in several ways; each name hands on
     * to the next, so overriding any one of them takes effect.
     */
    protected BlockStateContainer createBlockState() {
        return this.createStateDefinition();
    }

    protected BlockStateContainer createStateDefinition() {
        return this.createBlockStateDefinition();
    }

    protected BlockStateContainer createBlockStateDefinition() {
        return this.createStateContainer();
    }

    protected BlockStateContainer createStateContainer() {
        return this.createBlockStateContainer();
    }

    protected BlockStateContainer createBlockStateContainer() {
        return new BlockStateContainer(this);
    }

    public BlockStateContainer getBlockState() {
        return this.blockState;
    }

    public final BlockState getDefaultState() {
        return this.defaultState;
    }

    public final BlockState defaultState() {
        return this.defaultState;
    }

    public BlockState getState() {
        return this.defaultState;
    }

    protected final void setDefaultState(BlockState state) {
        this.defaultState = state;
    }

    /** Only blocks without properties read a meta value; the others turn it into a state themselves. */
    public BlockState getStateFromMeta(int meta) {
        // The chain runs getStateFromMeta, stateFromIndex, getStateForAge, getStateFromData;
        // overriding one link changes only calls made at it or above it.
        return this.stateFromIndex(meta);
    }

    public BlockState stateFromIndex(int meta) {
        return this.getStateForAge(meta);
    }

    public BlockState getStateForAge(int meta) {
        return this.getStateFromData(meta);
    }

    public BlockState getStateFromData(int meta) {
        // The meta is ignored: every meta gives the default state.
        return this.getDefaultState();
    }

    public int getMetaFromState(BlockState state) {
        // The same rule holds for this chain down to getDataFromState: a caller of a lower name
        // skips an override higher up.
        return this.getMeta(state);
    }

    public int getMeta(BlockState state) {
        return this.getMetaForAxis(state);
    }

    public int getMetaForAxis(BlockState state) {
        return this.getMetaOf(state);
    }

    public int getMetaOf(BlockState state) {
        return this.getVariantIndex(state);
    }

    public int getVariantIndex(BlockState state) {
        return this.getStyleIndex(state);
    }

    public int getStyleIndex(BlockState state) {
        return this.getMetaFromStateChecked(state);
    }

    public int getMetaFromStateChecked(BlockState state) {
        return this.getStyleMeta(state);
    }

    public int getStyleMeta(BlockState state) {
        return this.getAge(state);
    }

    public int getAge(BlockState state) {
        return this.getDataFromState(state);
    }

    public int getDataFromState(BlockState state) {
        // A block with properties must override a link of this chain; registerBlock asks every
        // valid state for its meta, so without one it throws while registering.
        if (!state.getProperties().isEmpty()) {
            throw new IllegalArgumentException("the state " + state + " has no meta of its own");
        }
        return 0;
    }

    public int damageDropped(BlockState state) {
        return this.getDamageValue(state);
    }

    public int getDamageValue(BlockState state) {
        // Drops and clone stacks carry this meta; 0 unless overridden.
        return 0;
    }

    public BlockState withRotation(BlockState state, Rotation rotation) {
        return this.rotate(state, rotation);
    }

    public BlockState rotate(BlockState state, Rotation rotation) {
        return this.rotateState(state, rotation);
    }

    public BlockState rotateState(BlockState state, Rotation rotation) {
        return this.applyGrowth(state, rotation);
    }

    public BlockState applyGrowth(BlockState state, Rotation rotation) {
        // Rotation, like mirroring below, leaves the state as it is unless a block overrides a
        // link.
        return state;
    }

    public BlockState withMirror(BlockState state, Mirror mirror) {
        return this.mirror(state, mirror);
    }

    public BlockState mirror(BlockState state, Mirror mirror) {
        return this.applyRandomTick(state, mirror);
    }

    public BlockState applyRandomTick(BlockState state, Mirror mirror) {
        return state;
    }

    public BlockBehavior getMaterial(BlockState state) {
        return this.blockMaterial;
    }

    public boolean isFullBlock(BlockState state) {
        return this.fullBlock;
    }

    public boolean isFullCube(BlockState state) {
        return true;
    }

    public boolean isOpaqueCube(BlockState state) {
        return this.isOpaque(state);
    }

    public boolean isOpaqueCube() {
        return this.isOpaqueCube(this.getDefaultState());
    }

    public boolean isOpaque(BlockState state) {
        return this.isOpaqueState(state);
    }

    /** The same as {@link #isOpaque}, under the name the slabs answer it by. */
    public boolean isOpaqueState(BlockState state) {
        return this.isSolid(state);
    }

    public boolean isSolid(BlockState state) {
        return true;
    }

    public boolean propagatesSkylightDown(BlockState state) {
        // Sky light passes down through anything that is not an opaque cube.
        return !this.isOpaqueCube(state);
    }

    public boolean isNormalCube(BlockState state) {
        // Needs a solid material and a full cube, and the state must not be a power source.
        return state.getMaterial().isSolidBlock() && state.isFullCube() && !state.canProvidePower();
    }

    public boolean isTopSolid(BlockState state) {
        return state.getMaterial().isSolidBlock() && state.isFullCube();
    }

    public boolean canProvidePower(BlockState state) {
        return this.isSignalSource(state);
    }

    public boolean isSignalSource(BlockState state) {
        return false;
    }

    public int getLightValue(BlockState state) {
        return this.lightValue;
    }

    /** The light the block gives off where it stands; the block's own level unless it says otherwise. */
    public int getLightValue(BlockState state, ItemInventory access, BlockPos2 pos, Direction2 side) {
        // Position and side are not used here; a block whose light depends on its place overrides
        // this.
        return this.getLightValue(state);
    }

    public int getLightOpacity(BlockState state) {
        return this.lightOpacity;
    }

    public AsyncResult getRenderType(BlockState state) {
        return AsyncResult.MODEL;
    }

    public PushReaction getPushReaction(BlockState state) {
        return this.blockMaterial.getRenderLayer();
    }

    /** The pass the block is drawn in; the other names for it hand on in turn. */
    public BlockRenderLayer getRenderLayer() {
        return this.getBlockLayer();
    }

    public BlockRenderLayer getBlockLayer() {
        return this.getRenderType();
    }

    public BlockRenderLayer getRenderType() {
        return this.getRenderShape();
    }

    public BlockRenderLayer getRenderShape() {
        return BlockRenderLayer.SOLID;
    }

    public int quantityDropped(Random random) {
        return this.getQuantityDropped(random);
    }

    public int getQuantityDropped(Random random) {
        return this.getExpDrop(random);
    }

    public int getExpDrop(Random random) {
        return this.getDropCount(random);
    }

    public int getDropCount(Random random) {
        return 1;
    }

    /**
     * The stack a block gives when it is taken whole; the other names for it hand on in turn, and
     * the last gives the block's item with the state's meta where the item has variants.
     */
    protected ItemStack getSilkTouchDrop(BlockState state) {
        return this.createStackedBlock(state);
    }

    protected ItemStack createStackedBlock(BlockState state) {
        return this.getItemDrop(state);
    }

    protected ItemStack getItemDrop(BlockState state) {
        return this.getItemDropped(state);
    }

    protected ItemStack getItemDropped(BlockState state) {
        return this.getPickBlockItem(state);
    }

    protected ItemStack getPickBlockItem(BlockState state) {
        return this.getPickBlock(state);
    }

    protected ItemStack getPickBlock(BlockState state) {
        return this.getPickBlockStack(state);
    }

    protected ItemStack getPickBlockStack(BlockState state) {
        return this.createBlockEntity(state);
    }

    protected ItemStack createBlockEntity(BlockState state) {
        return this.getDropList(state);
    }

    protected ItemStack getDropList(BlockState state) {
        Item item = Item.getItemFromBlock(this);
        // The state's meta goes on the stack only when the item has variants; otherwise it is
        // always 0.
        return new ItemStack(item, 1, item != null && item.getHasSubtypes() ? this.getMetaFromState(state) : 0);
    }

    protected boolean canSilkHarvest() {
        // A block with a block entity holds data a plain stack would lose.
        return this.getDefaultState().isFullCube() && !this.hasTileEntity;
    }

    public Block setSoundType(SoundType sound) {
        this.soundType = sound;
        return this;
    }

    /** Sets the block's sounds from one of the first commit's sound sets. */
    public Block setToolMaterial(ToolMaterial sounds) {
        // A sound set that is not already a SoundType is wrapped in a new one.
        return this.setSoundType(sounds instanceof SoundType ? (SoundType) sounds : new SoundType(sounds));
    }

    public SoundType getSoundType() {
        return this.soundType;
    }

    public boolean hasTileEntity() {
        return this.hasTileEntity;
    }

    public Block setCreativeTab(CreativeTabs tab) {
        this.creativeTab = tab;
        return this;
    }

    public CreativeTabs getCreativeTab() {
        return this.creativeTab;
    }

    public Block setHardness(float hardness) {
        this.hardness = hardness;
        // Resistance is raised to at least five times the hardness, never lowered: setHardness(2)
        // gives at least 10.
        if (this.resistance < hardness * 5.0F) {
            this.resistance = hardness * 5.0F;
        }
        return this;
    }

    /** How well the block stands against blasts. */
    public float getResistance() {
        return this.resistance;
    }

    public Block setResistance(float resistance) {
        // Stores three times the value: setResistance(10) gives 30. A later setHardness can still
        // raise it, so setResistance(1) then setHardness(2) ends at 10.
        this.resistance = resistance * 3.0F;
        return this;
    }

    public Block setBlockUnbreakable() {
        // Hardness -1 marks the block unbreakable; a resistance of 0 or more stays, since -5 lies
        // below it.
        this.setHardness(-1.0F);
        return this;
    }

    public float getBlockHardness(BlockState state) {
        return this.hardness;
    }

    public Block setLightLevel(float value) {
        // Truncates toward zero: 1.0 gives 15, 0.5 gives 7, 0.9375 gives 14.
        this.lightValue = (int) (15.0F * value);
        return this;
    }

    public Block setLightOpacity(int opacity) {
        this.lightOpacity = opacity;
        return this;
    }

    public Block setTickRandomly(boolean randomTick) {
        this.needsRandomTick = randomTick;
        return this;
    }

    public Block setRandomTicks(boolean randomTick) {
        return this.setTickRandomly(randomTick);
    }

    public Block setTicksRandomly(boolean randomTick) {
        return this.setTickRandomly(randomTick);
    }

    public boolean getTickRandomly() {
        return this.needsRandomTick;
    }

    public Block setTranslationKey(String key) {
        this.translationKey = key;
        return this;
    }

    public String getTranslationKey() {
        // The key is stored without the prefix; an unset key gives "block.null".
        return "block." + this.translationKey;
    }


    // ---- in the world

    /** A neighbour changed; the base block doesn't care. */
    public void neighborChanged(BlockState state, World world, BlockPos2 pos, Block neighbor, BlockPos2 fromPos) {
        // The chain runs neighborChanged, onPlace, updatePowerState; the base does nothing at its
        // end.
        this.onPlace(state, world, pos, neighbor, fromPos);
    }

    public void onPlace(BlockState state, World world, BlockPos2 pos, Block neighbor, BlockPos2 fromPos) {
        this.updatePowerState(state, world, pos, neighbor, fromPos);
    }

    public void updatePowerState(BlockState state, World world, BlockPos2 pos, Block neighbor, BlockPos2 fromPos) {
    }

    public void neighborChanged(BlockState state, World world, BlockPos pos, Block neighbor, BlockPos fromPos) {
        // BlockPos2 is a BlockPos, so a call with BlockPos2 arguments picks the overload above;
        // only plain BlockPos arguments come here and get wrapped.
        this.neighborChanged(state, world, new BlockPos2(pos), neighbor, new BlockPos2(fromPos));
    }

    public void onBlockAdded(World world, BlockPos2 pos, BlockState state) {
        this.onPlaced(world, pos, state);
    }

    /** Whether a blast that breaks the block drops it as an item. */
    public boolean canDropFromExplosion(Explosion explosion) {
        return true;
    }

    /** Called when a blast destroys the block at pos, before it turns to air. */
    public void dropItems(World world, BlockPos2 pos, Explosion explosion) {
    }

    public void onPlaced(World world, BlockPos2 pos, BlockState state) {
    }

    public void breakBlock(World world, BlockPos2 pos, BlockState state) {
        this.onRemove(world, pos, state);
    }

    public void onRemove(World world, BlockPos2 pos, BlockState state) {
        this.onBlockRemoved(world, pos, state);
    }

    public void onBlockRemoved(World world, BlockPos2 pos, BlockState state) {
    }

    public void breakBlock(World world, BlockPos pos, BlockState state) {
        this.breakBlock(world, new BlockPos2(pos), state);
    }

    public boolean canPlaceBlockAt(World world, BlockPos2 pos) {
        return this.canSurvive(world, pos);
    }

    /** Whether the block may be put at pos against the neighbour on the given side; by default where it may be put at all. */
    public boolean canPlaceBlockOnSide(World world, BlockPos2 pos, Direction2 side) {
        return this.canPlaceBlockAt(world, pos);
    }

    public boolean canSurvive(World world, BlockPos2 pos) {
        return this.canPlaceAt(world, pos);
    }

    /** The space must be free: air, or a material that gives way (as PlacingItem asks it: hasDynamicLight). */
    public boolean canPlaceAt(World world, BlockPos2 pos) {
        return world.getBlockState(pos).getMaterial().hasDynamicLight() || world.isAirBlock(pos);
    }

    public BlockState getStateForPlacement(World world, BlockPos2 pos, Direction2 facing, float hitX, float hitY,
                                           float hitZ, int meta, Entity placer) {
        return this.getPlacementState(world, pos, facing, hitX, hitY, hitZ, meta, placer);
    }

    public BlockState getPlacementState(World world, BlockPos2 pos, Direction2 facing, float hitX, float hitY,
                                        float hitZ, int meta, Entity placer) {
        return this.createBlockState(world, pos, facing, hitX, hitY, hitZ, meta, placer);
    }

    public BlockState createBlockState(World world, BlockPos2 pos, Direction2 facing, float hitX, float hitY,
                                       float hitZ, int meta, Entity placer) {
        return this.getStateFromMeta(meta);
    }

    public boolean hasTileEntity(BlockState state) {
        return this.hasTileEntity;
    }

    public TileEntity createNewTileEntity(World world, int meta) {
        return this.createTileEntity(world, meta);
    }

    public TileEntity createTileEntity(World world, int meta) {
        return null;
    }

    public void onBlockPlacedBy(World world, BlockPos2 pos, BlockState state, Entity placer, ItemStack stack) {
        this.onPlacedBy(world, pos, state, placer, stack);
    }

    public void onPlacedBy(World world, BlockPos2 pos, BlockState state, Entity placer, ItemStack stack) {
        this.setPlacedBy(world, pos, state, placer, stack);
    }

    public void setPlacedBy(World world, BlockPos2 pos, BlockState state, Entity placer, ItemStack stack) {
    }

    public void onPlacedBy(World world, BlockPos pos, BlockState state, Entity placer, ItemStack stack) {
        this.onPlacedBy(world, new BlockPos2(pos), state, placer, stack);
    }

    /** The player used the block; true where that did something, so the item in hand isn't used too. */
    public boolean onBlockActivated(World world, BlockPos2 pos, BlockState state, EntityPlayer player, EnumHand hand,
                                    Direction2 facing, float hitX, float hitY, float hitZ) {
        return this.onUse(world, pos, state, player, hand, facing, hitX, hitY, hitZ);
    }

    public boolean onUse(World world, BlockPos2 pos, BlockState state, EntityPlayer player, EnumHand hand,
                         Direction2 facing, float hitX, float hitY, float hitZ) {
        return this.onActivated(world, pos, state, player, hand, facing, hitX, hitY, hitZ);
    }

    public boolean onActivated(World world, BlockPos2 pos, BlockState state, EntityPlayer player, EnumHand hand,
                               Direction2 facing, float hitX, float hitY, float hitZ) {
        return false;
    }

    /** A player hit the block: the first click of breaking it. */
    public void onBlockClicked(World world, BlockPos2 pos, EntityPlayer player) {
    }

    /** A player is about to break the block at pos. */
    public void onBlockHarvested(World world, BlockPos2 pos, BlockState state, EntityPlayer player) {
    }

    /** A player broke the block that stood at pos. */
    public void onBlockDestroyedByPlayer(World world, BlockPos2 pos, BlockState state) {
    }

    public void onEntityCollision(World world, BlockPos2 pos, BlockState state, Entity2 entity) {
        this.entityInside(world, pos, state, entity);
    }

    public void entityInside(World world, BlockPos2 pos, BlockState state, Entity2 entity) {
    }

    /** An entity fell onto the block from fallDistance; it takes the usual fall damage. */
    public void onLanding(World world, BlockPos pos, Entity entity, float fallDistance) {
        // A multiplier of 1.0 gives the full fall damage.
        entity.causeFallDamage(fallDistance, 1.0F);
    }

    /** An entity came down on the block; its fall stops. */
    public void onEntityBounce(World world, Entity entity) {
        // Stops only the vertical motion; horizontal motion is kept.
        entity.motionY = 0.0D;
    }

    public void onEntityWalk(World world, BlockPos pos, Entity entity) {
    }

    public void randomTick(World world, BlockPos2 pos, BlockState state, Random random) {
        this.updateTick(world, pos, state, random);
    }

    public void updateTick(World world, BlockPos2 pos, BlockState state, Random random) {
    }

    public void updateTick(World world, BlockPos2 pos, BlockState state) {
    }

    public void randomDisplayTick(BlockState state, World world, BlockPos2 pos, Random random) {
        this.animateTick(state, world, pos, random);
    }

    public void animateTick(BlockState state, World world, BlockPos2 pos, Random random) {
    }

    public int tickRate(World world) {
        return 10;
    }

    public int getTickRate(World world) {
        return this.tickRate(world);
    }

    public boolean eventReceived(BlockState state, World world, BlockPos pos, int id, int param) {
        return false;
    }

    // ---- shape

    /** Whether the block draws its own breaking animation (a block entity renderer does). */
    public boolean hasCustomBreakingProgress(BlockState state) {
        return false;
    }

    /** Whether a comparator reads this block's own output (see getComparatorInputOverride). */
    public boolean hasComparatorInputOverride(BlockState state) {
        return false;
    }

    public int getComparatorInputOverride(BlockState state, World world, BlockPos2 pos) {
        return 0;
    }

    public BoundingBox getBoundingBox(BlockState state, ItemInventory access, BlockPos2 pos) {
        return this.getShape(state, access, pos);
    }

    public BoundingBox getShape(BlockState state, ItemInventory access, BlockPos2 pos) {
        return FULL_BLOCK_AABB;
    }

    public BoundingBox getCollisionBoundingBox(BlockState state, ItemInventory access, BlockPos pos) {
        return this.getCollisionShape(state, access, new BlockPos2(pos));
    }

    public BoundingBox getCollisionShape(BlockState state, ItemInventory access, BlockPos2 pos) {
        return this.getCollisionBox(state, access, pos);
    }

    public BoundingBox getCollisionBox(BlockState state, ItemInventory access, BlockPos2 pos) {
        return this.getBoundingBox(state, access, pos);
    }

    /** Adds the block's collision box, moved to pos, to the list where it meets the entity's box. */
    public void addCollisionBoxToList(BlockState state, World world, BlockPos2 pos, BoundingBox entityBox,
                                      List<BoundingBox> boxes, Entity2 entity, boolean actualState) {
        // The state's own block answers, not this one; world serves as the ItemInventory the box
        // is asked through.
        addCollisionBoxToList(pos, entityBox, boxes, state.getBlock().getCollisionBoundingBox(state, world, pos));
    }

    protected static void addCollisionBoxToList(BlockPos pos, BoundingBox entityBox, List<BoundingBox> boxes,
                                                BoundingBox blockBox) {
        // blockBox is relative to the block's corner; it is moved to pos and kept only where it
        // meets the entity's box.
        if (blockBox != NULL_AABB) {
            BoundingBox moved = blockBox.offset(pos);
            if (entityBox.intersects(moved)) {
                boxes.add(moved);
            }
        }
    }

    protected static void addCollisionBox(BlockPos pos, BoundingBox entityBox, List<BoundingBox> boxes,
                                          BoundingBox blockBox) {
        addCollisionBoxToList(pos, entityBox, boxes, blockBox);
    }

    public BlockState getActualState(BlockState state, ItemInventory access, BlockPos2 pos) {
        return state;
    }

    public BlockFaceShape getBlockFaceShape(ItemInventory access, BlockState state, BlockPos2 pos, Direction2 face) {
        return this.getOffset(access, state, pos, face);
    }

    public BlockFaceShape getOffset(ItemInventory access, BlockState state, BlockPos2 pos, Direction2 face) {
        return this.getFaceShape(access, state, pos, face);
    }

    public BlockFaceShape getFaceShape(ItemInventory access, BlockState state, BlockPos2 pos, Direction2 face) {
        return BlockFaceShape.SOLID;
    }

    // the same questions asked through a world's block access

    public BoundingBox getBoundingBox(BlockState state, BlockAccess access, BlockPos pos) {
        return this.getShape(state, access, pos);
    }

    public BoundingBox getShape(BlockState state, BlockAccess access, BlockPos pos) {
        // access must also be an ItemInventory, or the cast throws ClassCastException.
        return this.getBoundingBox(state, (ItemInventory) access, new BlockPos2(pos));
    }

    public BlockFaceShape getBlockFaceShape(BlockAccess access, BlockState state, BlockPos pos, Direction face) {
        return BlockFaceShape.SOLID;
    }

    public BlockState getActualState(BlockState state, BlockAccess access, BlockPos pos) {
        return state;
    }

    public ColorPalette getMapColor(BlockState state, BlockAccess access, BlockPos pos) {
        return this.getRenderShape(state, access, pos);
    }

    public ColorPalette getRenderShape(BlockState state, BlockAccess access, BlockPos pos) {
        return this.getPickBlock(state, access, pos);
    }

    public ColorPalette getPickBlock(BlockState state, BlockAccess access, BlockPos pos) {
        return this.blockMapColor;
    }

    public boolean shouldSideBeRendered(BlockState state, BlockAccess access, BlockPos pos, Direction side) {
        // A face is drawn unless the neighbour on that side is an opaque cube.
        return !access.getBlockState(pos.offset(side)).isOpaqueCube();
    }

    public boolean shouldSideBeRendered(BlockState state, ItemInventory access, BlockPos2 pos, Direction2 side) {
        // The same test for the ItemInventory form, reached through getSlot and step.
        return !access.getSlot(pos.step(side)).isOpaqueCube();
    }

    /** The colour the block shows on a map; the other names for it hand on in turn. */
    public ColorPalette getMapColor(BlockState state, ItemInventory access, BlockPos2 pos) {
        // The cast picks the BlockPos overload below; without it this method would call itself
        // forever.
        return this.getMapColor(state, access, (BlockPos) pos);
    }

    public ColorPalette getMapColor(BlockState state, ItemInventory access, BlockPos pos) {
        // pos is wrapped back into a BlockPos2 for the rest of the chain.
        return this.getRenderType(state, access, new BlockPos2(pos));
    }

    public ColorPalette getRenderType(BlockState state, ItemInventory access, BlockPos2 pos) {
        return this.getPickBlock(state, access, pos);
    }

    public ColorPalette getPickBlock(BlockState state, ItemInventory access, BlockPos2 pos) {
        return this.getRotation(state, access, pos);
    }

    public ColorPalette getRotation(BlockState state, ItemInventory access, BlockPos2 pos) {
        return this.getShapeType(state, access, pos);
    }

    public ColorPalette getShapeType(BlockState state, ItemInventory access, BlockPos2 pos) {
        return this.getShapeAt(state, access, pos);
    }

    public ColorPalette getShapeAt(BlockState state, ItemInventory access, BlockPos2 pos) {
        return this.getItemDrop(state, access, pos);
    }

    public ColorPalette getItemDrop(BlockState state, ItemInventory access, BlockPos2 pos) {
        return this.blockMapColor;
    }

    public boolean isPassable(ItemInventory access, BlockPos2 pos) {
        return !this.blockMaterial.isSolidBlock();
    }

    /** Whether a block put at pos takes this one's place: where its material gives way, unless the block says otherwise. */
    public boolean isReplaceable(ItemInventory access, BlockPos2 pos) {
        return this.blockMaterial.hasDynamicLight();
    }

    public int getWeakPower(BlockState state, ItemInventory access, BlockPos2 pos, Direction2 side) {
        return 0;
    }

    public int getStrongPower(BlockState state, ItemInventory access, BlockPos2 pos, Direction2 side) {
        return 0;
    }

    // ---- drops

    public Item getItemDropped(BlockState state, Random random, int fortune) {
        return this.getItemDrop(state, random, fortune);
    }

    public Item getItemDrop(BlockState state, Random random, int fortune) {
        return this.getDrops(state, random, fortune);
    }

    public Item getDrops(BlockState state, Random random, int fortune) {
        return this.getDrop(state, random, fortune);
    }

    public Item getDrop(BlockState state, Random random, int fortune) {
        return this.getPlantedItem(state, random, fortune);
    }

    public Item getPlantedItem(BlockState state, Random random, int fortune) {
        return Item.getItemFromBlock(this);
    }

    public int quantityDroppedWithBonus(int fortune, Random random) {
        return this.getQuantityDropped(fortune, random);
    }

    public int getQuantityDropped(int fortune, Random random) {
        return this.getExpAmount(fortune, random);
    }

    public int getExpAmount(int fortune, Random random) {
        // The default ignores fortune: one roll of quantityDropped.
        return this.quantityDropped(random);
    }

    public final void dropBlockAsItem(World world, BlockPos2 pos, BlockState state, int fortune) {
        // A chance of 1.0 lets every roll through, since nextFloat stays below 1.
        this.dropBlockAsItemWithChance(world, pos, state, 1.0F, fortune);
    }

    public final void dropBlockAsItem(World world, BlockPos pos, BlockState state, int fortune) {
        this.dropBlockAsItem(world, new BlockPos2(pos), state, fortune);
    }

    /** Drops what the block leaves when broken, each item with the given chance; not on the client. */
    public void dropBlockAsItemWithChance(World world, BlockPos2 pos, BlockState state, float chance, int fortune) {
        // Only the server makes drops; the client sees the entities it spawns.
        if (world.isRemote) {
            return;
        }
        // count rolls, each against chance on its own; each that passes gives a stack of one with
        // damageDropped's meta, and a null item gives nothing.
        int count = this.quantityDroppedWithBonus(fortune, world.rand);
        for (int i = 0; i < count; ++i) {
            if (world.rand.nextFloat() <= chance) {
                Item item = this.getItemDropped(state, world.rand, fortune);
                if (item != null) {
                    spawnAsEntity(world, pos, new ItemStack(item, 1, this.damageDropped(state)));
                }
            }
        }
    }

    /** Throws a stack out of the block at pos, a little off its centre. */
    public static void spawnAsEntity(World world, BlockPos pos, ItemStack stack) {
        // An empty stack or the client spawns nothing.
        if (!world.isRemote && !stack.isEmpty()) {
            // Each axis lands 0.25 to 0.75 into the block, so the stack starts inside it.
            double x = world.rand.nextFloat() * 0.5F + 0.25D;
            double y = world.rand.nextFloat() * 0.5F + 0.25D;
            double z = world.rand.nextFloat() * 0.5F + 0.25D;
            world.spawnEntity(new DroppedItem(world, pos.getX() + x, pos.getY() + y, pos.getZ() + z, stack));
        }
    }

    /** Lets the given experience out of the block's centre in drops, as a thrown bottle does; not on the client. */
    protected void dropExperience(World world, BlockPos2 pos, int amount) {
        // One ItemDrop per share splitXp takes; the loop ends only if every share is above 0.
        while (!world.isRemote && amount > 0) {
            int drop = ItemDrop.splitXp(amount);
            amount -= drop;
            world.spawnEntity(new ItemDrop(world, pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D, drop));
        }
    }

    public void harvestBlock(World world, EntityPlayer player, BlockPos2 pos, BlockState state, TileEntity te,
                             ItemStack stack) {
        // Breaking tires the player a little; the drops that follow use no fortune.
        player.addExhaustion(0.005F);
        this.dropBlockAsItem(world, pos, state, 0);
    }

    public void harvestBlock(World world, EntityPlayer player, BlockPos pos, BlockState state, TileEntity te,
                             ItemStack stack) {
        this.harvestBlock(world, player, new BlockPos2(pos), state, te, stack);
    }

    public ItemStack getItem(World world, BlockPos2 pos, BlockState state) {
        return this.getItemStack(world, pos, state);
    }

    public ItemStack getItemStack(World world, BlockPos2 pos, BlockState state) {
        return this.getCloneItemStack(world, pos, state);
    }

    public ItemStack getCloneItemStack(World world, BlockPos2 pos, BlockState state) {
        // The same meta as the broken block's drops, through damageDropped.
        return new ItemStack(Item.getItemFromBlock(this), 1, this.damageDropped(state));
    }

    public ItemStack getPickBlock(World world, BlockPos2 pos, BlockState state) {
        return this.getItem(world, pos, state);
    }

    /** The stacks of this block that its creative page lists: one, of meta 0. */
    /** Adds the lines shown under the name of a stack of this block's item; none unless the block has some. */
    public void addInformation(ItemStack stack, @javax.annotation.Nullable World world, java.util.List tooltip, Activatable flags) {
    }

    /**
     * The creative page gets one stack of this block unless a link down to fillItemGroup is
     * overridden.
     */
    public void getSubBlocks(CreativeTabs tab, FilledList items) {
        this.fillCreativeTab(tab, items);
    }

    public void fillCreativeTab(CreativeTabs tab, FilledList items) {
        this.addCreativeEntries(tab, items);
    }

    public void addCreativeEntries(CreativeTabs tab, FilledList items) {
        this.addSubBlocks(tab, items);
    }

    public void addSubBlocks(CreativeTabs tab, FilledList items) {
        this.addVariants(tab, items);
    }

    public void addVariants(CreativeTabs tab, FilledList items) {
        this.fillItemGroup(tab, items);
    }

    public void fillItemGroup(CreativeTabs tab, FilledList items) {
        items.add(new ItemStack(this));
    }

    /** Enters a block kind under its id and name; the states it can be in get ids from it. */
    /**
     * Whether fences, panes and walls never join the block on a solid face, beside the blocks each
     * of them lists: the pistons, of which this build registers none.
     */
    public static boolean isExceptBlockForAttachWithPiston(Block block) {
        return false;
    }

    /** Whether other is this block or another form of it (as the lit and the unlit redstone torch are). */
    public boolean isAssociatedBlock(Block other) {
        // Identity only; a block with other forms overrides this.
        return this == other;
    }

    /**
     * Enters the kind in every map under its id and name; an id or name given again replaces the
     * earlier entry in that map.
     */
    public static void registerBlock(int id, String name, Block block) {
        BY_ID.put(id, block);
        IDS.put(block, id);
        BY_NAME.put(name, block);
        REGISTRY.register(id, new NamespacedId(name), block);
        for (BlockState state : block.getBlockState().getValidStates()) {
            // Each valid state gets id << 4 | meta: block 3 with meta 2 gives 50. Meta must stay
            // within 0 to 15, or it runs into the next block's ids.
            blockIds.put(state, id << 4 | block.getMetaFromState(state));
        }
    }

    public static int getIdFromBlock(Block block) {
        Integer id = IDS.get(block);
        // -1 for a block never registered.
        return id == null ? -1 : id;
    }

    public static Block getBlockById(int id) {
        Block block = BY_ID.get(id);
        // Unknown ids give air, never null.
        return block == null ? Blocks.AIR : block;
    }

    public static Block getBlockFromName(String name) {
        // null for an unknown name.
        return BY_NAME.get(name);
    }

    /** The name a block kind was entered under, or null for one never entered. */
    public static String getBlockName(Block block) {
        // A linear scan by identity in HashMap order, so for a block under two names either may
        // come back.
        for (Map.Entry<String, Block> entry : BY_NAME.entrySet()) {
            if (entry.getValue() == block) {
                return entry.getKey();
            }
        }
        return null;
    }

    /** A state's id: the block id in the high bits and the state's meta in the low four. */
    public static int getStateId(BlockState state) {
        Block block = state.getBlock();
        // Not the layout of blockIds: here the block id takes the low 12 bits and the meta the
        // four above. Block 5 with meta 3 gives 5 + 3 × 4096 = 12293.
        return getIdFromBlock(block) + (block.getMetaFromState(state) << 12);
    }

    public static BlockState getStateById(int id) {
        // 12293 & 4095 gives block 5 and 12293 >> 12 & 15 gives meta 3; ids naming no block land
        // on air.
        return getBlockById(id & 4095).getStateFromMeta(id >> 12 & 15);
    }

    public static Block byId(int id) {
        return getBlockById(id);
    }

    public static Block byName(String name) {
        return getBlockFromName(name);
    }

    public static int getId(Block block) {
        return getIdFromBlock(block);
    }

    public static BlockState blockStateById(int id) {
        return getStateById(id);
    }

    /** The state id of a block kind's default state. */
    public static int fromBlock(Block block) {
        return getStateId(block.getDefaultState());
    }

    /** The block kind whose item this is, or air for an item that places no block. */
    public static Block getBlockFromItem(Item item) {
        for (Block block : BY_ID.values()) {
            // Null and air items never match, so they give air, though the loop still runs over
            // every block.
            if (item != null && item != Items.AIR && Item.getItemFromBlock(block) == item) {
                return block;
            }
        }
        return Blocks.AIR;
    }

    public static Block blockOf(Item item) {
        return getBlockFromItem(item);
    }

    public static Block lookup(Item item) {
        return getBlockFromItem(item);
    }

    public static Block ofItem(Item item) {
        return getBlockFromItem(item);
    }

    public BlockStateContainer getStateContainer() {
        return this.getBlockState();
    }

    public BlockStateContainer getBlockStateContainer() {
        return this.getBlockState();
    }

    public boolean hasBlockEntity() {
        return this.hasTileEntity();
    }

    public final void dropAsItem(World world, BlockPos pos, BlockState state, int fortune) {
        this.dropBlockAsItem(world, pos, state, fortune);
    }

    @Override
    public String toString() {
        return "Block{" + this.translationKey + "}";
    }
}
