/*
 * Defines a block with a single enum property, ARROW_TYPE, built in the static initializer, which
 * selects DEFAULT, CHISELED or one of the axis variants LINES_X, LINES_Y and LINES_Z. Placement
 * picks the variant from the item metadata and, for a LINES_Y item, from the axis of the clicked
 * face. Under the flag checks, drops fold the X and Z variants back into LINES_Y items. Rotation
 * can replace the type with LINES_Z or LINES_X. Metadata round-trips through ArrowType.getMeta and
 * ArrowType.fromMeta.
 */
package unnamed;

public class TriStateBlock extends Block {
   public static final NamedEnumLookup ARROW_TYPE;

   static {
      // Decodes the property name in place
      char[] chars = "".toCharArray();
      int index = 0;
      do {
         int key;
         switch (index % 7) {
            case 0:
               key = 38;
               break;
            case 1:
               key = 6;
               break;
            case 2:
               key = 34;
               break;
            case 3:
               key = 75;
               break;
            case 4:
               key = 96;
               break;
            case 5:
               key = 39;
               break;
            default:
               key = 34;
               break;
         }
         chars[index] = (char) (chars[index] ^ (104 ^ key));
         index++;
      } while (index < chars.length);
      // The resulting name is interned and combined with the ArrowType enum to build the property.
      ARROW_TYPE = NamedEnumLookup.createAll(new String(chars).intern(), ArrowType.class);
   }

   public TriStateBlock() {
      super(BlockBehavior.GLASS_TINTED);
      // The default state must set ARROW_TYPE because createStateDefinition declares it as the
      // block's only property.
      this.setDefaultState(this.blockState.getBaseState().withProperty(ARROW_TYPE, ArrowType.DEFAULT));
      this.setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
   }

   @Override
   public BlockState getStateForPlacement(
      World world, BlockPos2 pos, Direction2 facing, float hitX, float hitY, float hitZ, int meta, Entity placer
   ) {
      boolean active = Flags.isActive();
      // Only when the flag is active and the item meta is LINES_Y does the face axis choose the
      // variant; axisMap turns the axis ordinal into case 1, 2 or 3, and any other value falls
      // through to the checks below.
      if (active && meta == ArrowType.LINES_Y.getMeta()) {
         switch (SwitchMappings.axisMap[facing.getAxis().ordinal()]) {
            case 1:
               return this.getDefaultState().withProperty(ARROW_TYPE, ArrowType.LINES_Z);
            case 2:
               return this.getDefaultState().withProperty(ARROW_TYPE, ArrowType.LINES_X);
            case 3:
               return this.getDefaultState().withProperty(ARROW_TYPE, ArrowType.LINES_Y);
            default:
               break;
         }
      }

      // The meta that selects CHISELED depends on the flag: CHISELED's own meta when active,
      // otherwise LINES_Y's meta.
      int chiseledMeta = active ? ArrowType.CHISELED.getMeta() : ArrowType.LINES_Y.getMeta();
      if (meta == chiseledMeta) {
         return this.getDefaultState().withProperty(ARROW_TYPE, ArrowType.CHISELED);
      }

      // Any other meta places the DEFAULT variant.
      return this.getDefaultState().withProperty(ARROW_TYPE, ArrowType.DEFAULT);
   }

   @Override
   public int damageDropped(BlockState state) {
      boolean enabled = Flags.isDisabled();
      ArrowType type = (ArrowType) state.getValue(ARROW_TYPE);
      // Unless the flag is disabled, LINES_X and LINES_Z report LINES_Y's meta, so all three axis
      // variants share one damage value.
      if (!enabled && (type == ArrowType.LINES_X || type == ArrowType.LINES_Z)) {
         type = ArrowType.LINES_Y;
      }

      return type.getMeta();
   }

   @Override
   protected ItemStack getItemDrop(BlockState state) {
      boolean enabled = Flags.isDisabled();
      ArrowType type = (ArrowType) state.getValue(ARROW_TYPE);
      // LINES_X always, and LINES_Z unless the flag is disabled, drop a single LINES_Y item; every
      // other type uses the base drop.
      if (type == ArrowType.LINES_X || !enabled && type == ArrowType.LINES_Z) {
         return new ItemStack(Item.getItemFromBlock(this), 1, ArrowType.LINES_Y.getMeta());
      }

      return super.getItemDrop(state);
   }

   @Override
   public void addVariants(CreativeTabs tab, FilledList items) {
      // Only three variants are listed; LINES_X and LINES_Z come from placement or rotation.
      items.add(new ItemStack(this, 1, ArrowType.DEFAULT.getMeta()));
      items.add(new ItemStack(this, 1, ArrowType.CHISELED.getMeta()));
      items.add(new ItemStack(this, 1, ArrowType.LINES_Y.getMeta()));
   }

   @Override
   public ColorPalette getMapColor(BlockState state, ItemInventory world, BlockPos pos) {
      return ColorPalette.COLOR_14;
   }

   @Override
   public BlockState getStateFromMeta(int meta) {
      return this.getDefaultState().withProperty(ARROW_TYPE, ArrowType.fromMeta(meta));
   }

   @Override
   public int getMetaFromState(BlockState state) {
      return ((ArrowType) state.getValue(ARROW_TYPE)).getMeta();
   }

   @Override
   public BlockState rotateState(BlockState state, Rotation rotation) {
      boolean enabled = Flags.isDisabled();
      // directionMap converts the rotation's ordinal into a case index.
      int index = SwitchMappings.directionMap[rotation.ordinal()];
      // Unless the flag is disabled, a rotation that maps to anything other than 1 or 2 keeps the
      // state. For 1 or 2, the index is replaced by the current type's entry in arrowTypeMap. When
      // disabled, the rotation index itself picks the result.
      if (!enabled) {
         switch (index) {
            case 1:
            case 2:
               break;
            default:
               return state;
         }
         index = SwitchMappings.arrowTypeMap[((ArrowType) state.getValue(ARROW_TYPE)).ordinal()];
      }

      // Index 1 sets LINES_Z, index 2 sets LINES_X, and any other index leaves the state
      // unchanged.
      switch (index) {
         case 1:
            return state.withProperty(ARROW_TYPE, ArrowType.LINES_Z);
         case 2:
            return state.withProperty(ARROW_TYPE, ArrowType.LINES_X);
         default:
            return state;
      }
   }

   @Override
   protected BlockStateContainer createStateDefinition() {
      return new BlockStateContainer(this, new NameLookup[]{ARROW_TYPE});
   }
}
