/*
 * Defines a fence block whose four side connections are not stored but worked out from
 * neighbouring blocks each time they are needed. getActualState asks canConnectTo about each
 * horizontal neighbour, and both the collision path and the outline path build on that result.
 * Collision uses a centre post plus one 1.5-high arm per connected side, while the outline picks
 * one of sixteen prebuilt 1.0-high boxes via a four-bit index. Rotation and mirroring permute the
 * four flags, and the sides report a pole shape so that matching fences link to each other.
 */
package unnamed;

import java.util.List;

import javax.annotation.Nullable;

public class FenceBlock extends Block{
	public static final BooleanProperty north;
	public static final BooleanProperty east;
	public static final BooleanProperty south;
	public static final BooleanProperty west;
	/**
	 * Indexed by getShapeIndex: bit 0 stretches the box to z=1, bit 1 to x=0, bit 2 to z=0 and bit
	 * 3 to x=1; for example index 5 (bits 0 and 2) gives x 0.375 to 0.625 and z 0 to 1.
	 */
	protected static final BoundingBox[] boundingBoxes;
	/**
	 * These collision boxes reach 1.5 high, above the 1.0-high outline boxes, and each arm covers
	 * only its own side of the post.
	 */
	public static final BoundingBox postBox;
	public static final BoundingBox southBox;
	public static final BoundingBox westBox;
	public static final BoundingBox northBox;
	public static final BoundingBox eastBox;

	static {
		final String[] names = new String[4];
		// The first call fills the array from index 0, and the second continues at the returned
		// count, so both tables share one array.
		final int count = decodeStrings("", 119, names, 0);
		decodeStrings("", 23, names, count);
		north = BooleanProperty.create(names[1]);
		east = BooleanProperty.create(names[2]);
		south = BooleanProperty.create(names[3]);
		west = BooleanProperty.create(names[0]);
		boundingBoxes = new BoundingBox[]{new BoundingBox(0.375, 0.0, 0.375, 0.625, 1.0, 0.625),
				new BoundingBox(0.375, 0.0, 0.375, 0.625, 1.0, 1.0),
				new BoundingBox(0.0, 0.0, 0.375, 0.625, 1.0, 0.625),
				new BoundingBox(0.0, 0.0, 0.375, 0.625, 1.0, 1.0),
				new BoundingBox(0.375, 0.0, 0.0, 0.625, 1.0, 0.625),
				new BoundingBox(0.375, 0.0, 0.0, 0.625, 1.0, 1.0),
				new BoundingBox(0.0, 0.0, 0.0, 0.625, 1.0, 0.625),
				new BoundingBox(0.0, 0.0, 0.0, 0.625, 1.0, 1.0),
				new BoundingBox(0.375, 0.0, 0.375, 1.0, 1.0, 0.625),
				new BoundingBox(0.375, 0.0, 0.375, 1.0, 1.0, 1.0),
				new BoundingBox(0.0, 0.0, 0.375, 1.0, 1.0, 0.625),
				new BoundingBox(0.0, 0.0, 0.375, 1.0, 1.0, 1.0),
				new BoundingBox(0.375, 0.0, 0.0, 1.0, 1.0, 0.625),
				new BoundingBox(0.375, 0.0, 0.0, 1.0, 1.0, 1.0),
				new BoundingBox(0.0, 0.0, 0.0, 1.0, 1.0, 0.625),
				new BoundingBox(0.0, 0.0, 0.0, 1.0, 1.0, 1.0)};
		postBox = new BoundingBox(0.375, 0.0, 0.375, 0.625, 1.5, 0.625);
		southBox = new BoundingBox(0.375, 0.0, 0.625, 0.625, 1.5, 1.0);
		westBox = new BoundingBox(0.0, 0.0, 0.375, 0.375, 1.5, 0.625);
		northBox = new BoundingBox(0.375, 0.0, 0.0, 0.625, 1.5, 0.375);
		eastBox = new BoundingBox(0.625, 0.0, 0.375, 1.0, 1.5, 0.625);
	}

	// Decodes a packed string table into out, starting at index; returns the next free index.
	private static int decodeStrings(final String data, final int key, final String[] out, int index){
		final int length = data.length();
		int chunkLength = 4;
		int offset = -1;
		while(true){
			offset++;
			// The first chunk is a fixed four characters long; each later chunk takes its length
			// from the single character just before it.
			final char[] chars = data.substring(offset, offset + chunkLength).toCharArray();
			int i = 0;
			do{
				int mask;
				switch(i % 7){
					case 0:
						mask = 126;
						break;
					case 1:
						mask = 44;
						break;
					case 2:
						mask = 105;
						break;
					case 3:
						mask = 8;
						break;
					case 4:
						mask = 78;
						break;
					case 5:
						mask = 119;
						break;
					default:
						mask = 80;
						break;
				}
				// Each character is XORed with the key combined with a mask that cycles through
				// seven values by position within the chunk.
				chars[i] = (char)(chars[i] ^ (key ^ mask));
				i++;
			}while(i < chars.length);
			out[index++] = new String(chars).intern();
			offset += chunkLength;
			if(offset >= length){
				return index;
			}
			chunkLength = data.charAt(offset);
		}
	}

