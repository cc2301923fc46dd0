package unnamed;

/**
 * A sword: one item to a stack; in creative mode a player holding it breaks no blocks (UnitMover and
 * PathNavigator4 check it by its kind). The first commit holds nothing more of it than that.
 */
public class IdleBehavior extends Item {
    public IdleBehavior() {
        this.setMaxStackSize(1);
    }
}
