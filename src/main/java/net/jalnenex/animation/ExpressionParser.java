/*
 * Turns an expression string into a tree of typed value nodes. The text is tokenized, and each
 * operand is read by a recursive step that handles numbers, names, calls, bracketed groups and
 * prefix signs; the binary operators between operands are then folded by precedence. A single
 * token deque serves as the cursor, and each helper removes the tokens it reads, leaving the rest
 * for its caller. Calls split their bracket contents at top-level commas and parse each slice
 * again, and each node is checked against its operation's declared parameter types before it is
 * built. Names resolve through the VariableLookup given at construction, and message text comes
 * from decodeString, which finishes and caches entries of a table filled in the static
 * initializer.
 */
package net.jalnenex.animation;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import unnamed.StringParsing;

public class ExpressionParser {
    /**
     * Resolves bare names during parsing. When it is null, every name that is not an operation
     * fails in lookupVariable.
     */
    private VariableLookup scope;

    /**
     * Keeps the given lookup as it is. The parser has no other per-instance state, so one instance
     * can parse any number of expressions in turn.
     */
    public ExpressionParser(VariableLookup scope) {
        this.scope = scope;
    }

    /**
     * Parses the whole string and accepts only a FloatValue result. An empty expression, for which
     * parse returns null, fails the null check. Any other result type is reported with its getType
     * value appended to the message.
     */
    public FloatValue parseFunction(String value) throws ValueException {
        TypedValue v;
        try {
            v = parse(value);
            checkNotNull(v, decodeString(20912, -2048));
            if (v instanceof FloatValue) {
                return (FloatValue) v;
            } else {
                throw new ValueException(decodeString(20901, -20334) + v.getType());
            }
        } catch (ValueException e) {
            // wrapException returns its argument, so this rethrows the same exception object, with
            // its message and stack trace unchanged.
            throw wrapException(e);
        }
    }

    /**
     * Follows the same path as parseFunction but accepts only a BooleanValue result, so the caller
     * fixes the expected result type by choosing which method to call.
     */
    public BooleanValue parseProcedure(String value) throws ValueException {
        TypedValue v;
        try {
            v = parse(value);
            checkNotNull(v, decodeString(20912, -2048));
            if (v instanceof BooleanValue) {
                return (BooleanValue) v;
            } else {
                throw new ValueException(decodeString(20914, 28857) + v.getType());
            }
        } catch (ValueException e) {
            throw wrapException(e);
        }
    }

    /**
     * Shared entry point for both typed parsers. It returns null when the tokenizer yields null or
     * when there are no tokens. A tokenizer IOException becomes a ValueException that keeps the
     * original as its cause.
     */
    public TypedValue parse(String value) throws ValueException {
        Token[] tokens;
        try {
            tokens = Tokenizer.tokenize(value);
            if (tokens == null) {
                return null;
            }
            // This deque is the one cursor for the whole parse. Every helper below polls from it
            // or removes from it, so tokens used by one step are never seen by the next.
            Deque<Token> tokenQueue = new ArrayDeque<Token>(Arrays.asList(tokens));
            return parseTokens(tokenQueue);
        } catch (IOException e) {
            throw new ValueException(e.getMessage(), e);
        }
    }

    /**
     * Reads an expression shaped as operand (operator operand)* until the given deque is empty. It
     * collects operands and operator tokens in two parallel lists, so that there is exactly one
     * more operand than operators when the loop ends. An empty deque yields null, which callers
     * use to detect empty brackets and empty argument slices. Inside brackets or arguments the
     * deque is a slice cut by collectUntil, so parsing stops at that slice's end.
     */
    private TypedValue parseTokens(Deque<Token> tokens) throws ValueException {
        List<TypedValue> params;
        try {
            if (tokens.isEmpty()) {
                return null;
            }
            params = new LinkedList<TypedValue>();
            List<Token> operators = new LinkedList<Token>();

            // A leading operator token is handled inside parseUnary as a prefix sign, so input
            // such as -x * 2 starts with NEG(x) as its first operand.
            TypedValue expr = parseUnary(tokens);
            checkNotNull(expr, decodeString(20912, -2048));
            params.add(expr);

            while (true) {
                // poll returns null only when the deque is exhausted, which is the normal end of
                // the expression.
                Token token = tokens.poll();
                if (token == null) {
                    break;
                }
                // Two operands in a row, such as 2 3 or x (y), reach this check because the token
                // after the first operand is not an operator.
                if (token.getType() != TokenType.OPERATOR) {
                    throw new ValueException(decodeString(20899, 1789) + token);
                }
                // An operator with nothing after it makes parseUnary poll null and fail its own
                // null check, so input such as 1 + is an error.
                expr = parseUnary(tokens);
                checkNotNull(expr, decodeString(20912, -2048));
                operators.add(token);
                params.add(expr);
            }
            return applyOperators(params, operators);
        } catch (ValueException e) {
            throw wrapException(e);
        }
    }

