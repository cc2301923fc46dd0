package unnamed;

/** What moves an entity: itself, or something pushing it. */
public enum MovementType {
    SELF
}
