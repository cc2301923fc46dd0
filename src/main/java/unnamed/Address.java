package unnamed;

/**
 * Which entity of a loot roll a condition looks at: the entity dropping the loot, the entity that
 * killed it, or the player that killed it. Written in loot tables by its name.
 */
public enum Address {
    THIS("this"),
    KILLER("killer"),
    KILLER_PLAYER("killer_player");

    private final String text;

    Address(String text) {
        this.text = text;
    }

    public static String toText(Address address) {
        return address.text;
    }

    /**
     * The inverse of toText. Matching is case-sensitive, and an unknown name throws rather than
     * giving null.
     */
    public static Address fromText(String text) {
        for (Address address : values()) {
            if (address.text.equals(text)) {
                return address;
            }
        }
        throw new IllegalArgumentException("Invalid entity target " + text);
    }
}