	public FenceBlock(final BlockBehavior behavior, final ColorPalette palette){
		super(behavior,palette);
		// Every connection flag starts false; the real values are filled in only by
		// getActualState.
		this.setDefaultState(this.blockState.getBaseState().withProperty(FenceBlock.north,Boolean.valueOf(false)).withProperty(FenceBlock.east,Boolean.valueOf(false)).withProperty(FenceBlock.south,Boolean.valueOf(false)).withProperty(FenceBlock.west,Boolean.valueOf(false)));
		this.setCreativeTab(CreativeTabs.decorations);
	}

	@Override
	public void addCollisionBoxToList(BlockState state, final World world, final BlockPos2 pos, final BoundingBox entityBox, final List boxes, @Nullable final Entity2 entity, final boolean isActualState){
		// A stored state has all flags false (getMetaFromState keeps nothing), so connections must
		// be worked out before they are tested.
		if(!isActualState){
			state = state.getActualState(world,pos);
		}
		// The post is added whether or not any side connects, so a fence with no neighbours still
		// blocks movement.
		addCollisionBox(pos,entityBox,boxes,FenceBlock.postBox);
		if(state.getValue(FenceBlock.north)){
			addCollisionBox(pos,entityBox,boxes,FenceBlock.northBox);
		}
		if(state.getValue(FenceBlock.east)){
			addCollisionBox(pos,entityBox,boxes,FenceBlock.eastBox);
		}
		if(state.getValue(FenceBlock.south)){
			addCollisionBox(pos,entityBox,boxes,FenceBlock.southBox);
		}
		if(state.getValue(FenceBlock.west)){
			addCollisionBox(pos,entityBox,boxes,FenceBlock.westBox);
		}
	}
	@Override
	public BoundingBox getBoundingBox(BlockState state, ItemInventory world, BlockPos2 pos){
		// Connections are recomputed here so the outline follows current neighbours rather than
		// the stored default.
		state = this.getActualState(state,world,pos);
		return FenceBlock.boundingBoxes[getShapeIndex(state)];
	}
	// One bit per connected side, keyed by the side's horizontal index.
	private static int getShapeIndex(BlockState state){
		int index = 0;
		if(state.getValue(FenceBlock.north).booleanValue()){
			index |= 1 << Direction2.NORTH.getHorizontalIndex();
		}
		if(state.getValue(FenceBlock.east).booleanValue()){
			index |= 1 << Direction2.EAST.getHorizontalIndex();
		}
		if(state.getValue(FenceBlock.south).booleanValue()){
			index |= 1 << Direction2.SOUTH.getHorizontalIndex();
		}
		if(state.getValue(FenceBlock.west).booleanValue()){
			index |= 1 << Direction2.WEST.getHorizontalIndex();
		}
		return index;
	}
	@Override
	public boolean isOpaqueCube(final BlockState state){
		return false;
	}
	@Override
	public boolean isFullCube(final BlockState state){
		return false;
	}
	@Override
	public boolean isPassable(final ItemInventory world, final BlockPos2 pos){
		return false;
	}
	public boolean canConnectTo(final ItemInventory world, final BlockPos2 pos, final Direction2 facing){
		final BlockState state = world.getSlot(pos);
		final BlockFaceShape shape = state.getBlockFaceShape(world,pos,facing);
		final Block block = state.getBlock();
		// A pole-shaped face links only to a block with the same material field as this one or to
		// a fence gate; since fences report MIDDLE_POLE on their sides, matching fences join.
		final boolean pole = shape == BlockFaceShape.MIDDLE_POLE && (state.getMaterial() == material || block instanceof BlockFenceGate);
		// && binds tighter than ||, so the excluded-block check applies only to solid faces and
		// never to the pole branch.
		return !isExcludedBlock(block) && shape == BlockFaceShape.SOLID || pole;
	}
	protected static boolean isExcludedBlock(final Block block){
		return Block.isExceptBlockForAttachWithPiston(block) || block == Blocks.barrier || block == Blocks.melonBlock || block == Blocks.pumpkin || block == Blocks.litPumpkin;
	}
	@Override
	public boolean shouldSideBeRendered(final BlockState state, final ItemInventory world, final BlockPos2 pos, final Direction2 side){
		return true;
	}
	@Override
	public boolean onBlockActivated(final World world, final BlockPos2 pos, final BlockState state, final EntityPlayer player, final EnumHand hand, final Direction2 side, final float hitX, final float hitY, final float hitZ){
		if(!world.isRemote){
			// The server side hands the click to the lead logic, and its result decides whether
			// the click is consumed.
			return LeadItem.attachToFence(player,world,pos);
		}
		final ItemStack stack = player.getHeldItem(hand);
		// The client only predicts the outcome: it reports success when the hand holds a lead or
		// is empty.
		return stack.getItem() == Items.lead || stack.isEmpty();
	}
	@Override
	public int getMetaFromState(final BlockState state){
		// No connection data is kept in metadata, because getActualState rebuilds it from the
		// world.
		return 0;
	}
	@Override
	public BlockState getActualState(final BlockState state, final ItemInventory world, final BlockPos2 pos){
		// Each neighbour is asked about the face that points back toward this fence, for example
		// the northern block's south face.
		return state.withProperty(FenceBlock.north,Boolean.valueOf(this.canConnectTo(world, pos.north(),Direction2.SOUTH))).withProperty(FenceBlock.east,Boolean.valueOf(this.canConnectTo(world, pos.east(),Direction2.WEST))).withProperty(FenceBlock.south,Boolean.valueOf(this.canConnectTo(world, pos.south(),Direction2.NORTH))).withProperty(FenceBlock.west,Boolean.valueOf(this.canConnectTo(world, pos.west(),Direction2.EAST)));
	}
	@Override
	public BlockState withRotation(final BlockState state, final Rotation rot){
		// Case numbers come from the rotation map. Case 1 swaps opposite sides, while cases 2 and
		// 3 shift every flag one side along in opposite senses; any other case leaves the state
		// unchanged.
		switch(SwitchMode.rotationMap[rot.ordinal()]){
			case 1:{
				return state.withProperty(FenceBlock.north,state.getValue(FenceBlock.south)).withProperty(FenceBlock.east,state.getValue(FenceBlock.west)).withProperty(FenceBlock.south,state.getValue(FenceBlock.north)).withProperty(FenceBlock.west,state.getValue(FenceBlock.east));
			}
			case 2:{
				return state.withProperty(FenceBlock.north,state.getValue(FenceBlock.east)).withProperty(FenceBlock.east,state.getValue(FenceBlock.south)).withProperty(FenceBlock.south,state.getValue(FenceBlock.west)).withProperty(FenceBlock.west,state.getValue(FenceBlock.north));
			}
			case 3:{
				return state.withProperty(FenceBlock.north,state.getValue(FenceBlock.west)).withProperty(FenceBlock.east,state.getValue(FenceBlock.north)).withProperty(FenceBlock.south,state.getValue(FenceBlock.east)).withProperty(FenceBlock.west,state.getValue(FenceBlock.south));
			}
			default:{
				return state;
			}
		}
	}
	@Override
	public BlockState withMirror(final BlockState state, final Mirror mirror){
		// Case 1 swaps north and south and case 2 swaps east and west; other cases defer to the
		// parent.
		switch(SwitchMode.typeMap[mirror.ordinal()]){
			case 1:{
				return state.withProperty(FenceBlock.north,state.getValue(FenceBlock.south)).withProperty(FenceBlock.south,state.getValue(FenceBlock.north));
			}
			case 2:{
				return state.withProperty(FenceBlock.east,state.getValue(FenceBlock.west)).withProperty(FenceBlock.west,state.getValue(FenceBlock.east));
			}
			default:{
				return super.withMirror(state,mirror);
			}
		}
	}
	@Override
	protected BlockStateContainer createBlockState(){
		// All four flags must be registered here, or the withProperty calls in the constructor and
		// in getActualState would have no property to set.
		return new BlockStateContainer(this, new NameLookup[]{FenceBlock.north, FenceBlock.east, FenceBlock.west, FenceBlock.south});
	}
	@Override
	public BlockFaceShape getBlockFaceShape(final ItemInventory world, final BlockState state, final BlockPos2 pos, final Direction2 face){
		// Only the four horizontal faces count as poles; the top and bottom report CENTER, which
		// canConnectTo accepts neither as solid nor as a pole.
		if(face != Direction2.UP && face != Direction2.DOWN){
			return BlockFaceShape.MIDDLE_POLE;
		}
		return BlockFaceShape.CENTER;
	}
}