    /**
     * Maps each operator token to its Operation by its text. Unknown operator text fails here,
     * before any binary node is combined.
     */
    private TypedValue applyOperators(List<TypedValue> params, List<Token> operators) throws ValueException {
        Operation op;
        List<Operation> ops = new LinkedList<Operation>();
        for (Token token : operators) {
            op = Operation.parse(token.getText());
            checkNotNull(op, decodeString(20899, 1789) + token);
            ops.add(op);
        }
        return combineOperands(params, ops);
    }

    /**
     * Folds the flat operand and operator lists into one tree by repeated reduction, starting with
     * the highest precedence value. Within one level, reduceAtPrecedence works from left to right,
     * which makes operators of equal precedence left-associative. Both lists are changed in place
     * and must arrive with exactly one more operand than operators; otherwise the final throw
     * reports both sizes.
     */
    private TypedValue combineOperands(List<TypedValue> operands, List<Operation> ops) throws ValueException {
        if (operands.size() == ops.size() + 1) {
            // A single operand has no operators to apply and is returned as it was built.
            if (operands.size() == 1) {
                return operands.get(0);
            }
            int i;
            // The min/max scan bounds the loop below, which visits every integer level from max
            // down to min, whether or not any operator uses that level.
            int minPrecedence = Integer.MAX_VALUE;
            int maxPrecedence = Integer.MIN_VALUE;
            Iterator<Operation> iterator = ops.iterator();
            while (iterator.hasNext()) {
                Operation op = iterator.next();
                minPrecedence = Math.min(op.getPrecedence(), minPrecedence);
                maxPrecedence = Math.max(op.getPrecedence(), maxPrecedence);
            }
            // With at least one operator, max is never below min, so in practice this rejects
            // precedence values more than 10 apart and caps the loop at 11 levels.
            if (maxPrecedence < minPrecedence || maxPrecedence - minPrecedence > 10) {
                throw new ValueException(decodeString(20926, 1582) + minPrecedence + decodeString(20921, 12011)
                        + maxPrecedence);
            }
            // Reduce the highest precedence level first
            for (int max = maxPrecedence; max >= minPrecedence; max--) {
                // Example with operands [1, 2, 3] and ops [+, *], where * has the larger
                // precedence value: the first pass gives [1, (2*3)] and [+], and the next gives
                // [(1+(2*3))] and an empty ops list.
                reduceAtPrecedence(operands, ops, max);
            }
            // Each reduction removes one operator and leaves one fewer operand, which keeps the
            // size relation. After all levels, this expects a single operand and no operators;
            // anything else is reported with both sizes.
            i = operands.size();
            if (i == 1 && ops.size() == 0) {
                return operands.get(0);
            }
            throw new ValueException(
                    decodeString(20903, 14784) + operands.size() + decodeString(20924, 6510) + ops.size());
        }
        // Reached when the operand and operator counts do not differ by exactly one, for example
        // when the lists come from a caller that broke the pairing.
        throw new ValueException(decodeString(20898, 25738) + operands.size() + decodeString(20924, 6510)
                + ops.size());
    }

    /**
     * Replaces each operator at the given precedence, together with its left and right neighbours,
     * by one node from createOperation. It scans left to right over the shrinking lists. Operator
     * i sits between operands i and i+1, and that pairing still holds after each replacement,
     * because one operator and one operand are removed at the same index.
     */
    private void reduceAtPrecedence(List<TypedValue> operands, List<Operation> ops, int precedence)
            throws ValueException {
        for (int i = 0; i < ops.size(); i++) {
            Operation op = ops.get(i);
            if (op.getPrecedence() == precedence) {
                ops.remove(i);
                // After the first remove, the right operand has shifted down into index i, so the
                // same index is removed twice.
                TypedValue left = operands.remove(i);
                TypedValue right = operands.remove(i);
                operands.add(i, createOperation(op, new TypedValue[] { left, right }));
                // Stepping back makes the loop examine index i again, which now holds the next
                // operator. For a - b - c this yields ((a - b) - c) instead of skipping the second
                // minus.
                i--;
            }
        }
    }

