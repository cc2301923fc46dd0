/*
 * Ties a fixed ItemStack3 owner to a Direction2 and an index, which setData changes together as
 * one pair.
 */
package unnamed;

public class SlotHolder {
   final ItemStack3 owner;
   Direction2 data;
   int index;

   public SlotHolder(ItemStack3 owner, Direction2 data, int index) {
      this.owner = owner;
      this.data = data;
      this.index = index;
   }

   private void setData(Direction2 data, int index) {
      this.data = data;
      this.index = index;
   }
}
