/*
 * Provides an abstract slab base whose CELL_TYPE enum property selects a Cell variant, and single
 * slabs also carry HALF. When Flags.isActive is true, metadata packs the Cell meta in the low
 * three bits and adds 8 for a top single slab, and getStateFromMeta unpacks the same layout.
 * Drops, picked items and map color all come from the Cell, with the item taken from
 * Blocks.STONE_SLAB2. The subclass's isDouble decides whether HALF exists, both in the constructor
 * and in the state container.
 */
package unnamed;

import java.util.Random;

public abstract class VariantBlock extends BlockSlab {
   public static final NamedEnumLookup CELL_TYPE;

   static {
      // Decodes the property name in place
      char[] chars = "".toCharArray();
      int index = 0;
      do {
         int key;
         switch (index % 7) {
            case 0:
               key = 68;
               break;
            case 1:
               key = 17;
               break;
            case 2:
               key = 127;
               break;
            case 3:
               key = 52;
               break;
            case 4:
               key = 28;
               break;
            case 5:
               key = 87;
               break;
            default:
               key = 23;
               break;
         }
         chars[index] = (char) (chars[index] ^ (1 ^ key));
         index++;
      } while (index < chars.length);
      CELL_TYPE = NamedEnumLookup.createAll(new String(chars).intern(), Cell.class);
   }

   public VariantBlock() {
      super(BlockBehavior.FOLIAGE_OPAQUE);
      // When the flag is disabled, the constructor returns before setting a default state or a
      // creative tab.
      boolean enabled = Flags.isDisabled();
      BlockState state = this.blockState.getBaseState();
      if (enabled) {
         return;
      }

      // Only single slabs have HALF, matching createStateDefinition, and a new single slab starts
      // on the bottom half.
      if (!this.isDouble()) {
         state = state.withProperty(HALF, Flag.BOTTOM);
      }

      this.setDefaultState(state.withProperty(CELL_TYPE, Cell.DEFAULT));
      this.setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
   }

   @Override
   public ColorPalette getMapColor(BlockState state, ItemInventory world, BlockPos pos) {
      return ((Cell) state.getValue(CELL_TYPE)).getMapColor();
   }

   @Override
   public Item getItemDropped(BlockState state, Random random, int fortune) {
      // Every variant drops the STONE_SLAB2 item, and damageDropped supplies the Cell's meta as
      // its damage.
      return Item.getItemFromBlock(Blocks.STONE_SLAB2);
   }

   @Override
   public ItemStack getItem(World world, BlockPos2 pos, BlockState state) {
      return new ItemStack(Blocks.STONE_SLAB2, 1, ((Cell) state.getValue(CELL_TYPE)).getMeta());
   }

   @Override
   public String getVariantName(int meta) {
      // The variant name is the translation key followed directly by the Cell's name.
      return super.getTranslationKey() + "" + Cell.fromMeta(meta).getName();
   }

   @Override
   public NameLookup getVariantProperty() {
      return CELL_TYPE;
   }

   @Override
   public Comparable getVariantFor(ItemStack stack) {
      // Masking with 7 drops the half bit; for example, metadata 13 (8 plus 5) gives Cell meta 5.
      return Cell.fromMeta(stack.getMetadata() & 7);
   }

   @Override
   public void addVariants(CreativeTabs tab, FilledList items) {
      // When the flag is not active, the loop stops after the first Cell, so a single stack is
      // added; otherwise one stack is added per Cell.
      boolean active = Flags.isActive();
      Cell[] cells = Cell.values();
      int count = cells.length;
      int index = 0;

      while (index < count) {
         Cell cell = cells[index];
         items.add(new ItemStack(this, 1, cell.getMeta()));
         ++index;
         if (!active) {
            break;
         }
      }
   }

   @Override
   public BlockState getStateFromMeta(int meta) {
      // The low three bits pick the Cell and bit value 8 picks the half; for example, meta 10 is
      // Cell meta 2 on TOP.
      BlockState state = this.getDefaultState().withProperty(CELL_TYPE, Cell.fromMeta(meta & 7));
      boolean enabled = Flags.isDisabled();
      Flag half = (meta & 8) == 0 ? Flag.BOTTOM : Flag.TOP;
      if (!this.isDouble()) {
         state = state.withProperty(HALF, half);
      }

      while (enabled) {
         state = state.withProperty(HALF, half);
      }

      return state;
   }

   @Override
   public int getMetaFromState(BlockState state) {
      int meta = 0;
      boolean active = Flags.isActive();
      meta |= ((Cell) state.getValue(CELL_TYPE)).getMeta();
      boolean isDouble = this.isDouble();
      // When the flag is not active, the result ignores Cell and half: 1 for a double slab and 0
      // for a single one.
      if (!active) {
         return isDouble ? 1 : 0;
      }

      // A top single slab adds 8, mirroring getStateFromMeta; for example, Cell meta 3 on top
      // gives 11.
      if (!isDouble && state.getValue(HALF) == Flag.TOP) {
         meta |= 8;
      }

      return meta;
   }

   @Override
   protected BlockStateContainer createStateDefinition() {
      // Double slabs have no HALF property, so only CELL_TYPE is registered.
      if (this.isDouble()) {
         return new BlockStateContainer(this, new NameLookup[]{CELL_TYPE});
      }

      return new BlockStateContainer(this, new NameLookup[]{HALF, CELL_TYPE});
   }

   @Override
   public int damageDropped(BlockState state) {
      return ((Cell) state.getValue(CELL_TYPE)).getMeta();
   }
}