    /**
     * Reads one operand from the front of the deque, recursing for prefix signs, calls and
     * brackets. Prefix signs apply only to this operand, so they bind more tightly than any binary
     * operator. The case numbers come from TokenTypeSwitchMap.ordinals, indexed by the token
     * type's ordinal. A type mapped to none of these cases falls through to the final throw.
     */
    private TypedValue parseUnary(Deque<Token> tokens) throws ValueException {
        Token token = tokens.poll();
        // An empty deque here means an operand was expected but missing, as after a trailing
        // operator.
        checkNotNull(token, decodeString(20912, -2048));
        Operation operator;
        switch (TokenTypeSwitchMap.ordinals[token.getType().ordinal()]) {
            case 1:
                return parseNumber(token);
            case 2:
                // The token text is first tried as an operation name and is looked up as a
                // variable only when that returns null. A variable that shares its name with an
                // operation is therefore never reached.
                operator = parseOperator(token, tokens);
                if (operator != null) {
                    return parseCall(operator, tokens);
                }
                return lookupVariable(token);
            case 3:
                // The opening bracket was already consumed by the poll above, so parseBracketed
                // reads from its contents up to the matching close.
                return parseBracketed(token, tokens);
            case 4:
                // Only PLUS, MINUS and NOT are accepted as prefixes. Any other operator text that
                // Operation knows breaks out of the switch to the error below.
                operator = Operation.parse(token.getText());
                checkNotNull(operator, decodeString(20899, 1789) + token);
                if (operator == Operation.PLUS) {
                    // Unary plus adds no node, so +x parses exactly as x. Repeated signs such as -
                    // - x nest through the recursion.
                    return parseUnary(tokens);
                }
                if (operator == Operation.MINUS) {
                    TypedValue expr = parseUnary(tokens);
                    // Negation uses the separate NEG operation, so the node is built with one
                    // parameter instead of as a binary MINUS.
                    return createOperation(Operation.NEG, new TypedValue[] { expr });
                } else if (operator == Operation.NOT) {
                    TypedValue expr2 = parseUnary(tokens);
                    return createOperation(Operation.NOT, new TypedValue[] { expr2 });
                } else {
                    break;
                }
        }
        throw new ValueException(decodeString(20920, 5312) + token);
    }

    /**
     * Any text that parses to NaN, including the NaN default returned on failure, is rejected.
     * Every returned FloatConstant therefore holds a value that is not NaN.
     */
    private static TypedValue parseNumber(Token token) throws ValueException {
        float value = StringParsing.parseFloat(token.getText(), Float.NaN);
        if (!Float.isNaN(value)) {
            return new FloatConstant(value);
        }
        throw new ValueException(decodeString(20922, -13432) + token);
    }

    /**
     * Decides whether a name token denotes an operation. When an opening bracket follows, the name
     * must be a known operation, so a variable can never be followed by brackets. Without a
     * bracket, unknown names give null so the caller falls back to a variable. An operation that
     * needs parameters is rejected there, because its arguments are missing.
     */
    private Operation parseOperator(Token token, Deque<Token> tokens) throws ValueException {
        Operation op;
        Token next = tokens.peek();
        if (next != null && next.getType() == TokenType.BRACKET_OPEN) {
            op = Operation.parse(token.getText());
            checkNotNull(op, decodeString(20913, -3578) + token);
        } else {
            // Without brackets only operations taking no parameters are allowed
            op = Operation.parse(token.getText());
            // The parameter count is requested for an empty argument list, so an operation whose
            // count depends on its arguments is judged by its answer for zero arguments.
            if (op != null && op.getParameterCount(new TypedValue[0]) > 0) {
                throw new ValueException(decodeString(20917, 11650) + op);
            }
        }
        return op;
    }

    /**
     * Builds the call node for an operation found by parseOperator. Parameterless operations may
     * be written as name or as name(), and both parse the same way. Operations with parameters
     * always have an opening bracket next, because parseOperator has already thrown otherwise.
     */
    private TypedValue parseCall(Operation op, Deque<Token> tokens) throws ValueException {
        boolean parseParens = true;
        if (op.getParameterCount(new TypedValue[0]) == 0) {
            Token nextToken2 = tokens.peek();
            if (nextToken2 == null || nextToken2.getType() != TokenType.BRACKET_OPEN) {
                parseParens = false;
            }
        }
        if (parseParens) {
            // Drops the opening bracket, then takes everything up to its matching close. An
            // unmatched bracket makes collectUntil throw, since consumeTerminal is true.
            tokens.poll();
            Deque<Token> bracketTokens = collectUntil(tokens, TokenType.BRACKET_CLOSE, true);
            return createOperation(op, parseArguments(bracketTokens));
        }
        return createOperation(op, new TypedValue[0]);
    }

    /**
     * Splits the bracket contents at commas outside nested brackets and parses each slice as a
     * full expression, so arguments may contain operators and calls of their own. The list ends at
     * the first empty slice, such as what remains once the tokens are used up. An empty bracket
     * pair therefore gives zero arguments, and a trailing comma adds none.
     */
    private TypedValue[] parseArguments(Deque<Token> tokens) throws ValueException {
        List<TypedValue> args = new ArrayList<TypedValue>();
        while (true) {
            Deque<Token> groupTokens = collectUntil(tokens, TokenType.COMMA, false);
            // With consumeTerminal false, collectUntil returns the last argument, which has no
            // comma after it, instead of failing.
            TypedValue param = parseTokens(groupTokens);
            if (param == null) {
                break;
            }
            args.add(param);
        }
        return args.toArray(new TypedValue[args.size()]);
    }

