package unnamed;

// Maps the loot entity targets' ordinals to the case indices of SlotResolver's switch.
class PieceTypeMap {
    static final int[] pieceTypeOrdinals = new int[Address.values().length];

    static {
        // Case numbers start at 1. Any target with no line here keeps 0.
        pieceTypeOrdinals[Address.THIS.ordinal()] = 1;
        pieceTypeOrdinals[Address.KILLER.ordinal()] = 2;
        pieceTypeOrdinals[Address.KILLER_PLAYER.ordinal()] = 3;
    }
}
