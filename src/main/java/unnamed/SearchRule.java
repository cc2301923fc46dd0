/*
 * Defines a 3x3 pattern recipe of eight paper around a filled map, declared with a plain map as
 * its result. canPlaceOn adds checks after the superclass pattern match. The first filled map in
 * the grid must resolve to map data whose scale is below 4 and which has no TARGET or OTHER
 * decoration. getTargetAt returns one copy of that same first filled map, with the integer 1
 * written under the class's tag key.
 */
package unnamed;

import java.util.Collection;

public class SearchRule extends PatternRecipe {
  private static final String tag = "".intern();

  public SearchRule() {
    // The filled-map filter is the fifth of the nine, and every other position takes paper.
    super("", 3, 3,
        FilledList.wrap(Filter.EMPTY,
            new Filter[] {
              Filter.of(new ItemProvider[] {Items.PAPER}),
              Filter.of(new ItemProvider[] {Items.PAPER}),
              Filter.of(new ItemProvider[] {Items.PAPER}),
              Filter.of(new ItemProvider[] {Items.PAPER}),
              Filter.of(Items.FILLED_MAP),
              Filter.of(new ItemProvider[] {Items.PAPER}),
              Filter.of(new ItemProvider[] {Items.PAPER}),
              Filter.of(new ItemProvider[] {Items.PAPER}),
              Filter.of(new ItemProvider[] {Items.PAPER}),
            }),
        new ItemStack(Items.MAP));
  }

  @Override
  public boolean canPlaceOn(ItemGrid grid, World world) {
    if (!super.canPlaceOn(grid, world)) {
      return false;
    }

    // search the grid for the first FILLED_MAP stack
    ItemStack compass = ItemStack.EMPTY;
    // The loop ends once compass is non-empty, so only the first filled map in slot order is
    // checked.
    for (int idx = 0; idx < grid.getSlotCount() && compass.isEmpty(); idx++) {
      ItemStack stack = grid.getSlot(idx);
      if (stack.getItem() == Items.FILLED_MAP) {
        compass = stack;
      }
    }

    if (compass.isEmpty())
      return false;

    Handle map = Items.FILLED_MAP.getMapData(compass, world);
    if (map == null)
      return false;

    if (hasPendingEntry(map))
      return false;

    // Scales 0 to 3 pass; for example, scale 3 is accepted and scale 4 is rejected.
    return map.scale < 4;
  }

  // Maps carrying a TARGET or OTHER decoration are rejected by canPlaceOn.
  private boolean hasPendingEntry(Handle map) {
    // A null decoration collection counts as having no pending entry.
    if (map.decorations != null) {
      for (MapDecoration decoration : (Collection<MapDecoration>) map.decorations.values()) {
        if ((decoration.getType() == (DecorationType.TARGET))
            || (decoration.getType() == (DecorationType.OTHER))) {
          return true;
        }
      }
    }

    return false;
  }

  @Override
  public ItemStack getTargetAt(ItemGrid grid) {
    // search the grid for the first FILLED_MAP stack
    ItemStack compass = ItemStack.EMPTY;
    // Uses the same first-match search as canPlaceOn, so the checked map and the output map are
    // the same stack.
    for (int i = 0; i < grid.getSlotCount() && compass.isEmpty(); i++) {
      ItemStack stack = grid.getSlot(i);
      if (stack.getItem() == Items.FILLED_MAP) {
        compass = stack;
      }
    }

    compass = compass.copy();
    // The count is forced to 1, so a stack of several filled maps still yields a single result.
    compass.setCount(1);
    CompoundTag tag = compass.getTag();
    // A stack without a tag first gets a new CompoundTag, so putInt has a tag to write into.
    if (tag == null) {
      compass.setTag(new CompoundTag());
      tag = compass.getTag();
    }
    tag.putInt(SearchRule.tag, (1));
    return compass;
  }

  @Override
  public boolean isSolid() {
    return true;
  }
}
