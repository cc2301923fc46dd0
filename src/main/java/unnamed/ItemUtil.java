package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

/** The crafting recipes, and what a grid of items makes by them. */
public final class ItemUtil {
    /**
     * List order is both the packet number and the search order, so the first recipe registered
     * wins where several fit.
     */
    private static final List<PlacementRule> RECIPES = Lists.newArrayList();

    private ItemUtil() {
    }

    /** Adds a recipe that grids are matched against. */
    public static void register(PlacementRule recipe) {
        // Nothing stops a recipe being added twice, in which case getId gives its first position.
        RECIPES.add(recipe);
    }

    /** The recipe's number among the crafting recipes, as packets name it; -1 for one not registered. */
    public static int getId(PlacementRule recipe) {
        return RECIPES.indexOf(recipe);
    }

    /** The recipe with the number packets name it by; null for a number no recipe has. */
    public static PlacementRule byId(int id) {
        // Numbers outside the list give null instead of throwing.
        return id >= 0 && id < RECIPES.size() ? RECIPES.get(id) : null;
    }

    /** The first recipe that the grid's items fit; null where none fits. */
    public static PlacementRule findRecipe(ItemGrid grid, World world) {
        for (PlacementRule recipe : RECIPES) {
            if (recipe.canPlaceOn(grid, world)) {
                return recipe;
            }
        }
        return null;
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

    /** What the grid leaves behind when its result is taken: the fitting recipe's leftovers, one a slot; nothing where none fits. */
    public static FilledList getRemainingItems(ItemGrid grid, World world) {
        // Each method runs its own search, so getResult and getRemainingItems name the same recipe
        // only while the grid and the list stay unchanged between the calls.
        for (PlacementRule recipe : RECIPES) {
            if (recipe.canPlaceOn(grid, world)) {
                return recipe.getTooltip(grid);
            }
        }
        // There is one EMPTY per slot, so the list lines up with the grid's slots.
        return FilledList.repeat(grid.getSlotCount(), ItemStack.EMPTY);
    }
}
