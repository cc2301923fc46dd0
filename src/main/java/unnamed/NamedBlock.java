/*
 * Horizontally facing decorative block: placement sets the facing, metadata stores it, and
 * rotation and mirroring change it. The constructor builds a translation key from a prefix
 * computed once in the static initializer plus the capitalized kind name, but only when the flag
 * is enabled. Its push reaction is PUSH_ONLY.
 */
package unnamed;

public class NamedBlock extends AbstractBlock2 {
   private static final String NAME_PREFIX;

   static {
      // decodes the obfuscated name prefix
      char[] chars = "".toCharArray();
      // Each character is XORed with 24 combined with a key that cycles through seven values by
      // position.
      for(int i = 0; i < chars.length; i++) {
         int key;
         switch(i % 7) {
         case 0:
            key = 102;
            break;
         case 1:
            key = 119;
            break;
         case 2:
            key = 83;
            break;
         case 3:
            key = 68;
            break;
         case 4:
            key = 122;
            break;
         case 5:
            key = 10;
            break;
         default:
            key = 58;
            break;
         }
         chars[i] = (char)(chars[i] ^ (24 ^ key));
      }
      NAME_PREFIX = new String(chars).intern();
   }

   public NamedBlock(BlockKind type) {
      super(BlockBehavior.GLASS_TINTED, ColorPalette.byKey(type));
      boolean enabled = Flags.isEnabled();
      this.setHardness(1.4F);
      this.setToolMaterial(ToolMaterial.WOOD);
      String name = type.getName();
      // With the flag off the constructor stops here, so neither a translation key nor a creative
      // tab is set.
      if(!enabled) {
         return;
      }

      // Names of one character or fewer keep the default key; for example "oak" becomes "Oak"
      // before the prefix is prepended.
      if(name.length() > 1) {
         name = name.substring(0, 1).toUpperCase() + name.substring(1, name.length());
         this.setTranslationKey(NAME_PREFIX + name);
      }

      this.setCreativeTab(CreativeTabs.DECORATIONS);
   }

   @Override
   protected BlockStateContainer createBlockState() {
      return new BlockStateContainer(this, new NameLookup[]{FACING});
   }

   @Override
   public BlockState withRotation(BlockState state, Rotation mirrorIn) {
      return state.withProperty(FACING, mirrorIn.rotate(state.getValue(FACING)));
   }

   @Override
   public BlockState withMirror(BlockState state, Mirror rot) {
      return state.rotate(rot.toRotation(state.getValue(FACING)));
   }

   @Override
   public BlockState getStateForPlacement(World worldIn, BlockPos2 pos, Direction2 facing, float hitX, float hitY, float hitZ, int meta, Entity placer) {
      // The block faces back toward the placer, so a placer facing north yields a south-facing
      // block.
      return this.getDefaultState().withProperty(FACING, Direction2.of(placer.getHorizontalFacing().getOpposite()));
   }

   @Override
   public int getMetaFromState(BlockState state) {
      int meta = 0;
      // Meta is just the horizontal index, which getStateFromMeta maps back to the same facing.
      meta |= state.getValue(FACING).getHorizontalIndex();
      return meta;
   }

   @Override
   public BlockState getStateFromMeta(int meta) {
      return this.getDefaultState().withProperty(FACING, Direction2.byHorizontalIndex(meta));
   }

   @Override
   public PushReaction getPushReaction(BlockState state) {
      return PushReaction.PUSH_ONLY;
   }
}
