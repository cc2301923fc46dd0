/*
 * Places slab items and merges a held slab into a double slab where it meets a matching one. useOn
 * first tries to merge into the clicked slab when its open face is clicked. Failing that,
 * trySpread tries the neighbouring position, and otherwise placement falls back to the superclass.
 * canPlaceOn makes the same two checks, so placement is allowed wherever a merge could happen.
 * Both merge paths build the double state with lookupEntry, need an unobstructed bounding box, set
 * it with flag 11, play owner's sound and use up one item.
 */
package unnamed;

public class SpreadingBlock extends TileHolder {

	/**
	 * Slab block whose states are merged; supplies variant names, the variant property and the
	 * variant of a stack.
	 */
	private final BlockSlab property;
	/**
	 * Double block whose default state is the base for merged states and whose sound type is
	 * played.
	 */
	private final BlockSlab owner;
	
	public SpreadingBlock(Block flags, BlockSlab property, BlockSlab owner) {
		super(flags);
		this.property = property;
		this.owner = owner;
		// Passes zero to setMaxDamage, which the rest of this class never overrides.
		setMaxDamage(0);
		setHasSubtypes(true);
	}

	@Override
	public int getMetadata(int value) {
		return value;
	}
	
	@Override
	public String getTranslationKey(ItemStack stack) {
		return property.getVariantName(stack.getDamage());
	}

	@Override
	public ActionResult useOn(EntityPlayer player, World world, BlockPos2 pos,
			EnumHand hand, Direction2 top, float x, float y, float z) {
		
		ItemStack item = player.getHeldItem(hand);
		// Edit permission is checked for the neighbouring position, where both trySpread and the
		// fallback act.
		if (!item.isEmpty() && player.canPlayerEdit(pos.step(top), top, item)) {

			Comparable<?> variant = property.getVariantFor(item);
			BlockState pair = world.getBlockState(pos);
			
			if (pair.getBlockType() == property) {
				NameLookup set = property.getVariantProperty();
				Comparable<?> original = pair.get(set);
				Flag variant2 = (Flag) pair.get(BlockSlab.HALF);
				
				// clicking the open face of a matching slab merges it into the double block
				if ((top == Direction2.UP && variant2 == Flag.BOTTOM || top == Direction2.DOWN && variant2 == Flag.TOP) && original == variant) {
					// Variant is copied onto the double block's default state.
					pair = lookupEntry(set, original);
					BoundingBox box = pair.getBoundingBox((BlockAccess) world, pos);
					
					// If any check fails, nothing is consumed, yet SUCCESS is still returned
					// below.
					if (box != Block.NO_BOX && world.isUnobstructed(box.offset(pos)) && world.setBlockState(pos, pair, 11)) {
						ToolMaterial material = owner.getSoundType();
						// Volume is (speed + 1) / 2, so a speed factor of 1.0 gives 1.0; pitch is
						// the damage factor times 0.8.
						world.playSound(player, pos, material.getLeggings(), SoundCategory.BLOCKS, (material.getSpeedFactor() + 1.0F) / 2.0F, material.getDamageFactor() * 0.8F);
						item.shrink(1);
						
						if (player instanceof Player3) {
							CriteriaTriggers.PLACED_BLOCK.trigger((Player3)player, pos, item);
						}
					}
					
					return ActionResult.SUCCESS;
				}
			}
			
			// Example: clicking the side of a block next to a same-variant slab merges that slab
			// instead of placing a new one.
			return trySpread(player, item, world, pos.step(top), variant)?ActionResult.SUCCESS:super.useOn(player, world, pos, hand, top, x, y, z);
		} else {
			return ActionResult.FAIL;
		}
	}
	
	@Override
	public boolean canPlaceOn(World world, BlockPos2 pos, Direction facing, EntityPlayer player, ItemStack stack) {
		Direction2 side = Direction2.of(facing);
		BlockPos2 origin = pos;
		NameLookup set = property.getVariantProperty();
		Comparable<?> original = property.getVariantFor(stack);
		BlockState pair = world.getBlockState(pos);
		
		if (pair.getBlockType() == property) {
			boolean upper = pair.get(BlockSlab.HALF) == Flag.TOP;
			
			if ((side == Direction2.UP && !upper || side == Direction2.DOWN && upper) && original == pair.get(set)) {
				return true;
			}
		}
		
		// A same-variant slab at the neighbour allows placement whichever half it is.
		pos = pos.step(side);
		pair = world.getBlockState(pos);
		
		if (pair.getBlockType() == property && original == pair.get(set)) {
			return true;
		}
		// origin is passed because pos was reassigned to the neighbour.
		return super.canPlaceOn(world, origin, facing, player, stack);
	}

	private boolean trySpread(EntityPlayer player, ItemStack stack, World world, BlockPos2 pos, Object variant) {
		
		BlockState pair = world.getBlockState(pos);
		
		if (pair.getBlockType() != property) {
			return false;
		}
		
		Comparable<?> original = pair.get(this.property.getVariantProperty());
		// Variants are compared by reference, as in useOn.
		if (original == variant) {
			BlockState doubled = lookupEntry(this.property.getVariantProperty(), original);
			BoundingBox box = doubled.getBoundingBox((BlockAccess) world, pos);
			
			if (box != Block.NO_BOX && world.isUnobstructed(box.offset(pos)) && world.setBlockState(pos, doubled, 11)) {
				ToolMaterial material = owner.getSoundType();
				world.playSound(player, pos, material.getLeggings(), SoundCategory.BLOCKS, (material.getSpeedFactor() + 1.0F) / 2.0F, material.getDamageFactor() * 0.8F);
				stack.shrink(1);
			}
			
			// Returns true even when nothing was placed, so useOn skips superclass placement.
			return true;
		}
		
		return false;
	}
	
	protected BlockState lookupEntry(NameLookup x, Comparable<?> y) {
		// Raw cast lets the wildcard-typed value satisfy withProperty's generic signature.
		return owner.getDefaultState().withProperty(x, (Comparable) y);
	}
	
}
