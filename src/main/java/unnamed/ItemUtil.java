package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

/** The crafting recipes, and what a grid of items makes by them. */
public final class ItemUtil {
    private static final List<PlacementRule> RECIPES = Lists.newArrayList();

    private ItemUtil() {
    }

    /** Adds a recipe that grids are matched against. */
    public static void register(PlacementRule recipe) {
        RECIPES.add(recipe);
    }

    /** What the first recipe that the grid's items fit makes; nothing where none fits. */
    public static ItemStack getResult(ItemGrid grid, World world) {
        for (PlacementRule recipe : RECIPES) {
            if (recipe.canPlaceOn(grid, world)) {
                return recipe.getTargetAt(grid);
            }
        }
        return ItemStack.EMPTY;
    }
}
