package unnamed;

/** How a slot of a menu is clicked: a plain click, or a shift-click that moves the stack to the menu's other part. */
public enum ClickType {
    PICKUP,
    QUICK_MOVE
}
