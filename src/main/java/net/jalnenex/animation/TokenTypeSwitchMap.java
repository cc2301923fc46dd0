package net.jalnenex.animation;

/**
 * Ordinal lookup table used by the parser's switch over {@link TokenType}.
 */
class TokenTypeSwitchMap {
    /**
     * Types not listed map to 0, the switch default; COMMA and BRACKET_CLOSE land there.
     */
    static final int[] ordinals = new int[TokenType.values().length];

    static {
        ordinals[TokenType.NUMBER.ordinal()] = 1;
        ordinals[TokenType.IDENTIFIER.ordinal()] = 2;
        ordinals[TokenType.BRACKET_OPEN.ordinal()] = 3;
        ordinals[TokenType.OPERATOR.ordinal()] = 4;
    }
}
