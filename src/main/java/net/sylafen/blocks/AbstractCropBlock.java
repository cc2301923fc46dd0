/*
 * Defines a slab with a single variant that comes in a single and a double form; each subclass
 * picks its form by what isDouble returns. In the single form the state holds a half, bottom or
 * top, plus the variant, while the double form holds only the variant. Metadata keeps just the
 * half, in bit 8, so getStateFromMeta and getMetaFromState undo each other. Whatever the state,
 * drops and pick-block give the crop slab item.
 */
package net.sylafen.blocks;

import java.util.Random;

import javax.annotation.Nullable;

import unnamed.BlockBehavior;
import unnamed.BlockSlab;
import unnamed.BlockState;
import unnamed.BlockStateContainer;
import unnamed.Blocks;
import unnamed.BlockPos2;
import unnamed.CreativeTabs;
import unnamed.Flag;
import unnamed.Item;
import unnamed.ItemStack;
import unnamed.NameLookup;
import unnamed.NamedEnumLookup;
import unnamed.NamedValue;
import unnamed.World;

public abstract class AbstractCropBlock extends BlockSlab {
	public AbstractCropBlock(){
		super(BlockBehavior.GLASS_TINTED);
		BlockState state = blockState.getBaseState();
		// The double form's state container has no HALF property, so HALF may only be set when
		// isDouble is false; new single slabs start as bottom halves.
		if(!isDouble())
			state = state.withProperty(HALF, Flag.BOTTOM);
		setDefaultState(state.withProperty(VARIANT,CropVariant.DEFAULT));
		setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
		
	}
	@Override
	@Nullable
    public Item getItemDropped(BlockState state, Random rand, int fortune)
    {
		return Item.getItemFromBlock(Blocks.CROP_SLAB);
    }
	@Override
    public ItemStack getItem(World worldIn, BlockPos2 pos, BlockState state)
    {
        return new ItemStack(Blocks.CROP_SLAB);
    }
	@Override
	public BlockState getStateFromMeta(int meta) {
		BlockState base = getDefaultState().withProperty(VARIANT,CropVariant.DEFAULT);
		// Only bit 8 is read: meta 8 or 15 gives top, and meta 0 or 7 gives bottom. The double
		// form ignores meta and returns the default state.
		return !isDouble() ? base.withProperty(HALF, (meta & 8) == 0 ? 
				Flag.BOTTOM : Flag.TOP) : base;
	}
	@Override
	public int getMetaFromState(BlockState state) {
		// Top maps to 8 and bottom to 0, and the double form always maps to 0, so a state read
		// back through getStateFromMeta comes out the same.
		return !isDouble() ?( state.getValue(HALF) == Flag.TOP ? 8 : 0) : 0;
	}
	@Override
	public BlockStateContainer createBlockState() {
		// The property list follows isDouble in the same way as the constructor and the meta
		// methods, which read HALF only when it is present.
		return !isDouble() ? new BlockStateContainer(this, new NameLookup[]{HALF,VARIANT}):
			new BlockStateContainer(this, new NameLookup[]{VARIANT});
    }
	@Override
	public String getVariantName(int meta) {
		// With only one variant, every meta value gives the block's own translation key.
		return super.getTranslationKey();
	}
	/**
	 * Built over CropVariant, so DEFAULT is the only value it can hold. The constructor and both
	 * state methods use it.
	 */
	public static final NamedEnumLookup VARIANT = NamedEnumLookup.createAll(decode(""), CropVariant.class);
	@Override
	public NameLookup getVariantProperty(){
		return VARIANT;
	}

	/** The one variant the slab comes in. */
	public enum CropVariant implements NamedValue {
		DEFAULT;

		@Override
		public String getName() {
			return "default";
		}
	}

	@Override
	public Comparable getVariantFor(ItemStack stack) {
		// Every stack maps to the one variant.
		return CropVariant.DEFAULT;
	}

	// XOR-decodes an obfuscated constant
	private static String decode(String text) {
		char[] chars = text.toCharArray();
		int i = 0;
		do {
			int key;
			// The key repeats every seven characters, chosen by i % 7, and each character is XORed
			// with that key and a fixed constant before the result is interned.
			switch (i % 7) {
			case 0: key = 82; break;
			case 1: key = 91; break;
			case 2: key = 29; break;
			case 3: key = 73; break;
			case 4: key = 82; break;
			case 5: key = 55; break;
			default: key = 49; break;
			}
			chars[i] ^= 99 ^ key;
			i++;
		} while (i < chars.length);
		return new String(chars).intern();
	}

}
