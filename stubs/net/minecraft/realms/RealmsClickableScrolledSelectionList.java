/*
 * Stand-in for a class of the outside online-worlds (realms) library: a list that one of its screens
 * fills and draws through the client's list (unnamed.SelectionListWrapper). Only the members the
 * project calls; a list without rows of its own.
 */
package net.minecraft.realms;

public class RealmsClickableScrolledSelectionList {
    public int getItemCount() {
        return 0;
    }

    public void selectItem(int index, boolean doubleClick, int mouseX, int mouseY) {
    }

    public boolean isSelectedItem(int index) {
        return false;
    }

    public void renderBackground() {
    }

    public void renderItem(int index, int x, int y, int height, int mouseX, int mouseY) {
    }

    /** The height of all rows. */
    public int getMaxPosition() {
        return 0;
    }

    public int getScrollbarPosition() {
        return 0;
    }

    /** A mouse event on the list, with its edges, header, scroll and row height. */
    public void customMouseEvent(int top, int bottom, int headerHeight, float scroll, int rowHeight) {
    }

    /** Outlines the selected row. */
    public void renderSelected(int width, int y, int height, Tezzelator tezzelator) {
    }
}
