package unnamed;

/** What fills the doorway of a structure room: an open gap, a wooden door, iron bars, or an iron door with its buttons. */
public enum PieceVariant {
    OPENING,
    WOOD_DOOR,
    GRATES,
    IRON_DOOR;
}
