package unnamed;

/** Where an item model is drawn, which picks the transform applied to it. */
public enum TransformType {
    /**
     * Every place an item model can be drawn needs a constant here.
     */
    THIRD_PERSON_LEFT_HAND,
    THIRD_PERSON_RIGHT_HAND,
    HEAD,
    GROUND
}
