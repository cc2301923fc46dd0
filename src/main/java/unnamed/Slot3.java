package unnamed;

/**
 * One place of a recipe shown over the crafting grid ({@link SlotContainer2}): the ingredient it
 * takes and where it is drawn. Its stack cycles through the ingredient's items as the container's
 * time runs, one every 30 ticks, as the recipe list's buttons (ItemSlotWidget) cycle theirs.
 */
public class Slot3 {
   private final SlotContainer2 owner;
   private final Filter filter;
   private final int x;
   private final int y;

   public Slot3(SlotContainer2 owner, Filter filter, int x, int y) {
      this.owner = owner;
      this.filter = filter;
      this.x = x;
      this.y = y;
   }

   public ItemStack getStack() {
      ItemStack[] items = this.filter.getItems();
      // The time over 30 picks the item. At 95 with 3 items: 3 % 3 = 0. An empty ingredient shows
      // EMPTY, so no modulo by zero.
      return items.length == 0 ? ItemStack.EMPTY : items[(int) (this.owner.scrollOffset / 30.0F) % items.length];
   }

   public int getX() {
      return this.x;
   }

   public int getY() {
      return this.y;
   }
}
