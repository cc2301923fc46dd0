package unnamed;

/**
 * What an SPacketChangeGameState does: show one of the three texts, set the three timing values,
 * or clear or reset what is shown. Sent as its ordinal.
 */
public enum GameType {
    /**
     * Sent as the ordinal, so the order of these constants is part of the packet format.
     */
    FIRST_TARGET,
    SECOND_TARGET,
    THIRD_TARGET,
    VALUES,
    CLEAR,
    RESET;

    private final String name = this.name().toLowerCase(java.util.Locale.ROOT);

    public static GameType byName(String name) {
        for (GameType type : values()) {
            if (type.name.equalsIgnoreCase(name)) {
                return type;
            }
        }
        // An unknown name gives null, not a default.
        return null;
    }

    public static String[] getNames() {
        GameType[] types = values();
        String[] names = new String[types.length];
        for (int i = 0; i < types.length; i++) {
            names[i] = types[i].name;
        }
        return names;
    }
}
