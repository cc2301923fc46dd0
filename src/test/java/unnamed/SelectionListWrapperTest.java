package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.realms.RealmsClickableScrolledSelectionList;
import org.junit.jupiter.api.Test;

/** The wrapped list finds the row under the mouse as it scrolls, and scrolls no further than its rows reach. */
class SelectionListWrapperTest {
    @Test
    void rowUnderTheMouseFollowsTheScrollWhichStopsAtTheLastRow() {
        RealmsClickableScrolledSelectionList rows = new RealmsClickableScrolledSelectionList() {
            @Override
            public int getItemCount() {
                return 10;
            }

            @Override
            public int getMaxPosition() {
                return 10 * 20;
            }

            @Override
            public int getScrollbarPosition() {
                return 300;
            }
        };
        // 400 wide, rows between y 0 and 100, 20 high
        SelectionListWrapper list = new SelectionListWrapper(rows, 400, 200, 0, 100, 20);
        assertEquals(0, list.getRowAt(200, 4));
        // y 49 falls in the third 20-high row.
        assertEquals(2, list.getRowAt(200, 4 + 45));

        list.scrollBy(40);
        // Scrolled by 40, two rows pass, so the same point lands on row 4.
        assertEquals(4, list.getRowAt(200, 4 + 45));

        // Scrolling far past the end stops at the limit.
        list.scrollBy(1000);
        // 200 of rows in 96 of room: 104 at most
        assertEquals(104, (int) list.scrollOffset);
        // x 350 lies at or past the scrollbar at 300, so no row is found.
        assertEquals(-1, list.getRowAt(350, 50));
    }
}
