/*
 * Scans an expression left to right in one pass, picking each token's kind from the first
 * character of its run and collecting the tokens into an array. Operator runs are checked against
 * Operation.parse, so a trailing sign is left to begin the next token. Whitespace only separates
 * tokens, and any character outside the known classes fails the whole call.
 */
package net.jalnenex.animation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Splits an expression into tokens: numbers, identifiers (letters, digits, '_' and '.'),
 * operators (runs of the characters in {@link #OPERATOR_CHARS}), commas and round brackets.
 */
public class Tokenizer {
    private static final String OPERATOR_CHARS = "+-*/%!&|<>=";

    public static Token[] tokenize(String text) throws IOException {
        if (text == null) {
            // A null expression yields null, not an empty array.
            return null;
        }
        List<Token> tokens = new ArrayList<Token>();
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            int start = i;
            if (Character.isWhitespace(c)) {
                i++;
                continue;
            }
            // A number starts with a digit or with a '.' before a digit, and its run takes any
            // digits and dots, so 1.2.3 becomes one NUMBER token.
            if (Character.isDigit(c) || (c == '.' && i + 1 < text.length() && Character.isDigit(text.charAt(i + 1)))) {
                while (i < text.length() && (Character.isDigit(text.charAt(i)) || text.charAt(i) == '.')) {
                    i++;
                }
                tokens.add(new Token(TokenType.NUMBER, text.substring(start, i)));
            } else if (Character.isLetter(c) || c == '_') {
                // Identifiers may hold dots, so a.b is one token; a digit never starts one,
                // because digits are taken as numbers first.
                while (i < text.length() && (Character.isLetterOrDigit(text.charAt(i)) || text.charAt(i) == '_'
                        || text.charAt(i) == '.')) {
                    i++;
                }
                tokens.add(new Token(TokenType.IDENTIFIER, text.substring(start, i)));
            } else if (OPERATOR_CHARS.indexOf(c) >= 0) {
                while (i < text.length() && OPERATOR_CHARS.indexOf(text.charAt(i)) >= 0) {
                    i++;
                }
                // A unary sign or negation following another operator stands on its own
                String op = text.substring(start, i);
                // Example: for >=-1 the run >=- is unknown and ends in '-', so it is cut to >= and
                // i steps back, leaving - to start the next token; a run of one character is never
                // cut.
                while (op.length() > 1 && Operation.parse(op) == null
                        && "-+!".indexOf(op.charAt(op.length() - 1)) >= 0) {
                    op = op.substring(0, op.length() - 1);
                    i--;
                }
                tokens.add(new Token(TokenType.OPERATOR, op));
            } else if (c == ',') {
                i++;
                tokens.add(new Token(TokenType.COMMA, ","));
            } else if (c == '(') {
                i++;
                tokens.add(new Token(TokenType.BRACKET_OPEN, "("));
            } else if (c == ')') {
                i++;
                tokens.add(new Token(TokenType.BRACKET_CLOSE, ")"));
            } else {
                // The message gives the offending character and its index.
                throw new IOException("Invalid character '" + c + "' at " + i + " in: " + text);
            }
        }
        return tokens.toArray(new Token[tokens.size()]);
    }
}
