/*
 * The kinds of token Tokenizer emits, one for each lexical class.
 */
package net.jalnenex.animation;

public enum TokenType {
    IDENTIFIER,
    NUMBER,
    OPERATOR,
    COMMA,
    BRACKET_OPEN,
    BRACKET_CLOSE
}
