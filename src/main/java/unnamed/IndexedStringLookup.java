/*
 * Maps an item stack's metadata to a display name by indexing a fixed array of names.
 */
package unnamed;

class IndexedStringLookup implements DisplayNameSource {
   final String[] values;

   IndexedStringLookup(String[] names) {
      values = names;
   }

   @Override
   public String getName(ItemStack stack) {
      int index = stack.getMetadata();
      // out-of-range metadata falls back to the first name
      if (index < 0) {
         index = 0;
      }

      if (index >= this.values.length) {
         index = 0;
      }

      // Metadata 5 with three names yields the first name; an empty array throws here.
      return this.values[index];
   }
}
