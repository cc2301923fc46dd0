/*
 * Base class for structure pieces that carry a Variant2. The variant is saved as its ordinal under
 * a tag key built once in the static initializer, and it is read back the same way. Both block
 * getters map the ordinal through VariantTables.caseByVariant, and case 2 selects planks with the
 * alternate property or the dark oak fence. isColumnClear checks the blocks one above a given
 * height along x.
 */
package unnamed;

abstract class VariantPiece extends StructurePiece2 {
   protected Variant2 variant;
   private static final String modeKey;

   static {
      char[] chars = "".toCharArray();
      int index = 0;

      // each character is XORed with 61 and a repeating seven-value key
      do {
         int key;
         switch (index % 7) {
         case 0:
            key = 85;
            break;
         case 1:
            key = 102;
            break;
         case 2:
            key = 57;
            break;
         case 3:
            key = 9;
            break;
         case 4:
            key = 112;
            break;
         case 5:
            key = 39;
            break;
         default:
            key = 111;
            break;
         }

         chars[index] = (char)(chars[index] ^ (61 ^ key));
         ++index;
      } while (index < chars.length);

      // Save and load both use this interned value as the tag name, so they agree on the key.
      modeKey = new String(chars).intern();
   }

   public VariantPiece() {
   }

   public VariantPiece(int type, Variant2 variant) {
      super(type);
      this.variant = variant;
   }

   @Override
   protected void saveAdditional(NbtCompound tag) {
      // Only the ordinal is stored, so reordering the constants of Variant2 changes which variant
      // a saved piece loads as.
      tag.putInt(modeKey, this.variant.ordinal());
   }

   @Override
   protected void loadAdditional(NbtCompound tag, ChunkInfo info) {
      this.variant = Variant2.fromOrdinal(tag.getInt(modeKey));
   }

   protected BlockState getTopBlock() {
      Flags.isActive();

      try {
         // The table turns the ordinal of the variant into a case number; any case other than 2
         // falls back to the plain default planks.
         switch(VariantTables.caseByVariant[this.variant.ordinal()]) {
         case 2:
            return Blocks.PLANKS.defaultState().with(ServiceTypeL.PROPERTY, Cell.ALTERNATE);
         default:
            return Blocks.PLANKS.defaultState();
         }
      } catch (ErrorWrapper e) {
         // passThrough returns the same wrapper, so this rethrows the caught error unchanged.
         throw passThrough(e);
      }
   }

   protected BlockState getBaseBlock() {
      Flags.isActive();

      try {
         switch(VariantTables.caseByVariant[this.variant.ordinal()]) {
         case 2:
            return Blocks.DARK_OAK_FENCE.defaultState();
         default:
            return Blocks.OAK_FENCE.defaultState();
         }
      } catch (ErrorWrapper e) {
         throw passThrough(e);
      }
   }

   /**
    * Checks blocks at height y+1 and depth z for x from minX through maxX, and returns false at
    * the first OPAQUE_SIMPLE one. For example, minX 1, maxX 3 and y 0 check x 1, 2 and 3 at height
    * 1. A range with minX above maxX returns true.
    */
   protected boolean isColumnClear(World world, BlockBounds bounds, int minX, int maxX, int y, int z) {
      boolean flag = Flags.isActive();
      int x = minX;

      while(x <= maxX) {
         if (getBlockAt(world, x, y + 1, z, bounds).getBehavior() == BlockBehavior.OPAQUE_SIMPLE) {
            return false;
         }

         ++x;
         // With the flag off the loop stops after minX, so only that one block is checked.
         if (!flag) {
            break;
         }
      }

      return true;
   }

   private static ErrorWrapper passThrough(ErrorWrapper error) {
      return error;
   }
}
