package unnamed;

/** Where an item model is drawn, which picks the transform applied to it. */
public enum TransformType {
    FIRST_PERSON_LEFT_HAND,
    FIRST_PERSON_RIGHT_HAND,
    HEAD,
    GROUND
}