    /**
     * Checks the arguments against the types the operation reports for them: first the count, then
     * each position, comparing ValueType values by identity. It then chooses the node class by the
     * operation's own result type. Every node built by this parser passes through here, including
     * NEG, NOT and each binary reduction, so a mismatched operand is reported during parsing.
     */
    private static TypedValue createOperation(Operation op, TypedValue[] params) throws ValueException {
        ValueType[] paramTypes = op.getParameterTypes(params);
        if (params.length != paramTypes.length) {
            throw new ValueException(decodeString(20900, -2492) + op.getName() + decodeString(20897, -8827)
                    + params.length + decodeString(20927, 122) + paramTypes.length);
        }
        for (int i = 0; i < params.length; i++) {
            TypedValue param = params[i];
            ValueType type = param.getType();
            ValueType expectedType = paramTypes[i];
            // The message gives the operation name, the argument index counted from zero, and the
            // actual and expected types.
            if (type != expectedType) {
                throw new ValueException(decodeString(20918, 889) + op.getName() + decodeString(20925, 31081) + i
                        + decodeString(20896, -25095) + type + decodeString(20927, 122) + expectedType);
            }
        }
        // Only the FLOAT, BOOL and FLOAT_ARRAY result types produce a node. Any other result type
        // is reported together with the operation name.
        if (op.getType() == ValueType.FLOAT) {
            return new CachedFloatOperation(op, params);
        }
        if (op.getType() == ValueType.BOOL) {
            return new BooleanOperation(op, params);
        }
        if (op.getType() == ValueType.FLOAT_ARRAY) {
            return new FloatArrayOperation(op, params);
        }
        throw new ValueException(decodeString(20919, -6741) + op.getType()
                + decodeString(20923, -30359) + op.getName());
    }

    /**
     * Returns the scope's value for the token text. A null scope and a null resolve result both
     * end in the same error, so this method never hands back a null operand.
     */
    private TypedValue lookupVariable(Token token) throws ValueException {
        TypedValue var;
        if (this.scope != null) {
            var = this.scope.resolve(token.getText());
            if (var != null) {
                return var;
            }
        }
        throw new ValueException(decodeString(20916, 20501) + token);
    }

    /**
     * The token argument is the opening bracket already polled by parseUnary and is not read. The
     * contents up to the matching close are parsed as a separate expression, which is how brackets
     * override precedence. Empty brackets return null and trip the caller's null check.
     */
    private TypedValue parseBracketed(Token token, Deque<Token> tokens) throws ValueException {
        return parseTokens(collectUntil(tokens, TokenType.BRACKET_CLOSE, true));
    }

    /**
     * Moves tokens from the front of the source deque into a new deque until it meets the terminal
     * type at bracket depth 0. The terminal is removed from the source too but left out of the
     * result. Example with terminal BRACKET_CLOSE on a ( b ) ) c: a, (, b and ) are collected
     * while the depth goes to 1 and back to 0, the second ) ends the scan, and only c stays in the
     * source.
     */
    private static Deque<Token> collectUntil(Deque<Token> tokens, TokenType terminal, boolean consumeTerminal)
            throws ValueException {
        int depth = 0;
        Deque<Token> result = new ArrayDeque<Token>();
        Iterator<Token> i = tokens.iterator();
        while (i.hasNext()) {
            Token token = i.next();
            // Removing through the iterator drains the source as it goes, so the caller's deque
            // already starts after the terminal when this returns.
            i.remove();
            // The terminal only counts outside nested brackets
            if (depth == 0 && token.getType() == terminal) {
                return result;
            }
            result.add(token);
            // The depth changes only after the terminal test, so a bracket closing a nested group
            // is collected, and only a later close at depth 0 counts.
            if (token.getType() == TokenType.BRACKET_OPEN) {
                depth++;
            }
            if (token.getType() == TokenType.BRACKET_CLOSE) {
                depth--;
            }
        }
        // Running out of tokens is normal when splitting at commas. For a closing bracket it means
        // the bracket was never closed, and the message names the terminal type.
        if (!consumeTerminal) {
            return result;
        }
        throw new ValueException(decodeString(20915, -12858) + terminal);
    }

    /**
     * Turns a null check into a ValueException carrying the given message, which is how missing
     * tokens and empty sub-expressions are reported.
     */
    private static void checkNotNull(Object object, String message) throws ValueException {
        if (object == null) {
            throw new ValueException(message);
        }
    }

    /**
     * Returns the exception unchanged, so the catch blocks that call it rethrow the same object.
     */
    private static ValueException wrapException(ValueException ve) {
        return ve;
    }

