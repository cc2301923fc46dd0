/*
 * Before every test, an ItemSelection is filled with two stub recipes, only one of which goes into
 * the ElementVisitor's unlocked set. Its candidates are then refreshed and matched against that
 * book, so each test only reads the results.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ItemSelectionTest {

    private final ItemSelection selection = new ItemSelection();
    private final ElementVisitor book = new ElementVisitor();
    private final PlacementRule locked = recipe();
    private final PlacementRule unlocked = recipe();

    private static PlacementRule recipe() {
        // The two stubs answer every question alike, accepting any grid, world and size and
        // yielding empty stacks, so any difference in their results comes from the book.
        return new PlacementRule() {
            public boolean canPlaceOn(ItemGrid grid, World world) { return true; }
            public ItemStack getRegistryName() { return ItemStack.EMPTY; }
            public FilledList getTooltip(ItemGrid grid) { return FilledList.newEmpty(); }
            public boolean isValidPosition(int width, int height) { return true; }
            public ItemStack getTargetAt(ItemGrid grid) { return ItemStack.EMPTY; }
        };
    }

    @BeforeEach
    void fill() {
        this.selection.addItem(this.locked);
        this.selection.addItem(this.unlocked);
        // locked joins the selection but not the book; only unlocked is in both.
        this.book.unlocked.add(this.unlocked);
        this.selection.refreshCandidates(this.book);
        // Matching uses an empty RefCountMap and a 3 by 3 size, after the candidates were
        // refreshed from the same book.
        this.selection.updateMatches(new RefCountMap(), 3, 3, this.book);
    }

    @Test
    void updateMatchesChecksEveryRecipeAgainstTheBook() {
        // locked is absent from the book and so stays unmatched, while unlocked is matched.
        assertFalse(this.selection.isMatched(this.locked));
        assertTrue(this.selection.isMatched(this.unlocked));
    }

    @Test
    void matchedEmptyAnswersWhetherAnyRecipeIsCraftable() {
        // matchedEmpty is true here, where one of the two recipes matched.
        assertTrue(this.selection.matchedEmpty());
    }

    @Test
    void includedEmptyAnswersWhetherAnyRecipeIsShown() {
        // includedEmpty is likewise true with two recipes added and refreshed.
        assertTrue(this.selection.includedEmpty());
    }

    @Test
    void collectCandidatesGivesTheMatchedCandidates() {
        // With true the result is only the matched recipe, so locked is left out and the list is
        // exactly unlocked.
        assertEquals(List.of(this.unlocked), this.selection.collectCandidates(true));
    }
}
