package unnamed;

/** A model with arms that can move the matrix to one of them, so a held item is drawn in that hand. */
public interface ArmModel {
    /**
     * Only moves the matrix to that arm; the caller then draws the item.
     */
    void renderArm(float scale, HandSide side);
}