    /**
     * Holds the results of the first pass, one per slot, filled once by the static initializer.
     * decodeString finishes them.
     */
    private static final String[] encodedStrings;
    /**
     * Lazy cache with the same 23 slots. A null slot means the entry has not been requested yet;
     * once a slot is filled, it is returned for every later call that maps to that slot.
     */
    private static final String[] decodedStrings;

    // First decoding pass over the packed string table; decodeString finishes each entry on demand
    static {
        // The 23 slots are filled in order through count as each segment is read.
        String[] strings = new String[23];
        int count = 0;
        String blob = "";
        int blobLength = "".length();
        // Segments are length-prefixed. The first length is given here, and each later length is
        // the char stored just after the previous segment.
        char segmentLength = '\u0012';
        int offset = -1;
        // key is the XOR base for the current blob; the second blob below sets its own key and
        // first length.
        int key = 96;
        boolean lastBlob = false;
        while (true) {
            // offset starts at -1, so this increment lands on 0 for the first segment and later
            // steps past the length char read at the bottom of the loop.
            offset++;
            char[] chars = blob.substring(offset, offset + segmentLength).toCharArray();
            int j = 0;
            do {
                int mask;
                // The mask cycles through seven values by position, so the XOR applied to char j
                // depends on j % 7 as well as on key.
                switch (j % 7) {
                    case 0:
                        mask = 79;
                        break;
                    case 1:
                        mask = 38;
                        break;
                    case 2:
                        mask = 114;
                        break;
                    case 3:
                        mask = 105;
                        break;
                    case 4:
                        mask = 34;
                        break;
                    case 5:
                        mask = 98;
                        break;
                    default:
                        mask = 15;
                        break;
                }
                // Each char is XORed with key ^ mask. XOR is its own inverse, so applying the same
                // values again would restore the stored chars.
                chars[j] = (char) (chars[j] ^ (key ^ mask));
                j++;
            } while (j < chars.length);
            // Results are interned and stored at consecutive slots across both blobs.
            strings[count++] = new String(chars).intern();
            offset += segmentLength;
            // When the next length char lies inside the current blob, another segment follows;
            // otherwise the blob is finished.
            if (offset < blobLength) {
                segmentLength = blob.charAt(offset);
                continue;
            }
            if (lastBlob) {
                break;
            }
            // The second blob restarts offset at -1 with its own first length and key, and
            // lastBlob makes the end of this blob stop the loop.
            blob = "";
            blobLength = "".length();
            segmentLength = '(';
            offset = -1;
            key = 115;
            lastBlob = true;
        }
        encodedStrings = strings;
        decodedStrings = new String[23];
    }

