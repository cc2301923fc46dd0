/*
 * Defines an abstract block whose state carries an Axis-valued VARIANT property. On placement the
 * axis comes from the clicked face, and quarter-turn rotations swap X and Z. When the block is
 * broken in a loaded area, nearby blocks of material LEAVES_SOLID get their propertyEnabled flag
 * set to true.
 */
package unnamed;

public abstract class AbstractPlantBlock extends ConfiguredBlock {
	/**
	 * Lookup over the Axis enum values, built in the static block below; placement and rotation
	 * read and write it.
	 */
	public static final NamedEnumLookup VARIANT;
	
	static {
		String encoded = ("");
		char key = (char)110;
		char[] chars = encoded.toCharArray();
		// XOR-decodes every character with the key and a seven-step pattern; the first character is always decoded
		for (int i = 0, length = chars.length;(i == 0 || i < length);++i){
			chars[i] ^= key ^ ((i % 7) != 1 ? (i % 7) != 2 ? (i % 7) != 3 ? (i % 7) != 4 ? (i % 7) != 5 ? (i % 7) != 0 ? 42 : 102 : 7 : 64 : 27 : 63 : 100);
		}
		encoded = new String(chars);
		VARIANT = NamedEnumLookup.createAll(encoded.intern(), Axis.class);
	}

	public AbstractPlantBlock() {
		super(BlockBehavior.FOLIAGE_OPAQUE);
		this.setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
		this.setHardness(2.0F);
		this.setToolMaterial(ToolMaterial.LEATHER);
	}

	@Override
	public void breakBlock(final World world, final BlockPos2 pos, final BlockState state) {
		// Returns without touching any block unless the whole ±5 box around pos is loaded, which
		// covers the ±4 box scanned below.
		if (!world.isAreaLoaded(pos.offset(-5, -5, -5), pos.offset(5, 5, 5))) {
			return;
		} else {
			// Visits every position in the 9×9×9 cube centred on pos, 729 in all, including pos
			// itself.
			for (final BlockPos2 blockpos1 : (Iterable<BlockPos2>) BlockPos2.allInBox(pos.offset(-4, -4, -4), pos.offset(4, 4, 4))) {
				final BlockState BlockState1 = world.getBlockState(blockpos1);
				// With the double negation undone, this is true only for blocks whose material is
				// LEAVES_SOLID and whose propertyEnabled is still false, so already-flagged blocks
				// are not rewritten.
				if (!(BlockState1.getMaterial() != BlockBehavior.LEAVES_SOLID || BlockState1.getValue(AbstractSpreadBlock.propertyEnabled).booleanValue())) {
					world.setBlockState(blockpos1, BlockState1.withProperty(AbstractSpreadBlock.propertyEnabled, Boolean.valueOf(true)), 4);
				}
			}

		}
	}

	@Override
	public BlockState getStateForPlacement(final World world, final BlockPos2 pos, final Direction2 facing,
			final float hitX, final float hitY, final float hitZ, final int meta, final Entity placer) {
		// The meta-derived state is kept and only VARIANT is overwritten; clicking a face whose
		// axis is Y gives Y.
		return this.getStateFromMeta(meta).withProperty(VARIANT, facing.getAxis());
	}

	@Override
	public BlockState rotate(final BlockState state, final Rotation rot) {
		// Only 90° turns in either direction swap X with Z; a Y state, or any other rotation,
		// returns the state unchanged.
		switch (rot) {
		case CLOCKWISE_90:
		case COUNTERCLOCKWISE_90:
			switch ((Axis)state.getValue(VARIANT)) {
			case X:
				return state.withProperty(VARIANT, Axis.Z);
			case Z:
				return state.withProperty(VARIANT, Axis.X);
			default:
				return state;
			}
		default:
			return state;
		}
	}
}
