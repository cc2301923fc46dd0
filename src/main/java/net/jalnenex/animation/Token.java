/*
 * Pairs a token's kind with its source text as Tokenizer produces it; toString returns only the
 * text, so printed tokens read as the source pieces.
 */
package net.jalnenex.animation;

public class Token {
    private final TokenType type;
    private final String text;

    public Token(TokenType type, String text) {
        this.type = type;
        this.text = text;
    }

    public TokenType getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }
}
