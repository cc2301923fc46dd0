/*
 * Contract for placement rules checked against an item grid and a world; the defaults supply an
 * empty data list, non-solid, a blank tag and acceptance of every name.
 */
package unnamed;

public interface PlacementRule {
    boolean canPlaceOn(ItemGrid grid, World world);

    ItemStack getRegistryName();

    FilledList getTooltip(ItemGrid grid);

    default FilledList createDefaultData() {
        return FilledList.newEmpty();
    }

    default boolean isSolid() {
        return false;
    }

    default String getTag() {
        return "";
    }

    default boolean matchesName(String name) {
        return true;
    }
    
    boolean isValidPosition(int index, int heightMultiplier);
    
    ItemStack getTargetAt(ItemGrid grid);
}