    /**
     * Returns the message fragment for id, finishing and caching it on first use. The id is mapped
     * to a table slot by XOR with a fixed value. encodedValue supplies two starting keys, one from
     * each of its low two bytes, for a second XOR pass over that slot's chars.
     */
    private static String decodeString(int id, int encodedValue) {
        // Example: 20912 differs from 20913 only in the lowest bit, so id 20912 maps to slot 1. An
        // id must map below 23, or the array access fails.
        int index = (id ^ 20913) & 65535;
        if (decodedStrings[index] == null) {
            char[] chars = encodedStrings[index].toCharArray();
            int keyBase;
            // keyBase comes from a 256-entry table indexed by the low byte of the slot's first
            // char. The default covers 255, the one byte value not listed.
            switch (chars[0] & 255) {
                case 0:
                    keyBase = 15;
                    break;
                case 1:
                    keyBase = 125;
                    break;
                case 2:
                    keyBase = 163;
                    break;
                case 3:
                    keyBase = 250;
                    break;
                case 4:
                    keyBase = 173;
                    break;
                case 5:
                    keyBase = 121;
                    break;
                case 6:
                    keyBase = 144;
                    break;
                case 7:
                    keyBase = 38;
                    break;
                case 8:
                    keyBase = 94;
                    break;
                case 9:
                    keyBase = 64;
                    break;
                case 10:
                    keyBase = 41;
                    break;
                case 11:
                    keyBase = 245;
                    break;
                case 12:
                    keyBase = 187;
                    break;
                case 13:
                    keyBase = 192;
                    break;
                case 14:
                    keyBase = 72;
                    break;
                case 15:
                    keyBase = 107;
                    break;
                case 16:
                    keyBase = 230;
                    break;
                case 17:
                    keyBase = 184;
                    break;
                case 18:
                    keyBase = 211;
                    break;
                case 19:
                    keyBase = 24;
                    break;
                case 20:
                    keyBase = 12;
                    break;
                case 21:
                    keyBase = 188;
                    break;
                case 22:
                    keyBase = 205;
                    break;
                case 23:
                    keyBase = 253;
                    break;
                case 24:
                    keyBase = 35;
                    break;
                case 25:
                    keyBase = 129;
                    break;
                case 26:
                    keyBase = 239;
                    break;
                case 27:
                    keyBase = 203;
                    break;
                case 28:
                    keyBase = 93;
                    break;
                case 29:
                    keyBase = 167;
                    break;
                case 30:
                    keyBase = 194;
                    break;
                case 31:
                    keyBase = 171;
                    break;
                case 32:
                    keyBase = 43;
                    break;
                case 33:
                    keyBase = 71;
                    break;
                case 34:
                    keyBase = 111;
                    break;
                case 35:
                    keyBase = 152;
                    break;
                case 36:
                    keyBase = 177;
                    break;
                case 37:
                    keyBase = 56;
                    break;
                case 38:
                    keyBase = 37;
                    break;
                case 39:
                    keyBase = 19;
                    break;
                case 40:
                    keyBase = 234;
                    break;
                case 41:
                    keyBase = 91;
                    break;
                case 42:
                    keyBase = 8;
                    break;
                case 43:
                    keyBase = 139;
                    break;
                case 44:
                    keyBase = 69;
                    break;
                case 45:
                    keyBase = 127;
                    break;
                case 46:
                    keyBase = 4;
                    break;
                case 47:
                    keyBase = 240;
                    break;
                case 48:
                    keyBase = 27;
                    break;
                case 49:
                    keyBase = 252;
                    break;
                case 50:
                    keyBase = 176;
                    break;
                case 51:
                    keyBase = 81;
                    break;
                case 52:
                    keyBase = 208;
                    break;
                case 53:
                    keyBase = 66;
                    break;
                case 54:
                    keyBase = 209;
                    break;
                case 55:
                    keyBase = 22;
                    break;
                case 56:
                    keyBase = 57;
                    break;
                case 57:
                    keyBase = 62;
                    break;
                case 58:
                    keyBase = 59;
                    break;
                case 59:
                    keyBase = 200;
                    break;
                case 60:
                    keyBase = 29;
                    break;
                case 61:
                    keyBase = 88;
                    break;
                case 62:
                    keyBase = 73;
                    break;
                case 63:
                    keyBase = 54;
                    break;
                case 64:
                    keyBase = 251;
                    break;
                case 65:
                    keyBase = 180;
                    break;
                case 66:
                    keyBase = 123;
                    break;
                case 67:
                    keyBase = 76;
                    break;
                case 68:
                    keyBase = 3;
                    break;
                case 69:
                    keyBase = 86;
                    break;
                case 70:
                    keyBase = 13;
                    break;
                case 71:
                    keyBase = 193;
                    break;
                case 72:
                    keyBase = 185;
                    break;
                case 73:
                    keyBase = 114;
                    break;
                case 74:
                    keyBase = 191;
                    break;
                case 75:
                    keyBase = 136;
                    break;
                case 76:
                    keyBase = 55;
                    break;
                case 77:
                    keyBase = 95;
                    break;
                case 78:
                    keyBase = 0;
                    break;
                case 79:
                    keyBase = 160;
                    break;
                case 80:
                    keyBase = 248;
                    break;
                case 81:
                    keyBase = 222;
                    break;
                case 82:
                    keyBase = 133;
                    break;
                case 83:
                    keyBase = 21;
                    break;
                case 84:
                    keyBase = 189;
                    break;
                case 85:
                    keyBase = 161;
                    break;
                case 86:
                    keyBase = 153;
                    break;
                case 87:
                    keyBase = 9;
                    break;
                case 88:
                    keyBase = 199;
                    break;
                case 89:
                    keyBase = 17;
                    break;
                case 90:
                    keyBase = 218;
                    break;
                case 91:
                    keyBase = 5;
                    break;
                case 92:
                    keyBase = 213;
                    break;
                case 93:
                    keyBase = 202;
                    break;
                case 94:
                    keyBase = 100;
                    break;
                case 95:
                    keyBase = 231;
                    break;
                case 96:
                    keyBase = 149;
                    break;
                case 97:
                    keyBase = 99;
                    break;
                case 98:
                    keyBase = 165;
                    break;
                case 99:
                    keyBase = 113;
                    break;
                case 100:
                    keyBase = 119;
                    break;
                case 101:
                    keyBase = 116;
                    break;
                case 102:
                    keyBase = 84;
                    break;
                case 103:
                    keyBase = 108;
                    break;
                case 104:
                    keyBase = 87;
                    break;
                case 105:
                    keyBase = 118;
                    break;
                case 106:
                    keyBase = 233;
                    break;
                case 107:
                    keyBase = 141;
                    break;
                case 108:
                    keyBase = 90;
                    break;
                case 109:
                    keyBase = 46;
                    break;
                case 110:
                    keyBase = 238;
                    break;
                case 111:
                    keyBase = 146;
                    break;
                case 112:
                    keyBase = 85;
                    break;
                case 113:
                    keyBase = 182;
                    break;
                case 114:
                    keyBase = 26;
                    break;
                case 115:
                    keyBase = 115;
                    break;
                case 116:
                    keyBase = 61;
                    break;
                case 117:
                    keyBase = 74;
                    break;
                case 118:
                    keyBase = 227;
                    break;
                case 119:
                    keyBase = 183;
                    break;
                case 120:
                    keyBase = 67;
                    break;
                case 121:
                    keyBase = 179;
                    break;
                case 122:
                    keyBase = 169;
                    break;
                case 123:
                    keyBase = 223;
                    break;
                case 124:
                    keyBase = 216;
                    break;
                case 125:
                    keyBase = 134;
                    break;
                case 126:
                    keyBase = 23;
                    break;
                case 127:
                    keyBase = 80;
                    break;
                case 128:
                    keyBase = 181;
                    break;
                case 129:
                    keyBase = 220;
                    break;
                case 130:
                    keyBase = 140;
                    break;
                case 131:
                    keyBase = 150;
                    break;
                case 132:
                    keyBase = 197;
                    break;
                case 133:
                    keyBase = 214;
                    break;
                case 134:
                    keyBase = 117;
                    break;
                case 135:
                    keyBase = 2;
                    break;
                case 136:
                    keyBase = 42;
                    break;
                case 137:
                    keyBase = 242;
                    break;
                case 138:
                    keyBase = 92;
                    break;
                case 139:
                    keyBase = 65;
                    break;
                case 140:
                    keyBase = 210;
                    break;
                case 141:
                    keyBase = 204;
                    break;
                case 142:
                    keyBase = 168;
                    break;
                case 143:
                    keyBase = 138;
                    break;
                case 144:
                    keyBase = 217;
                    break;
                case 145:
                    keyBase = 103;
                    break;
                case 146:
                    keyBase = 112;
                    break;
                case 147:
                    keyBase = 1;
                    break;
                case 148:
                    keyBase = 109;
                    break;
                case 149:
                    keyBase = 82;
                    break;
                case 150:
                    keyBase = 159;
                    break;
                case 151:
                    keyBase = 51;
                    break;
                case 152:
                    keyBase = 39;
                    break;
                case 153:
                    keyBase = 50;
                    break;
                case 154:
                    keyBase = 49;
                    break;
                case 155:
                    keyBase = 20;
                    break;
                case 156:
                    keyBase = 7;
                    break;
                case 157:
                    keyBase = 126;
                    break;
                case 158:
                    keyBase = 132;
                    break;
                case 159:
                    keyBase = 14;
                    break;
                case 160:
                    keyBase = 30;
                    break;
                case 161:
                    keyBase = 120;
                    break;
                case 162:
                    keyBase = 89;
                    break;
                case 163:
                    keyBase = 101;
                    break;
                case 164:
                    keyBase = 110;
                    break;
                case 165:
                    keyBase = 241;
                    break;
                case 166:
                    keyBase = 79;
                    break;
                case 167:
                    keyBase = 226;
                    break;
                case 168:
                    keyBase = 130;
                    break;
                case 169:
                    keyBase = 98;
                    break;
                case 170:
                    keyBase = 232;
                    break;
                case 171:
                    keyBase = 207;
                    break;
                case 172:
                    keyBase = 201;
                    break;
                case 173:
                    keyBase = 255;
                    break;
                case 174:
                    keyBase = 249;
                    break;
                case 175:
                    keyBase = 229;
                    break;
                case 176:
                    keyBase = 32;
                    break;
                case 177:
                    keyBase = 142;
                    break;
                case 178:
                    keyBase = 174;
                    break;
                case 179:
                    keyBase = 52;
                    break;
                case 180:
                    keyBase = 124;
                    break;
                case 181:
                    keyBase = 254;
                    break;
                case 182:
                    keyBase = 158;
                    break;
                case 183:
                    keyBase = 237;
                    break;
                case 184:
                    keyBase = 102;
                    break;
                case 185:
                    keyBase = 16;
                    break;
                case 186:
                    keyBase = 198;
                    break;
                case 187:
                    keyBase = 157;
                    break;
                case 188:
                    keyBase = 36;
                    break;
                case 189:
                    keyBase = 131;
                    break;
                case 190:
                    keyBase = 47;
                    break;
                case 191:
                    keyBase = 225;
                    break;
                case 192:
                    keyBase = 155;
                    break;
                case 193:
                    keyBase = 156;
                    break;
                case 194:
                    keyBase = 128;
                    break;
                case 195:
                    keyBase = 162;
                    break;
                case 196:
                    keyBase = 60;
                    break;
                case 197:
                    keyBase = 147;
                    break;
                case 198:
                    keyBase = 97;
                    break;
                case 199:
                    keyBase = 148;
                    break;
                case 200:
                    keyBase = 172;
                    break;
                case 201:
                    keyBase = 6;
                    break;
                case 202:
                    keyBase = 58;
                    break;
                case 203:
                    keyBase = 190;
                    break;
                case 204:
                    keyBase = 206;
                    break;
                case 205:
                    keyBase = 178;
                    break;
                case 206:
                    keyBase = 166;
                    break;
                case 207:
                    keyBase = 145;
                    break;
                case 208:
                    keyBase = 212;
                    break;
                case 209:
                    keyBase = 83;
                    break;
                case 210:
                    keyBase = 105;
                    break;
                case 211:
                    keyBase = 195;
                    break;
                case 212:
                    keyBase = 196;
                    break;
                case 213:
                    keyBase = 18;
                    break;
                case 214:
                    keyBase = 235;
                    break;
                case 215:
                    keyBase = 44;
                    break;
                case 216:
                    keyBase = 31;
                    break;
                case 217:
                    keyBase = 68;
                    break;
                case 218:
                    keyBase = 186;
                    break;
                case 219:
                    keyBase = 137;
                    break;
                case 220:
                    keyBase = 135;
                    break;
                case 221:
                    keyBase = 70;
                    break;
                case 222:
                    keyBase = 96;
                    break;
                case 223:
                    keyBase = 151;
                    break;
                case 224:
                    keyBase = 247;
                    break;
                case 225:
                    keyBase = 28;
                    break;
                case 226:
                    keyBase = 33;
                    break;
                case 227:
                    keyBase = 122;
                    break;
                case 228:
                    keyBase = 11;
                    break;
                case 229:
                    keyBase = 170;
                    break;
                case 230:
                    keyBase = 236;
                    break;
                case 231:
                    keyBase = 246;
                    break;
                case 232:
                    keyBase = 53;
                    break;
                case 233:
                    keyBase = 77;
                    break;
                case 234:
                    keyBase = 34;
                    break;
                case 235:
                    keyBase = 48;
                    break;
                case 236:
                    keyBase = 63;
                    break;
                case 237:
                    keyBase = 154;
                    break;
                case 238:
                    keyBase = 78;
                    break;
                case 239:
                    keyBase = 75;
                    break;
                case 240:
                    keyBase = 224;
                    break;
                case 241:
                    keyBase = 243;
                    break;
                case 242:
                    keyBase = 104;
                    break;
                case 243:
                    keyBase = 219;
                    break;
                case 244:
                    keyBase = 244;
                    break;
                case 245:
                    keyBase = 221;
                    break;
                case 246:
                    keyBase = 40;
                    break;
                case 247:
                    keyBase = 228;
                    break;
                case 248:
                    keyBase = 215;
                    break;
                case 249:
                    keyBase = 45;
                    break;
                case 250:
                    keyBase = 143;
                    break;
                case 251:
                    keyBase = 164;
                    break;
                case 252:
                    keyBase = 175;
                    break;
                case 253:
                    keyBase = 106;
                    break;
                case 254:
                    keyBase = 25;
                    break;
                default:
                    keyBase = 10;
                    break;
            }
            // Each starting key is one byte of encodedValue minus keyBase, wrapped into 0..255 by
            // the additions below. For encodedValue -2048, the low byte is 0 and the high byte is
            // 248 before the subtraction.
            int key = keyBase;
            int val = encodedValue & 255;
            val -= key;
            if (val < 0) {
                val += 256;
            }
            int val2 = (encodedValue & 65535) >>> 8;
            val2 -= key;
            if (val2 < 0) {
                val2 += 256;
            }
            // The loop reuses encodedValue as the char index and keyBase as that index's parity,
            // since neither value is needed any more.
            for (encodedValue = 0; encodedValue < chars.length; encodedValue++) {
                keyBase = encodedValue % 2;
                char c = chars[encodedValue];
                if (keyBase == 0) {
                    // Even positions use val and odd positions use val2. After each char, the key
                    // becomes the decoded char XOR the key rotated right by 3 within 8 bits. Each
                    // char therefore depends on every earlier char of the same parity, and the
                    // chars must be processed in order.
                    chars[encodedValue] = (char) (c ^ val);
                    val = (chars[encodedValue] ^ ((val >>> 3) | (val << 5))) & 255;
                } else {
                    chars[encodedValue] = (char) (c ^ val2);
                    val2 = (chars[encodedValue] ^ ((val2 >>> 3) | (val2 << 5))) & 255;
                }
            }
            // The decoded text is interned and cached, so the encodedValue of any later call with
            // this id is not used.
            decodedStrings[index] = new String(chars).intern();
        }
        return decodedStrings[index];
    }
}
