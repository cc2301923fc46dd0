/*
 * A fence-style block whose shape follows its neighbours. getActualState probes the four
 * horizontal neighbours through canConnectTo and stores the results in the boolean properties.
 * getConnectionIndex then folds those properties into a 0–15 mask that selects an entry from
 * COLLISION_BOXES or BOUNDING_BOXES. Only the wood type is kept in metadata, so the shape methods
 * recompute the actual state from the world unless told it is already actual. Property names and
 * the translation suffix come from decodeString, which XOR-decodes entries of a table unpacked by
 * the static initializer and caches each result; that initializer must run before the property
 * fields.
 */
package unnamed;

import java.util.List;

import javax.annotation.Nullable;

public class FenceBlock3 extends Block
	{
		/**
		 * Packed strings after the first XOR pass in the static block, one per slot; decodeString
		 * applies the second pass to a slot when it is first requested.
		 */
		private static final String ENCODED_STRINGS[];
		/**
		 * Cache parallel to ENCODED_STRINGS; a null slot means that string has not been decoded
		 * yet.
		 */
		private static final String DECODED_STRINGS[];
		
		// Unpacks the encoded string table; the first block uses key 19, the second key 64.
		static
			{
				// Seven slots shared by both packed blocks, filled in order through count.
				String[] strings = new String[7];
				int count = 0;
				String packed = "";
				int packedLength = "".length();
				// Length of the first part; every later part's length is read from the char just
				// before that part.
				char partLength = 4;
				// Starts at -1 because each pass increments it first, which also steps over the
				// length char that precedes every later part.
				int offset = -1;
				int key = 19;
				boolean secondBlock = false;
				
				while (true)
					{
						offset++;
						String part = packed.substring(offset, offset + partLength);
						char[] chars = part.toCharArray();
						int index = 0;
						
						do
							{
								int mask;
								
								// A position-dependent mask with period 7 is combined with the
								// block key, so equal characters decode differently depending on
								// their position.
								switch (index % 7)
									{
									case 0: mask = 20; break;
									case 1: mask = 108; break;
									case 2: mask = 68; break;
									case 3: mask = 10; break;
									case 4: mask = 65; break;
									case 5: mask = 5; break;
									default: mask = 1; break;
									}
								
								// XOR with key ^ mask; applying the same step twice restores the
								// input.
								chars[index] = (char) (chars[index] ^ (key ^ mask));
								index++;
							}
						while (index < chars.length);
						
						// Interned so equal strings share one instance.
						strings[count++] = new String(chars).intern();
						
						// Moves past the part just read; if data remains, the char there is the
						// next part's length. Example: after a 4-char part at offset 0, offset
						// becomes 4, the char at 4 gives the next length, and the loop's increment
						// starts the next part at 5.
						if ((offset += partLength) < packedLength)
							{
								partLength = packed.charAt(offset);
								continue;
							}
						
						if (secondBlock)
							{
								break;
							}
						
						// Resets every cursor for the second block, which starts with a 5-char
						// part and uses a different key.
						packed = "";
						packedLength = "".length();
						partLength = 5;
						offset = -1;
						key = 64;
						secondBlock = true;
					}
				
				// Assigned only after both blocks are unpacked, so the property initializers below
				// see the full table.
				ENCODED_STRINGS = strings;
				// Same size as ENCODED_STRINGS because both are indexed by the same slot.
				DECODED_STRINGS = new String[7];
			}
		
		/**
		 * The first argument picks the table slot and the second seeds the per-string keys; these
		 * initializers read ENCODED_STRINGS, so they must stay textually after the static block.
		 */
		public static final BooleanProperty NORTH = BooleanProperty.create(decodeString(32646, 5177));
		public static final BooleanProperty EAST = BooleanProperty.create(decodeString(32643, -25713));
		public static final BooleanProperty SOUTH = BooleanProperty.create(decodeString(32645, 29459));
		public static final BooleanProperty WEST = BooleanProperty.create(decodeString(32647, 11974));
		public static final BooleanProperty UP = BooleanProperty.create(decodeString(32644, -433));
		public static final PropertyEnum WOOD_TYPE = PropertyEnum.create(decodeString(32641, -15009), WoodType.class);
		/**
		 * Indexed by the 0–15 mask from getConnectionIndex. Each box is the centre post, widened
		 * to the block edge for each set bit: bit 0 reaches z = 1, bit 1 reaches x = 0, bit 2
		 * reaches z = 0 and bit 3 reaches x = 1. Masks 5 and 10, the two straight runs along one
		 * axis, use a narrower box topped at 0.875.
		 */
		protected static final BoundingBox[] COLLISION_BOXES = new BoundingBox[] { new BoundingBox(0.25D, 0.0D, 0.25D, 0.75D, 1.0D, 0.75D), new BoundingBox(0.25D, 0.0D, 0.25D, 0.75D, 1.0D, 1.0D), new BoundingBox(0.0D, 0.0D, 0.25D, 0.75D, 1.0D, 0.75D), new BoundingBox(0.0D, 0.0D, 0.25D, 0.75D, 1.0D, 1.0D), new BoundingBox(0.25D, 0.0D, 0.0D, 0.75D, 1.0D, 0.75D), new BoundingBox(0.3125D, 0.0D, 0.0D, 0.6875D, 0.875D, 1.0D), new BoundingBox(0.0D, 0.0D, 0.0D, 0.75D, 1.0D, 0.75D), new BoundingBox(0.0D, 0.0D, 0.0D, 0.75D, 1.0D, 1.0D), new BoundingBox(0.25D, 0.0D, 0.25D, 1.0D, 1.0D, 0.75D), new BoundingBox(0.25D, 0.0D, 0.25D, 1.0D, 1.0D, 1.0D), new BoundingBox(0.0D, 0.0D, 0.3125D, 1.0D, 0.875D, 0.6875D), new BoundingBox(0.0D, 0.0D, 0.25D, 1.0D, 1.0D, 1.0D), new BoundingBox(0.25D, 0.0D, 0.0D, 1.0D, 1.0D, 0.75D), new BoundingBox(0.25D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D), new BoundingBox(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 0.75D), new BoundingBox(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D) };
		/**
		 * Same shapes as COLLISION_BOXES at the same index, with the top raised to 1.5, half a
		 * block above the block space.
		 */
		protected static final BoundingBox[] BOUNDING_BOXES = new BoundingBox[] { COLLISION_BOXES[0].setMaxY(1.5D), COLLISION_BOXES[1].setMaxY(1.5D), COLLISION_BOXES[2].setMaxY(1.5D), COLLISION_BOXES[3].setMaxY(1.5D), COLLISION_BOXES[4].setMaxY(1.5D), COLLISION_BOXES[5].setMaxY(1.5D), COLLISION_BOXES[6].setMaxY(1.5D), COLLISION_BOXES[7].setMaxY(1.5D), COLLISION_BOXES[8].setMaxY(1.5D), COLLISION_BOXES[9].setMaxY(1.5D), COLLISION_BOXES[10].setMaxY(1.5D), COLLISION_BOXES[11].setMaxY(1.5D), COLLISION_BOXES[12].setMaxY(1.5D), COLLISION_BOXES[13].setMaxY(1.5D), COLLISION_BOXES[14].setMaxY(1.5D), COLLISION_BOXES[15].setMaxY(1.5D) };
		
		
		public FenceBlock3(Block parBlock)
			{
				// Material, hardness, resistance and sound are all taken from the block passed in.
				super(parBlock.material);
				// Starts with no connections and the default wood type; getActualState fills in
				// connections when queried.
				setDefaultState(blockState.getBaseState().withProperty(NORTH, Boolean.valueOf(false)).withProperty(EAST, Boolean.valueOf(false)).withProperty(SOUTH, Boolean.valueOf(false))
						.withProperty(WEST, Boolean.valueOf(false)).withProperty(UP, Boolean.valueOf(false)).withProperty(WOOD_TYPE, WoodType.DEFAULT));
				setHardness(parBlock.hardness); // hardness
				// One third of the source block's resistance, so a source value of 30 gives 10.
				setResistance(parBlock.resistance / 3.0F); // resistance
				setSoundType(parBlock.soundType);
				setCreativeTab(CreativeTabs.DECORATIONS);
			}
		
		@Override
		public BoundingBox getCollisionBox(BlockState unextendedBlockState, BlockAccess unextendedWorld, BlockPos unextendedPos)
			{
				// The stored state carries only the wood type, so connections are recomputed from
				// the world before indexing.
				unextendedBlockState = getActualState(unextendedBlockState, unextendedWorld, unextendedPos);
				// Returns the 1.0-high shape for the current connection mask.
				return COLLISION_BOXES[getConnectionIndex(unextendedBlockState)];
			}
		
		@Override
		public void addCollisionBoxToList(BlockState unextendedBlockState, World unextendedWorld, BlockPos unextendedPos, BoundingBox unextendedEntityBox, List unextendedCollidingBoxes, @Nullable Entity4 unextendedEntityIn, boolean isActualState)
			{
				// Callers that already hold the actual state pass true to skip the four neighbour
				// probes.
				if (!isActualState) {
					unextendedBlockState = getActualState(unextendedBlockState, unextendedWorld, unextendedPos);
				}
				
				// Uses the 1.5-high shape, not the 1.0-high one that getCollisionBox returns.
				addCollisionBoxToList(unextendedPos, unextendedEntityBox, unextendedCollidingBoxes, BOUNDING_BOXES[getConnectionIndex(unextendedBlockState)]);
			}
		
		@Override
		@Nullable
		public BoundingBox getBoundingBox(BlockState unextendedBlockState, BlockAccess unextendedBlockAccess, BlockPos unextendedPos)
			{
				// Also returns the 1.5-high shape, matching what addCollisionBoxToList adds.
				unextendedBlockState = getActualState(unextendedBlockState, unextendedBlockAccess, unextendedPos);
				return BOUNDING_BOXES[getConnectionIndex(unextendedBlockState)];
			}
		
		
		/**
		 * Returns a bit mask (0-15) of the connected horizontal sides, one bit per horizontal index.
		 */
		private static int getConnectionIndex(BlockState state)
			{
				// Each connected side adds one bit, so the result fits the 16-entry box arrays as
				// long as horizontal indices are 0–3.
				int i = 0;
				
				// EAST holds the northern neighbour's result (see getActualState), so it sets the
				// Direction.NORTH bit; the other checks keep the same one-step offset. Example:
				// EAST and WEST true combine the NORTH and SOUTH bits.
				if (((Boolean)state.getValue(EAST)).booleanValue()) {
					i |= 1 << Direction.NORTH.getHorizontalIndex();
				}
				
				if (((Boolean)state.getValue(SOUTH)).booleanValue()) {
					i |= 1 << Direction.EAST.getHorizontalIndex();
				}
				
				if (((Boolean)state.getValue(WEST)).booleanValue()) {
					i |= 1 << Direction.SOUTH.getHorizontalIndex();
				}
				
				// UP holds the western neighbour's result; the post flag stored in NORTH takes no
				// part in the mask.
				if (((Boolean)state.getValue(UP)).booleanValue()) {
					i |= 1 << Direction.WEST.getHorizontalIndex();
				}
				
				return i;
			}
		
		
		@Override
		public String getLocalizedName()
			{
				// The key joins the unlocalized name, the default wood type's unlocalized name and
				// a decoded suffix; the wood type of the actual state is not used, and the empty
				// literal adds nothing.
				return Formatting.translate(getUnlocalizedName() + "" + WoodType.DEFAULT.getUnlocalizedName() + decodeString(32640, 12343));
			}
		
		@Override
		public boolean isFullCube(BlockState state)
			{
				return false;
			}
		
		@Override
		public boolean isPassable(BlockAccess unextendedParIBlockAccess, BlockPos unextendedPos)
			{
				return false;
			}
		
		@Override
		public boolean isOpaqueCube(BlockState unextendedState)
			{
				return false;
			}
		
		
		/**
		 * Checks whether the block at the given position can be attached to from the given side.
		 */
		private boolean canConnectTo(BlockAccess unextendedWorld, BlockPos unextendedPos, Direction unextendedFacing)
			{
				// Reads the neighbour and the shape of its face that points back toward this
				// block.
				BlockState iblockstate = unextendedWorld.getBlockState(unextendedPos);
				Block block = iblockstate.getBlock();
				BlockFaceShape blockfaceshape = iblockstate.getBlockFaceShape(unextendedWorld, unextendedPos, unextendedFacing);
				// A thick middle pole always connects; a thin middle pole connects only when the
				// neighbour is a BlockFenceGate.
				boolean flag = blockfaceshape == BlockFaceShape.MIDDLE_POLE_THICK || (blockfaceshape == BlockFaceShape.MIDDLE_POLE && block instanceof BlockFenceGate);
				// Parsed as (!excluded && SOLID) || flag, so an excluded block with a solid face
				// does not connect, while a pole shape still does.
				return !isFenceBlock(block) && blockfaceshape == BlockFaceShape.SOLID || flag;
			}
		
		
		/**
		 * Determines if the passed in block is excluded from attaching through a solid face.
		 */
		protected static boolean isFenceBlock(Block problemChild)
			{
				// True for blocks covered by the piston-attachment exception, and for the barrier,
				// melon, pumpkin and lit pumpkin; canConnectTo uses it to refuse solid-face
				// attachment.
				return Block.isExceptBlockForAttachWithPiston(problemChild) || problemChild == Blocks.BARRIER || problemChild == Blocks.MELON_BLOCK ||
						problemChild == Blocks.PUMPKIN || problemChild == Blocks.LIT_PUMPKIN;
			}
		
		
		@Override
		public void getSubBlocks(CreativeTabs itemIn, NodeArray list)
			{
				// One creative-tab stack per wood type, using the type's metadata as the item
				// damage value.
				for (WoodType woodData : WoodType.values()) {
					list.add(new ItemStack(this, 1, woodData.getMetadata()));
				}
			}
		
		
		@Override
		public int getMetaFromState(BlockState unextended)
			{
				// Only the wood type survives into metadata; connections are rebuilt by
				// getActualState.
				return ((WoodType)unextended.getValue(WOOD_TYPE)).getMetadata();
			}
		
		@Override
		public boolean canConnectToSide(BlockState state, BlockAccess world, BlockPos pos, Direction side)
			{
				// Every side but DOWN accepts connections; DOWN uses the parent rule.
				return side == Direction.DOWN ? super.canConnectToSide(state, world, pos, side) : true;
			}
		
		
		@Override
		public BlockState getStateFromMeta(int meta)
			{
				// Connection properties come back false here and are recomputed on demand; how an
				// unknown meta maps is decided by WoodType.byMetadata.
				return getDefaultState().withProperty(WOOD_TYPE, WoodType.byMetadata(meta));
			}
		
		@Override
		public int getMetaFromBlockState(BlockState unextendedState)
			{
				// Same mapping as getMetaFromState.
				return ((WoodType)unextendedState.getValue(WOOD_TYPE)).getMetadata();
			}
		
		@Override
		public BlockState getActualState(BlockState unextendedState, BlockAccess unextendedWorld, BlockPos unextendedPos)
			{
				// Each probe passes the neighbour's side that faces back toward this block; for
				// example, the northern neighbour is asked about its SOUTH face.
				boolean flag = canConnectTo(unextendedWorld, unextendedPos.north(), Direction.SOUTH);
				boolean flag1 = canConnectTo(unextendedWorld, unextendedPos.east(), Direction.WEST);
				boolean flag2 = canConnectTo(unextendedWorld, unextendedPos.south(), Direction.NORTH);
				boolean flag3 = canConnectTo(unextendedWorld, unextendedPos.west(), Direction.EAST);
				// straight run along one axis with nothing on the other
				boolean flag4 = flag && !flag1 && flag2 && !flag3 || !flag && flag1 && !flag2 && flag3;
				// Values land one property over from their names: EAST gets north, SOUTH gets
				// east, WEST gets south, UP gets west, and NORTH holds the post flag. The post
				// flag is false only on a straight run with air above: north and south connected,
				// east and west not, and air above give false, while a corner gives true.
				return unextendedState.withProperty(NORTH, Boolean.valueOf(!flag4 || !unextendedWorld.isAirBlock(unextendedPos.up()))).withProperty(EAST, Boolean.valueOf(flag))
						.withProperty(SOUTH, Boolean.valueOf(flag1)).withProperty(WEST, Boolean.valueOf(flag2)).withProperty(UP, Boolean.valueOf(flag3));
			}
		
		@Override
		protected BlockStateContainer createBlockState()
			{
				// Lists all six properties; setDefaultState and getActualState can only set
				// properties declared here.
				return new BlockStateContainer(this, new Property2[] { NORTH, EAST, SOUTH, UP, WEST, WOOD_TYPE });
			}
		
		@Override
		public BlockFaceShape getConnectionType(BlockAccess unextendedParIBlockAccess, BlockState unextendedState, BlockPos unextendedPos, Direction unextendedSide)
			{
				// Horizontal faces report a thick middle pole, which canConnectTo accepts, so two
				// of these blocks side by side connect; top and bottom report CENTER_BIG.
				return unextendedSide != Direction.UP && unextendedSide != Direction.DOWN ? BlockFaceShape.MIDDLE_POLE_THICK : BlockFaceShape.CENTER_BIG;
			}
		

		private static String decodeString(int parCharValue, int parSeed)
			{
				// The first argument XORed with a constant and masked to 16 bits gives the slot; a
				// slot outside 0–6 throws ArrayIndexOutOfBoundsException. Decoding runs only on
				// the first request for a slot.
				if (DECODED_STRINGS[(parCharValue ^ 0x7f85) & 0xffff] == null)
					{
						char[] chars = ENCODED_STRINGS[(parCharValue ^ 0x7f85) & 0xffff].toCharArray();
						int tableKey;
						int baseKey;
						
						// The low byte of the first encoded char picks a base key from a 256-entry
						// table; the default branch covers 0xff.
						switch (chars[0] & 0xff)
							{
							case 0x0:  tableKey = 82; break; case 0x1:  tableKey = 217; break; case 0x2:  tableKey = 77; break;
							case 0x3:  tableKey = 214; break; case 0x4:  tableKey = 129; break; case 0x5:  tableKey = 235; break;
							case 0x6:  tableKey = 21; break; case 0x7:  tableKey = 80; break; case 0x8:  tableKey = 9; break;
							case 0x9:  tableKey = 95; break; case 0xa:  tableKey = 242; break; case 0xb:  tableKey = 239; break;
							case 0xc:  tableKey = 18; break; case 0xd:  tableKey = 203; break; case 0xe:  tableKey = 53; break;
							case 0xf:  tableKey = 68; break; case 0x10:  tableKey = 215; break; case 0x11:  tableKey = 3; break;
							case 0x12:  tableKey = 61; break; case 0x13:  tableKey = 162; break; case 0x14:  tableKey = 187; break;
							case 0x15:  tableKey = 232; break; case 0x16:  tableKey = 188; break; case 0x17:  tableKey = 71; break;
							case 0x18:  tableKey = 154; break; case 0x19:  tableKey = 0; break; case 0x1a:  tableKey = 52; break;
							case 0x1b:  tableKey = 20; break; case 0x1c:  tableKey = 59; break; case 0x1d:  tableKey = 226; break;
							case 0x1e:  tableKey = 208; break; case 0x1f:  tableKey = 57; break; case 0x20:  tableKey = 222; break;
							case 0x21:  tableKey = 142; break; case 0x22:  tableKey = 175; break; case 0x23:  tableKey = 131; break;
							case 0x24:  tableKey = 244; break; case 0x25:  tableKey = 64; break; case 0x26:  tableKey = 158; break;
							case 0x27:  tableKey = 156; break; case 0x28:  tableKey = 6; break; case 0x29:  tableKey = 62; break;
							case 0x2a:  tableKey = 227; break; case 0x2b:  tableKey = 233; break; case 0x2c:  tableKey = 87; break;
							case 0x2d:  tableKey = 25; break; case 0x2e:  tableKey = 211; break; case 0x2f:  tableKey = 248; break;
							case 0x30:  tableKey = 118; break; case 0x31:  tableKey = 167; break; case 0x32:  tableKey = 169; break;
							case 0x33:  tableKey = 2; break; case 0x34:  tableKey = 33; break; case 0x35:  tableKey = 84; break;
							case 0x36:  tableKey = 45; break; case 0x37:  tableKey = 31; break; case 0x38:  tableKey = 108; break;
							case 0x39:  tableKey = 28; break; case 0x3a:  tableKey = 27; break; case 0x3b:  tableKey = 78; break;
							case 0x3c:  tableKey = 109; break; case 0x3d:  tableKey = 234; break; case 0x3e:  tableKey = 241; break;
							case 0x3f:  tableKey = 105; break; case 0x40:  tableKey = 30; break; case 0x41:  tableKey = 29; break;
							case 0x42:  tableKey = 173; break; case 0x43:  tableKey = 106; break; case 0x44:  tableKey = 192; break;
							case 0x45:  tableKey = 253; break; case 0x46:  tableKey = 120; break; case 0x47:  tableKey = 196; break;
							case 0x48:  tableKey = 49; break; case 0x49:  tableKey = 231; break; case 0x4a:  tableKey = 136; break;
							case 0x4b:  tableKey = 42; break; case 0x4c:  tableKey = 91; break; case 0x4d:  tableKey = 134; break;
							case 0x4e:  tableKey = 145; break; case 0x4f:  tableKey = 1; break; case 0x50:  tableKey = 124; break;
							case 0x51:  tableKey = 113; break; case 0x52:  tableKey = 147; break; case 0x53:  tableKey = 15; break;
							case 0x54:  tableKey = 23; break; case 0x55:  tableKey = 126; break; case 0x56:  tableKey = 130; break;
							case 0x57:  tableKey = 225; break; case 0x58:  tableKey = 69; break; case 0x59:  tableKey = 191; break;
							case 0x5a:  tableKey = 44; break; case 0x5b:  tableKey = 199; break; case 0x5c:  tableKey = 112; break;
							case 0x5d:  tableKey = 38; break; case 0x5e:  tableKey = 127; break; case 0x5f:  tableKey = 186; break;
							case 0x60:  tableKey = 166; break; case 0x61:  tableKey = 58; break; case 0x62:  tableKey = 94; break;
							case 0x63:  tableKey = 63; break; case 0x64:  tableKey = 144; break; case 0x65:  tableKey = 135; break;
							case 0x66:  tableKey = 125; break; case 0x67:  tableKey = 11; break; case 0x68:  tableKey = 184; break;
							case 0x69:  tableKey = 155; break; case 0x6a:  tableKey = 26; break; case 0x6b:  tableKey = 160; break;
							case 0x6c:  tableKey = 75; break; case 0x6d:  tableKey = 177; break; case 0x6e:  tableKey = 103; break;
							case 0x6f:  tableKey = 210; break; case 0x70:  tableKey = 97; break; case 0x71:  tableKey = 204; break;
							case 0x72:  tableKey = 164; break; case 0x73:  tableKey = 92; break; case 0x74:  tableKey = 56; break;
							case 0x75:  tableKey = 240; break; case 0x76:  tableKey = 221; break; case 0x77:  tableKey = 107; break;
							case 0x78:  tableKey = 54; break; case 0x79:  tableKey = 254; break; case 0x7a:  tableKey = 189; break;
							case 0x7b:  tableKey = 8; break; case 0x7c:  tableKey = 153; break; case 0x7d:  tableKey = 140; break;
							case 0x7e:  tableKey = 12; break; case 0x7f:  tableKey = 193; break; case 0x80:  tableKey = 207; break;
							case 0x81:  tableKey = 223; break; case 0x82:  tableKey = 14; break; case 0x83:  tableKey = 213; break;
							case 0x84:  tableKey = 123; break; case 0x85:  tableKey = 72; break; case 0x86:  tableKey = 5; break;
							case 0x87:  tableKey = 19; break; case 0x88:  tableKey = 101; break; case 0x89:  tableKey = 73; break;
							case 0x8a:  tableKey = 205; break; case 0x8b:  tableKey = 150; break; case 0x8c:  tableKey = 55; break;
							case 0x8d:  tableKey = 200; break; case 0x8e:  tableKey = 98; break; case 0x8f:  tableKey = 90; break;
							case 0x90:  tableKey = 4; break; case 0x91:  tableKey = 66; break; case 0x92:  tableKey = 43; break;
							case 0x93:  tableKey = 60; break; case 0x94:  tableKey = 163; break; case 0x95:  tableKey = 202; break;
							case 0x96:  tableKey = 93; break; case 0x97:  tableKey = 128; break; case 0x98:  tableKey = 40; break;
							case 0x99:  tableKey = 212; break; case 0x9a:  tableKey = 237; break; case 0x9b:  tableKey = 133; break;
							case 0x9c:  tableKey = 47; break; case 0x9d:  tableKey = 218; break; case 0x9e:  tableKey = 70; break;
							case 0x9f:  tableKey = 99; break; case 0xa0:  tableKey = 39; break; case 0xa1:  tableKey = 104; break;
							case 0xa2:  tableKey = 137; break; case 0xa3:  tableKey = 195; break; case 0xa4:  tableKey = 255; break;
							case 0xa5:  tableKey = 41; break; case 0xa6:  tableKey = 181; break; case 0xa7:  tableKey = 121; break;
							case 0xa8:  tableKey = 32; break; case 0xa9:  tableKey = 148; break; case 0xaa:  tableKey = 146; break;
							case 0xab:  tableKey = 16; break; case 0xac:  tableKey = 220; break; case 0xad:  tableKey = 182; break;
							case 0xae:  tableKey = 86; break; case 0xaf:  tableKey = 35; break; case 0xb0:  tableKey = 110; break;
							case 0xb1:  tableKey = 180; break; case 0xb2:  tableKey = 178; break; case 0xb3:  tableKey = 115; break;
							case 0xb4:  tableKey = 79; break; case 0xb5:  tableKey = 219; break; case 0xb6:  tableKey = 139; break;
							case 0xb7:  tableKey = 67; break; case 0xb8:  tableKey = 170; break; case 0xb9:  tableKey = 17; break;
							case 0xba:  tableKey = 143; break; case 0xbb:  tableKey = 252; break; case 0xbc:  tableKey = 117; break;
							case 0xbd:  tableKey = 50; break; case 0xbe:  tableKey = 132; break; case 0xbf:  tableKey = 22; break;
							case 0xc0:  tableKey = 83; break; case 0xc1:  tableKey = 13; break; case 0xc2:  tableKey = 149; break;
							case 0xc3:  tableKey = 176; break; case 0xc4:  tableKey = 102; break; case 0xc5:  tableKey = 88; break;
							case 0xc6:  tableKey = 24; break; case 0xc7:  tableKey = 209; break; case 0xc8:  tableKey = 228; break;
							case 0xc9:  tableKey = 141; break; case 0xca:  tableKey = 157; break; case 0xcb:  tableKey = 190; break;
							case 0xcc:  tableKey = 165; break; case 0xcd:  tableKey = 111; break; case 0xce:  tableKey = 174; break;
							case 0xcf:  tableKey = 138; break; case 0xd0:  tableKey = 96; break; case 0xd1:  tableKey = 236; break;
							case 0xd2:  tableKey = 51; break; case 0xd3:  tableKey = 206; break; case 0xd4:  tableKey = 7; break;
							case 0xd5:  tableKey = 114; break; case 0xd6:  tableKey = 119; break; case 0xd7:  tableKey = 198; break;
							case 0xd8:  tableKey = 151; break; case 0xd9:  tableKey = 216; break; case 0xda:  tableKey = 246; break;
							case 0xdb:  tableKey = 250; break; case 0xdc:  tableKey = 247; break; case 0xdd:  tableKey = 201; break;
							case 0xde:  tableKey = 238; break; case 0xdf:  tableKey = 172; break; case 0xe0:  tableKey = 194; break;
							case 0xe1:  tableKey = 89; break; case 0xe2:  tableKey = 183; break; case 0xe3:  tableKey = 159; break;
							case 0xe4:  tableKey = 85; break; case 0xe5:  tableKey = 229; break; case 0xe6:  tableKey = 76; break;
							case 0xe7:  tableKey = 171; break; case 0xe8:  tableKey = 249; break; case 0xe9:  tableKey = 65; break;
							case 0xea:  tableKey = 36; break; case 0xeb:  tableKey = 10; break; case 0xec:  tableKey = 245; break;
							case 0xed:  tableKey = 224; break; case 0xee:  tableKey = 179; break; case 0xef:  tableKey = 74; break;
							case 0xf0:  tableKey = 243; break; case 0xf1:  tableKey = 46; break; case 0xf2:  tableKey = 48; break;
							case 0xf3:  tableKey = 168; break; case 0xf4:  tableKey = 37; break; case 0xf5:  tableKey = 122; break;
							case 0xf6:  tableKey = 251; break; case 0xf7:  tableKey = 230; break; case 0xf8:  tableKey = 116; break;
							case 0xf9:  tableKey = 34; break; case 0xfa:  tableKey = 161; break; case 0xfb:  tableKey = 81; break;
							case 0xfc:  tableKey = 100; break; case 0xfd:  tableKey = 152; break; case 0xfe:  tableKey = 185; break;
							default: tableKey = 197; break;
							}
						
						baseKey = tableKey;
						// Even positions start from the seed's low byte minus the base key,
						// wrapped into 0–255; for example, a low byte of 10 and a base key of 200
						// give -190, which becomes 66.
						int evenKey = (parSeed & 255) - baseKey;
						
						if (evenKey < 0)
							{
								evenKey += 256;
							}
						
						// Odd positions start from bits 8–15 of the seed, reduced the same way.
						int oddKey = ((parSeed & 65535) >>> 8) - baseKey;
						
						if (oddKey < 0)
							{
								oddKey += 256;
							}
						
						for (int index = 0; index < chars.length; ++index)
							{
								// Even and odd positions run separate key streams.
								if (index % 2 == 0)
									{
										chars[index] ^= evenKey;
										// After each char the key rotates right by 3 within 8 bits
										// and is mixed with the decoded char's low byte, so each
										// output depends on every earlier char of the same parity;
										// for example, a key of 0x01 rotates to 0x20.
										evenKey = (evenKey >>> 3 | evenKey << 5) & 255;
										evenKey ^= chars[index] & 255;
									}
								else
									{
										chars[index] ^= oddKey;
										oddKey = (oddKey >>> 3 | oddKey << 5) & 255;
										oddKey ^= chars[index] & 255;
									}
							}
						
						// Interned and cached, so later calls for this slot skip decoding and
						// return the same instance.
						DECODED_STRINGS[(parCharValue ^ 0x7f85) & 0xffff] = (new String(chars)).intern();
					}
				
				return DECODED_STRINGS[(parCharValue ^ 0x7f85) & 0xffff];
			}
	}
