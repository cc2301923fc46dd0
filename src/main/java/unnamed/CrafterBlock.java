/*
 * Defines a placeable, directional block whose per-position data and inventory live in a
 * RenderLayerHolder tile entity created for each placement. The block keeps one direction
 * property, set from the clicked face on placement, stored as metadata and turned by rotation and
 * mirroring. Right-clicking on the server opens the tile entity's inventory, and breaking the
 * block writes the tile entity's NBT into a dropped item that the tooltip code later reads back.
 * Several branches depend on Flags.primaryFlag or Flags.secondaryFlag. Text keys come from
 * decodeString, which the static initializer prepares and which caches each result.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import javax.annotation.Nullable;

import unnamed.RenderLayerHolder.Facing;

public class CrafterBlock extends AbstractBlockBase
{
	/**
	 * The block's only state property, a Direction2; it is created last in the static initializer
	 * because its name comes from decodeString, which needs encodedStrings and cache to exist
	 * first.
	 */
	public static final NamedEnumLookup<Direction2> property;
	/**
	 * Variant passed to every tile entity this block creates; kindOfBlock and toBlockType read it
	 * to map between blocks and kinds.
	 */
	private final BlockKind kind;
	/**
	 * Seven strings built by the static initializer; decodeString reads them by index and never
	 * writes to them.
	 */
	private static final String[] encodedStrings;
	/**
	 * Lazy per-index results of decodeString, the same size as encodedStrings, so each index is
	 * decoded at most once.
	 */
	private static final String[] cache;
	
	static {
		// Slots 0 to 6 receive the strings in the order they are produced; count is the next free
		// slot.
		final String[] decoded = new String[7];
		int count = 0;
		String data = "";
		int dataLength = data.length();
		int segmentLength = 9;
		int offset = -1;
		int xorKey = 75;
		boolean lastBlock = false;
		while (true) {
			offset++;
			// A segment starts one char after offset, because offset begins at -1 and the loop
			// increments it before reading.
			final char[] chars = data.substring(offset, offset + segmentLength).toCharArray();
			int index = 0;
			do {
				final int mask;
				// The mask cycles with period seven over a segment's chars, and each char is XORed
				// with the pass key combined with that mask.
				switch (index % 7) {
					case 0: {
						mask = 97;
						break;
					}
					case 1: {
						mask = 11;
						break;
					}
					case 2: {
						mask = 59;
						break;
					}
					case 3: {
						mask = 28;
						break;
					}
					case 4: {
						mask = 3;
						break;
					}
					case 5: {
						mask = 6;
						break;
					}
					default: {
						mask = 86;
						break;
					}
				}
				chars[index] = (char)(chars[index] ^ (xorKey ^ mask));
				index++;
			} while (index < chars.length);
			// Interning makes every later use of a string share a single instance.
			decoded[count++] = new String(chars).intern();
			// each following segment's length is stored in the char after the previous segment
			if ((offset += segmentLength) < dataLength) {
				segmentLength = data.charAt(offset);
				continue;
			}
			// The second pass sets lastBlock, so the loop ends after it instead of starting a
			// third pass.
			if (lastBlock) {
				break;
			}
			// The second pass uses its own data string, initial segment length and key, but the
			// same seven-step mask cycle.
			data = "";
			dataLength = data.length();
			segmentLength = 14;
			offset = -1;
			xorKey = 95;
			lastBlock = true;
		}
		encodedStrings = decoded;
		cache = new String[7];
		property = EnumProperty.create(decodeString(2566, 3871));
	}
	
	/**
	 * Sets the default facing to NORTH, so getStateForPlacement and getStateFromMeta both start
	 * from a complete state.
	 */
	public CrafterBlock(final BlockKind value) {
		super(BlockBehavior.GLASS_TINTED, ColorPalette.COLOR_0);
		this.kind = value;
		this.setCreativeTab(CreativeTabs.MISC);
		this.setDefaultState(GameClock.builder().with(CrafterBlock.property, Direction2.NORTH));
	}
	
	/**
	 * A new RenderLayerHolder is built on each call and carries this block's kind; the variant
	 * argument is ignored.
	 */
	@Override
	public TileEntity getTileEntityAt(final World world, final int variant) {
		return new RenderLayerHolder(this.kind);
	}
	
	/**
	 * This block reports non-opaque, not a full block, yet a full cube, and renders through the
	 * tile entity with the CUTOUT layer.
	 */
	@Override
	public boolean isOpaqueCube(final BlockState state) {
		return false;
	}
	
	@Override
	public boolean hasCustomBreakingProgress(final BlockState state) {
		return true;
	}
	
	@Override
	public boolean isFullBlock(final BlockState state) {
		return false;
	}
	
	@Override
	public boolean isFullCube(final BlockState state) {
		return true;
	}
	
	@Override
	public AsyncResult getRenderType(final BlockState state) {
		return AsyncResult.ENTITY_BLOCK;
	}
	
	/**
	 * On the client this returns true without opening anything, and a sneaking player is also
	 * refused with true so the click is consumed.
	 */
	@Override
	public boolean onBlockActivated(final World world, final BlockPos2 pos, final BlockState state, final EntityPlayer player, final EnumHand hand, final Direction2 direction, final float f1, final float f2, final float f3) {
		// When the primary flag is unset the method only reports whether it runs on the client and
		// does nothing else.
		final boolean c = Flags.primaryFlag();
		if (!c) {
			return world.isRemote;
		}
		if (world.isRemote) {
			return true;
		}
		if (player.isSneaking()) {
			return true;
		}
		final TileEntity entity = world.getTileEntity(pos);
		// Without a RenderLayerHolder at this position there is no inventory to open, so the click
		// is reported as not handled.
		if (!(entity instanceof RenderLayerHolder)) {
			return false;
		}
		final Direction2 value = state.get(CrafterBlock.property);
		boolean b2;
		// Only a FLOOR-facing tile entity is checked for space; any other facing is allowed to
		// open without a check.
		if (((RenderLayerHolder)entity).getFacing() == Facing.FLOOR) {
			// The full box is grown by half the facing's offset on each axis, then shrunk by the
			// whole offset, and then moved one step in the facing direction so the test covers the
			// neighbouring space.
			final BoundingBox expand = FULL_BOX.expand(0.5f * value.getXOffset(), 0.5f * value.getYOffset(), 0.5f * value.getZOffset()).contract(value.getXOffset(), value.getYOffset(), value.getZOffset());
			final boolean b = world.collidesWithAnyBlock(expand.offset(pos.step(value)));
			b2 = !b;
		}
		else {
			b2 = true;
		}
		// When the space is blocked, returning true still consumes the click but the inventory
		// stays closed.
		if (!b2) {
			return true;
		}
		// The stat is counted only when the inventory actually opens.
		player.addStat(Achievement.CRAFTED);
		player.openInventory((Container)entity);
		return true;
	}
	
	@Override
	public BlockState getStateForPlacement(final World world, final BlockPos2 pos, final Direction2 facing, final float hitX, final float hitY, final float hitZ, final int meta, final Entity placer) {
		// The clicked face becomes the stored direction directly.
		return this.getDefaultState().with(CrafterBlock.property, facing);
	}
	
	/**
	 * The container must list the same single property that getMetaFromState and getStateFromMeta
	 * encode.
	 */
	@Override
	protected BlockStateContainer createBlockState() {
		return new BlockStateContainer(this, new NameLookup[] { CrafterBlock.property });
	}
	
	/**
	 * Metadata is just the direction's index, and getStateFromMeta reverses it with
	 * Direction2.byIndex, so both must use the same ordering.
	 */
	@Override
	public int getMetaFromState(final BlockState state) {
		return state.get(CrafterBlock.property).getIndex();
	}
	
	@Override
	public BlockState getStateFromMeta(final int meta) {
		return this.getDefaultState().with(CrafterBlock.property, Direction2.byIndex(meta));
	}
	
	/**
	 * Records the breaking player as owner and player on the tile entity before breakBlock runs;
	 * when the secondary flag is set, the type check is skipped.
	 */
	@Override
	public void onBlockHarvested(final World world, final BlockPos2 pos, final BlockState state, final EntityPlayer player) {
		final boolean q = Flags.secondaryFlag();
		TileEntity entity = world.getTileEntity(pos);
		if (!q) {
			if (!(entity instanceof RenderLayerHolder)) {
				return;
			}
			entity = world.getTileEntity(pos);
		}
		final RenderLayerHolder tileEntityCrafter = (RenderLayerHolder)entity;
		tileEntityCrafter.setOwner(player.inventory.player);
		tileEntityCrafter.setPlayer(player);
	}
	
	/**
	 * Empty on purpose, so the default drop does not happen; the item is spawned in breakBlock
	 * together with the tile entity's NBT.
	 */
	@Override
	public void dropBlockAsItemWithChance(final World world, final BlockPos2 pos, final BlockState state, final float fallDistance, final int fortune) {
	}
	
	/**
	 * A renamed item passes its display name to the new tile entity; unnamed stacks leave the tile
	 * entity unchanged.
	 */
	@Override
	public void onBlockPlacedBy(final World world, final BlockPos2 pos, final BlockState state, final Entity entity, final ItemStack stack) {
		final boolean q = Flags.secondaryFlag();
		if (stack.hasDisplayName()) {
			final TileEntity entity2 = world.getTileEntity(pos);
			if (!q && !(entity2 instanceof RenderLayerHolder)) {
				return;
			}
			((RenderLayerHolder)entity2).setCustomName(stack.getDisplayName());
		}
	}
	
	/**
	 * When the secondary flag is set the method returns before super.breakBlock, so no item is
	 * dropped and neighbours are not notified here.
	 */
	@Override
	public void breakBlock(final World world, final BlockPos2 pos, final BlockState state) {
		final boolean q = Flags.secondaryFlag();
		final TileEntity entity = world.getTileEntity(pos);
		if (q) {
			return;
		}
		if (entity instanceof RenderLayerHolder) {
			final RenderLayerHolder renderLayerHolder = (RenderLayerHolder)entity;
			// A pending tile entity, or one that says it should not drop, yields no item, but
			// neighbours are still notified.
			if (!renderLayerHolder.isPending() && renderLayerHolder.shouldDrop()) {
				final ItemStack stack = new ItemStack(Item.fromBlock(this));
				final NbtCompound compoundTag2 = new NbtCompound();
				final NbtCompound compoundTag3 = new NbtCompound();
				// The whole tile entity NBT is nested under one key in the stack tag, the same key
				// that addInformation and getItem use.
				compoundTag2.put(decodeString(2562, -15353), ((RenderLayerHolder)entity).writeNbt(compoundTag3));
				stack.setTag(compoundTag2);
				// A flagged tile entity moves its stored data to the item's display name, and its
				// own custom name is set to empty afterwards.
				if (renderLayerHolder.isFlagged()) {
					stack.setDisplayName(renderLayerHolder.getStoredData());
					renderLayerHolder.setCustomName("");
				}
				spawnAsEntity(world, pos, stack);
			}
			world.notifyNeighborsOfStateChange(pos, state.getBlock());
		}
		super.breakBlock(world, pos, state);
	}
	
	/**
	 * Builds the tooltip from the nested NBT that breakBlock writes: an optional line if a string
	 * entry exists, one line per stored stack for up to five stacks, and a summary line for the
	 * rest.
	 */
	@Override
	public void addInformation(final ItemStack stack, @Nullable final World player, final List tooltip, final Activatable advanced) {
		final boolean c = Flags.primaryFlag();
		super.addInformation(stack, player, tooltip, advanced);
		final NbtCompound tagCompound = stack.getTag();
		if (c && tagCompound == null) {
			return;
		}
		final String s = decodeString(2562, -15353);
		// NBT type id 10 is a compound; a tag without the nested compound adds nothing beyond the
		// superclass lines.
		if (c && !tagCompound.hasKey(s, 10)) {
			return;
		}
		final NbtCompound compoundTag = tagCompound.getCompound(s);
		// Type id 8 is a string; c2 first records whether that entry exists and is later reused as
		// the list size.
		int c2 = compoundTag.hasKey(decodeString(2567, 29035), 8) ? 1 : 0;
		if (c) {
			if (c2 != 0) {
				tooltip.add(decodeString(2565, -1911));
			}
			// Type id 9 is a list; with no item list the method stops after the optional line.
			if (!compoundTag.hasKey(decodeString(2564, 1785), 9)) {
				return;
			}
			// Twenty-seven slots are read, so the item list is loaded into a list of that size
			// filled with empty stacks.
			c2 = 27;
		}
		final FilledList repeat = FilledList.repeat(c2, ItemStack.EMPTY);
		ItemStackHelper.loadAllItems(compoundTag, repeat);
		// shown counts listed stacks and total counts all non-empty ones; their difference is what
		// the summary line reports.
		int shown = 0;
		int total = 0;
		final Iterator iterator = repeat.iterator();
		while (iterator.hasNext()) {
			final ItemStack next = (ItemStack)iterator.next();
			final boolean empty = next.isEmpty();
			if (!c) {
				break;
			}
			if (!empty) {
				++total;
				// only the first five stacks are listed
				if (shown <= 4) {
					++shown;
					tooltip.add(String.format(decodeString(2561, -6800), next.getDisplayName(), next.getCount()));
				}
			}
		}
		// For example, eight non-empty stacks list five lines and then add a gray line formatted
		// with the count 3.
		if (c && total - shown > 0) {
			tooltip.add(String.format(ChatFormat.GRAY + Translations.translate(decodeString(2563, -23521)), total - shown));
		}
	}
	
	@Override
	public BlockRenderLayer getBlockLayer() {
		return BlockRenderLayer.CUTOUT;
	}
	
	/**
	 * The box comes from the tile entity and depends on the state; when the primary flag is set
	 * and the entry is not a RenderLayerHolder, the full box is used.
	 */
	@Override
	public BoundingBox getBoundingBox(final BlockState state, final ItemInventory source, final BlockPos2 pos) {
		final boolean c = Flags.primaryFlag();
		final TileEntity getTileEntityCrafter = source.lookupEntry(pos);
		if (c && !(getTileEntityCrafter instanceof RenderLayerHolder)) {
			return CrafterBlock.FULL_BOX;
		}
		return ((RenderLayerHolder)getTileEntityCrafter).getBox(state);
	}
	
	@Override
	public boolean canProvidePower(final BlockState state) {
		return true;
	}
	
	/**
	 * The comparator signal is computed from the tile entity's contents, so the tile entity is
	 * treated as a Container here.
	 */
	@Override
	public int getComparatorInputOverride(final BlockState state, final World world, final BlockPos2 pos) {
		return ContainerHelper.calcRedstone((Container)world.getTileEntity(pos));
	}
	
	/**
	 * The stack from the superclass gets the tile entity's NBT under the same nested key as broken
	 * drops, but only when that NBT is not empty.
	 */
	@Override
	public ItemStack getItem(final World world, final BlockPos2 pos, final BlockState state) {
		final ItemStack drops = super.getItem(world, pos, state);
		final boolean c = Flags.primaryFlag();
		final NbtCompound writeNbt = ((RenderLayerHolder)world.getTileEntity(pos)).writeNbt(new NbtCompound());
		if (!writeNbt.isEmpty()) {
			drops.setTagValue(decodeString(2562, -15353), writeNbt);
		}
		// never returns while the primary flag is unset
		while (!c) {
			drops.setTagValue(decodeString(2562, -15353), writeNbt);
		}
		return drops;
	}
	
	/**
	 * Goes from an item to its block and then uses the same lookup as kindOfBlock.
	 */
	public static BlockKind kindOfWorld(final Item item) {
		return kindOfBlock(Block.ofItem(item));
	}
	
	/**
	 * When the primary flag is set, any block that is not a CrafterBlock counts as WHITE.
	 */
	public static BlockKind kindOfBlock(final Block info) {
		final boolean c = Flags.primaryFlag();
		if (c && !(info instanceof CrafterBlock)) {
			return BlockKind.WHITE;
		}
		return ((CrafterBlock)info).getKind();
	}
	
	/**
	 * Maps a kind to its block through the ordinal map: values 1 to 10 and 12 to 16 pick FLAG_1 to
	 * FLAG_15 in order, and every other value, including 11, falls through to FLAG_16.
	 */
	public static Block toBlockType(final BlockKind cls) {
		switch (BlockVariantOrdinalMap.ordinalMap[cls.ordinal()]) {
			default: {
				break;
			}
			case 1: {
				return Blocks.FLAG_1;
			}
			case 2: {
				return Blocks.FLAG_2;
			}
			case 3: {
				return Blocks.FLAG_3;
			}
			case 4: {
				return Blocks.FLAG_4;
			}
			case 5: {
				return Blocks.FLAG_5;
			}
			case 6: {
				return Blocks.FLAG_6;
			}
			case 7: {
				return Blocks.FLAG_7;
			}
			case 8: {
				return Blocks.FLAG_8;
			}
			case 9: {
				return Blocks.FLAG_9;
			}
			case 10: {
				return Blocks.FLAG_10;
			}
			case 12: {
				return Blocks.FLAG_11;
			}
			case 13: {
				return Blocks.FLAG_12;
			}
			case 14: {
				return Blocks.FLAG_13;
			}
			case 15: {
				return Blocks.FLAG_14;
			}
			case 16: {
				return Blocks.FLAG_15;
			}
		}
		return Blocks.FLAG_16;
	}
	
	public BlockKind getKind() {
		return this.kind;
	}
	
	/**
	 * The stack holds whatever block toBlockType picks for the kind, with no NBT attached.
	 */
	public static ItemStack createStack(final BlockKind blockVariant) {
		return new ItemStack(toBlockType(blockVariant));
	}
	
	/**
	 * Rotation and mirroring change only the stored direction; the tile entity's facing stays the
	 * same.
	 */
	@Override
	public BlockState withRotation(final BlockState state, final Rotation rot) {
		return state.with(CrafterBlock.property, rot.rotate(state.get(CrafterBlock.property)));
	}
	
	@Override
	public BlockState withMirror(final BlockState state, final Mirror mirrorIn) {
		return state.with(CrafterBlock.property, mirrorIn.mirror(state.get(CrafterBlock.property)));
	}
	
	/**
	 * With the primary flag set, a FLOOR tile entity is solid on every face, a WALL one only on
	 * the face matching the direction or its opposite, and everything else is undefined.
	 */
	@Override
	public BlockFaceShape getBlockFaceShape(final ItemInventory world, final BlockState state, final BlockPos2 pos, final Direction2 face) {
		final BlockState actualState = this.getActualState(state, world, pos);
		final Direction2 value = actualState.get(CrafterBlock.property);
		final boolean c = Flags.primaryFlag();
		final Facing facing = ((RenderLayerHolder)world.lookupEntry(pos)).getFacing();
		if (c) {
			if (facing == Facing.FLOOR) {
				return BlockFaceShape.SOLID;
			}
			if (facing == Facing.WALL && (value == face.getOpposite() || value == face)) {
				return BlockFaceShape.SOLID;
			}
			return BlockFaceShape.UNDEFINED;
		}
		// With the flag unset, only a FLOOR tile entity is solid, and only on the face opposite
		// its direction.
		if (facing == Facing.FLOOR && value == face.getOpposite()) {
			return BlockFaceShape.SOLID;
		}
		return BlockFaceShape.UNDEFINED;
	}
	
	/**
	 * Returns the string for a given index pair, decoding it on first use and then serving it from
	 * cache.
	 */
	private static String decodeString(final int n, final int n2) {
		// The slot is n XOR 0xA07; for example 2566 is 0xA06, which gives slot 1, and the keys
		// used in this class give slots 0 to 6.
		final int n3 = (n ^ 0xA07) & 0xFFFF;
		if (CrafterBlock.cache[n3] == null) {
			final char[] charArray = CrafterBlock.encodedStrings[n3].toCharArray();
			int n4;
			// The low byte of the first encoded char picks n4 from the table, and n4 is then
			// subtracted from both key bytes.
			switch (charArray[0] & 0xFF) {
				default: {
					n4 = 230;
					break;
				}
				case 0: {
					n4 = 89;
					break;
				}
				case 1: {
					n4 = 123;
					break;
				}
				case 2: {
					n4 = 29;
					break;
				}
				case 3: {
					n4 = 121;
					break;
				}
				case 4: {
					n4 = 30;
					break;
				}
				case 5: {
					// The even-position key is the low byte of n2 minus n4, wrapped into 0 to 255;
					// for example 31 minus 230 is -199, and adding 256 gives 57.
					n4 = 157;
					break;
				}
				case 6: {
					// The odd-position key is the second byte of n2's low 16 bits; for -15353
					// those bits are 0xC407, so this byte is 0xC4 (196) and the low byte is 7.
					n4 = 28;
					break;
				}
				case 7: {
					n4 = 133;
					break;
				}
				case 8: {
					n4 = 103;
					break;
				}
				case 9: {
					n4 = 180;
					break;
				}
				case 10: {
					n4 = 174;
					break;
				}
				case 11: {
					n4 = 232;
					break;
				}
				case 12: {
					n4 = 105;
					break;
				}
				case 13: {
					n4 = 66;
					break;
				}
				case 14: {
					n4 = 26;
					break;
				}
				case 15: {
					n4 = 96;
					break;
				}
				case 16: {
					n4 = 14;
					break;
				}
				case 17: {
					n4 = 243;
					break;
				}
				case 18: {
					n4 = 57;
					break;
				}
				case 19: {
					n4 = 41;
					break;
				}
				case 20: {
					n4 = 252;
					break;
				}
				case 21: {
					n4 = 101;
					break;
				}
				case 22: {
					n4 = 74;
					break;
				}
				case 23: {
					n4 = 233;
					break;
				}
				case 24: {
					n4 = 19;
					break;
				}
				case 25: {
					n4 = 213;
					break;
				}
				case 26: {
					n4 = 165;
					break;
				}
				case 27: {
					n4 = 53;
					break;
				}
				case 28: {
					n4 = 228;
					break;
				}
				case 29: {
					n4 = 156;
					break;
				}
				case 30: {
					n4 = 100;
					break;
				}
				case 31: {
					n4 = 115;
					break;
				}
				case 32: {
					n4 = 227;
					break;
				}
				case 33: {
					n4 = 71;
					break;
				}
				case 34: {
					n4 = 70;
					break;
				}
				case 35: {
					n4 = 182;
					break;
				}
				case 36: {
					n4 = 20;
					break;
				}
				case 37: {
					n4 = 241;
					break;
				}
				case 38: {
					n4 = 207;
					break;
				}
				case 39: {
					n4 = 73;
					break;
				}
				case 40: {
					n4 = 50;
					break;
				}
				case 41: {
					n4 = 122;
					break;
				}
				case 42: {
					n4 = 246;
					break;
				}
				case 43: {
					n4 = 215;
					break;
				}
				case 44: {
					n4 = 185;
					break;
				}
				case 45: {
					n4 = 175;
					break;
				}
				case 46: {
					n4 = 24;
					break;
				}
				case 47: {
					n4 = 169;
					break;
				}
				case 48: {
					n4 = 1;
					break;
				}
				case 49: {
					n4 = 82;
					break;
				}
				case 50: {
					n4 = 200;
					break;
				}
				case 51: {
					n4 = 52;
					break;
				}
				case 52: {
					n4 = 204;
					break;
				}
				case 53: {
					n4 = 178;
					break;
				}
				case 54: {
					n4 = 151;
					break;
				}
				case 55: {
					n4 = 255;
					break;
				}
				case 56: {
					n4 = 86;
					break;
				}
				case 57: {
					n4 = 117;
					break;
				}
				case 58: {
					n4 = 196;
					break;
				}
				case 59: {
					n4 = 146;
					break;
				}
				case 60: {
					n4 = 76;
					break;
				}
				case 61: {
					n4 = 61;
					break;
				}
				case 62: {
					n4 = 83;
					break;
				}
				case 63: {
					n4 = 225;
					break;
				}
				case 64: {
					n4 = 190;
					break;
				}
				case 65: {
					n4 = 99;
					break;
				}
				case 66: {
					n4 = 31;
					break;
				}
				case 67: {
					n4 = 129;
					break;
				}
				case 68: {
					n4 = 113;
					break;
				}
				case 69: {
					n4 = 22;
					break;
				}
				case 70: {
					n4 = 3;
					break;
				}
				case 71: {
					n4 = 90;
					break;
				}
				case 72: {
					n4 = 55;
					break;
				}
				case 73: {
					n4 = 39;
					break;
				}
				case 74: {
					n4 = 94;
					break;
				}
				case 75: {
					n4 = 197;
					break;
				}
				case 76: {
					n4 = 217;
					break;
				}
				case 77: {
					n4 = 226;
					break;
				}
				case 78: {
					n4 = 161;
					break;
				}
				case 79: {
					n4 = 47;
					break;
				}
				case 80: {
					n4 = 107;
					break;
				}
				case 81: {
					n4 = 236;
					break;
				}
				case 82: {
					n4 = 150;
					break;
				}
				case 83: {
					n4 = 48;
					break;
				}
				case 84: {
					n4 = 127;
					break;
				}
				case 85: {
					n4 = 108;
					break;
				}
				case 86: {
					n4 = 59;
					break;
				}
				case 87: {
					n4 = 159;
					break;
				}
				case 88: {
					n4 = 116;
					break;
				}
				case 89: {
					n4 = 87;
					break;
				}
				case 90: {
					n4 = 109;
					break;
				}
				case 91: {
					n4 = 191;
					break;
				}
				case 92: {
					n4 = 201;
					break;
				}
				case 93: {
					n4 = 18;
					break;
				}
				case 94: {
					n4 = 128;
					break;
				}
				case 95: {
					n4 = 186;
					break;
				}
				case 96: {
					n4 = 251;
					break;
				}
				case 97: {
					n4 = 27;
					break;
				}
				case 98: {
					n4 = 166;
					break;
				}
				case 99: {
					n4 = 34;
					break;
				}
				case 100: {
					n4 = 143;
					break;
				}
				case 101: {
					n4 = 239;
					break;
				}
				case 102: {
					n4 = 202;
					break;
				}
				case 103: {
					n4 = 237;
					break;
				}
				case 104: {
					n4 = 92;
					break;
				}
				case 105: {
					n4 = 164;
					break;
				}
				case 106: {
					n4 = 208;
					break;
				}
				case 107: {
					n4 = 11;
					break;
				}
				case 108: {
					n4 = 195;
					break;
				}
				case 109: {
					n4 = 2;
					break;
				}
				case 110: {
					n4 = 140;
					break;
				}
				case 111: {
					n4 = 64;
					break;
				}
				case 112: {
					n4 = 242;
					break;
				}
				case 113: {
					n4 = 126;
					break;
				}
				case 114: {
					n4 = 95;
					break;
				}
				case 115: {
					n4 = 6;
					break;
				}
				case 116: {
					n4 = 13;
					break;
				}
				case 117: {
					n4 = 142;
					break;
				}
				case 118: {
					n4 = 80;
					break;
				}
				case 119: {
					n4 = 12;
					break;
				}
				case 120: {
					n4 = 194;
					break;
				}
				case 121: {
					n4 = 211;
					break;
				}
				case 122: {
					n4 = 221;
					break;
				}
				case 123: {
					n4 = 125;
					break;
				}
				case 124: {
					n4 = 98;
					break;
				}
				case 125: {
					n4 = 63;
					break;
				}
				case 126: {
					n4 = 25;
					break;
				}
				case 127: {
					n4 = 171;
					break;
				}
				case 128: {
					n4 = 93;
					break;
				}
				case 129: {
					n4 = 60;
					break;
				}
				case 130: {
					n4 = 106;
					break;
				}
				case 131: {
					n4 = 131;
					break;
				}
				case 132: {
					n4 = 179;
					break;
				}
				case 133: {
					n4 = 162;
					break;
				}
				case 134: {
					n4 = 40;
					break;
				}
				case 135: {
					n4 = 75;
					break;
				}
				case 136: {
					n4 = 15;
					break;
				}
				case 137: {
					n4 = 188;
					break;
				}
				case 138: {
					n4 = 97;
					break;
				}
				case 139: {
					n4 = 167;
					break;
				}
				case 140: {
					n4 = 238;
					break;
				}
				case 141: {
					n4 = 189;
					break;
				}
				case 142: {
					n4 = 158;
					break;
				}
				case 143: {
					n4 = 240;
					break;
				}
				case 144: {
					n4 = 45;
					break;
				}
				case 145: {
					n4 = 10;
					break;
				}
				case 146: {
					n4 = 160;
					break;
				}
				case 147: {
					n4 = 203;
					break;
				}
				case 148: {
					n4 = 155;
					break;
				}
				case 149: {
					n4 = 81;
					break;
				}
				case 150: {
					n4 = 249;
					break;
				}
				case 151: {
					n4 = 138;
					break;
				}
				case 152: {
					n4 = 124;
					break;
				}
				case 153: {
					n4 = 193;
					break;
				}
				case 154: {
					n4 = 72;
					break;
				}
				case 155: {
					n4 = 153;
					break;
				}
				case 156: {
					n4 = 9;
					break;
				}
				case 157: {
					n4 = 119;
					break;
				}
				case 158: {
					n4 = 173;
					break;
				}
				case 159: {
					n4 = 210;
					break;
				}
				case 160: {
					n4 = 78;
					break;
				}
				case 161: {
					n4 = 235;
					break;
				}
				case 162: {
					n4 = 168;
					break;
				}
				case 163: {
					n4 = 0;
					break;
				}
				case 164: {
					n4 = 91;
					break;
				}
				case 165: {
					n4 = 137;
					break;
				}
				case 166: {
					n4 = 120;
					break;
				}
				case 167: {
					n4 = 49;
					break;
				}
				case 168: {
					n4 = 247;
					break;
				}
				case 169: {
					n4 = 69;
					break;
				}
				case 170: {
					n4 = 163;
					break;
				}
				case 171: {
					n4 = 42;
					break;
				}
				case 172: {
					n4 = 21;
					break;
				}
				case 173: {
					n4 = 58;
					break;
				}
				case 174: {
					n4 = 209;
					break;
				}
				case 175: {
					n4 = 43;
					break;
				}
				case 176: {
					n4 = 35;
					break;
				}
				case 177: {
					n4 = 250;
					break;
				}
				case 178: {
					n4 = 172;
					break;
				}
				case 179: {
					n4 = 198;
					break;
				}
				case 180: {
					n4 = 44;
					break;
				}
				case 181: {
					n4 = 139;
					break;
				}
				case 182: {
					n4 = 135;
					break;
				}
				case 183: {
					n4 = 218;
					break;
				}
				case 184: {
					n4 = 136;
					break;
				}
				case 185: {
					n4 = 141;
					break;
				}
				case 186: {
					n4 = 38;
					break;
				}
				case 187: {
					n4 = 132;
					break;
				}
				case 188: {
					n4 = 111;
					break;
				}
				case 189: {
					n4 = 37;
					break;
				}
				case 190: {
					n4 = 219;
					break;
				}
				case 191: {
					n4 = 54;
					break;
				}
				case 192: {
					n4 = 130;
					break;
				}
				case 193: {
					n4 = 148;
					break;
				}
				case 194: {
					n4 = 110;
					break;
				}
				case 195: {
					n4 = 5;
					break;
				}
				case 196: {
					n4 = 118;
					break;
				}
				case 197: {
					n4 = 79;
					break;
				}
				case 198: {
					n4 = 68;
					break;
				}
				case 199: {
					n4 = 145;
					break;
				}
				case 200: {
					n4 = 253;
					break;
				}
				case 201: {
					n4 = 8;
					break;
				}
				case 202: {
					n4 = 85;
					break;
				}
				case 203: {
					n4 = 102;
					break;
				}
				case 204: {
					n4 = 112;
					break;
				}
				case 205: {
					n4 = 216;
					break;
				}
				case 206: {
					n4 = 134;
					break;
				}
				case 207: {
					n4 = 205;
					break;
				}
				case 208: {
					n4 = 84;
					break;
				}
				case 209: {
					n4 = 224;
					break;
				}
				case 210: {
					n4 = 4;
					break;
				}
				case 211: {
					n4 = 23;
					break;
				}
				case 212: {
					n4 = 229;
					break;
				}
				case 213: {
					n4 = 67;
					break;
				}
				case 214: {
					n4 = 36;
					break;
				}
				case 215: {
					n4 = 212;
					break;
				}
				case 216: {
					n4 = 104;
					break;
				}
				case 217: {
					n4 = 46;
					break;
				}
				case 218: {
					n4 = 51;
					break;
				}
				case 219: {
					n4 = 16;
					break;
				}
				case 220: {
					n4 = 56;
					break;
				}
				case 221: {
					n4 = 177;
					break;
				}
				case 222: {
					n4 = 62;
					break;
				}
				case 223: {
					n4 = 154;
					break;
				}
				case 224: {
					n4 = 149;
					break;
				}
				case 225: {
					n4 = 223;
					break;
				}
				case 226: {
					n4 = 183;
					break;
				}
				case 227: {
					n4 = 245;
					break;
				}
				case 228: {
					n4 = 7;
					break;
				}
				case 229: {
					n4 = 181;
					break;
				}
				case 230: {
					n4 = 206;
					break;
				}
				case 231: {
					n4 = 214;
					break;
				}
				case 232: {
					n4 = 77;
					break;
				}
				case 233: {
					n4 = 65;
					break;
				}
				case 234: {
					n4 = 170;
					break;
				}
				case 235: {
					n4 = 88;
					break;
				}
				case 236: {
					n4 = 176;
					break;
				}
				case 237: {
					n4 = 152;
					break;
				}
				case 238: {
					n4 = 199;
					break;
				}
				case 239: {
					n4 = 248;
					break;
				}
				case 240: {
					n4 = 147;
					break;
				}
				case 241: {
					n4 = 254;
					break;
				}
				case 242: {
					n4 = 234;
					break;
				}
				case 243: {
					n4 = 187;
					break;
				}
				case 244: {
					n4 = 231;
					break;
				}
				case 245: {
					n4 = 114;
					break;
				}
				case 246: {
					n4 = 17;
					break;
				}
				case 247: {
					n4 = 32;
					break;
				}
				case 248: {
					n4 = 244;
					break;
				}
				case 249: {
					n4 = 192;
					break;
				}
				case 250: {
					n4 = 222;
					break;
				}
				case 251: {
					n4 = 184;
					break;
				}
				case 252: {
					n4 = 33;
					break;
				}
				case 253: {
					n4 = 220;
					break;
				}
				case 254: {
					n4 = 144;
					break;
				}
			}
			int n5 = (n2 & 0xFF) - n4;
			if (n5 < 0) {
				n5 += 256;
			}
			int n6 = (n2 & 0xFFFF) >>> 8;
			if ((n6 -= n4) < 0) {
				n6 += 256;
			}
			// Even and odd positions each use their own rolling key, and each key is rotated right
			// by three bits within a byte and XORed with the char just produced, so every output
			// depends on the ones before it at the same parity.
			for (int i = 0; i < charArray.length; ++i) {
				if (i % 2 == 0) {
					charArray[i] ^= (char)(0xFF & n5);
					n5 = (0xFF & ((n5 >>> 3 | n5 << 5) ^ charArray[i]));
				}
				else {
					charArray[i] ^= (char)(0xFF & n6);
					n6 = (0xFF & ((n6 >>> 3 | n6 << 5) ^ charArray[i]));
				}
			}
			// Interned and stored in the cache so later calls with the same n skip the loop.
			CrafterBlock.cache[n3] = new String(charArray).intern();
		}
		return CrafterBlock.cache[n3];
	}
}
