/*
 * Parses command text into a compound tag by recursive descent, with every reader sharing one
 * cursor, position, into text. getJsonMarkupObject starts with a compound and then requires that
 * only whitespace remains. readValue picks a compound, list or scalar by the next non-space
 * character. Compounds and lists call readValue again for each element, so nesting has no fixed
 * depth. Each read leaves the cursor just past what it consumed, and each error reports that
 * position.
 */
package unnamed;

/**
 * Reads tag data written as text in commands (CommandDecoderBase, ReplaceItemCommand):
 * {key:value,...} compounds, [value,...] lists, "quoted" or bare strings, true/false as bytes, and
 * numbers (a whole number is an int, one with a point a double). No file gives more of the syntax.
 */
public final class JsonToNBT {
    private final String text;
    /**
     * Index of the next unread character; every reader moves it forward and none moves it back.
     */
    private int position;

    private JsonToNBT(String text) {
        this.text = text;
    }

    public static NbtCompound getJsonMarkupObject(String text) throws NBTException {
        JsonToNBT reader = new JsonToNBT(text);
        NbtCompound compound = reader.readCompound();
        reader.skipWhitespace();
        // Only whitespace may follow the closing brace: with "{a:1} x" the cursor stops at 6 and
        // the call throws.
        if (reader.position != text.length()) {
            throw new NBTException("Text after the tag data", text, reader.position);
        }
        return compound;
    }

    private void skipWhitespace() {
        while (this.position < this.text.length() && Character.isWhitespace(this.text.charAt(this.position))) {
            ++this.position;
        }
    }

    /**
     * Skips whitespace, then looks without consuming, so a caller tests the next meaningful
     * character and must advance position itself.
     */
    private boolean peek(char c) {
        this.skipWhitespace();
        return this.position < this.text.length() && this.text.charAt(this.position) == c;
    }

    private void expect(char c) throws NBTException {
        if (!this.peek(c)) {
            throw new NBTException("Expected '" + c + "'", this.text, this.position);
        }
        ++this.position;
    }

    private NbtCompound readCompound() throws NBTException {
        this.expect('{');
        NbtCompound compound = new NbtCompound();
        // Handles {} and { } here, because the loop below reads at least one entry.
        if (this.peek('}')) {
            ++this.position;
            return compound;
        }
        do {
            String key = this.readString();
            // A trailing comma as in {a:1,} ends up here: the bare read stops at the brace, which
            // gives an empty key and this error.
            if (key.isEmpty()) {
                throw new NBTException("Expected key", this.text, this.position);
            }
            this.expect(':');
            compound.setTag(key, this.readValue());
        } while (this.skipComma());
        this.expect('}');
        return compound;
    }

    private ListTag readList() throws NBTException {
        this.expect('[');
        ListTag list = new ListTag();
        if (this.peek(']')) {
            ++this.position;
            return list;
        }
        // After a trailing comma, as in [1,], the empty bare token falls through typed and becomes
        // an empty string tag.
        do {
            list.add(this.readValue());
        } while (this.skipComma());
        this.expect(']');
        return list;
    }

    private boolean skipComma() {
        if (this.peek(',')) {
            ++this.position;
            return true;
        }
        return false;
    }

    private NbtBase readValue() throws NBTException {
        if (this.peek('{')) {
            return this.readCompound();
        }
        if (this.peek('[')) {
            return this.readList();
        }
        // Checked before reading, since readString drops the quotes: "12" stays a string while a
        // bare 12 becomes an int.
        boolean quoted = this.peek('"');
        String token = this.readString();
        return quoted ? new StringTag(token) : typed(token);
    }

    /** A quoted string with its escapes undone, or the bare text up to the next separator. */
    private String readString() throws NBTException {
        this.skipWhitespace();
        StringBuilder value = new StringBuilder();
        if (this.peek('"')) {
            ++this.position;
            while (this.position < this.text.length() && this.text.charAt(this.position) != '"') {
                char c = this.text.charAt(this.position++);
                // A backslash takes the next character literally, so \" adds a quote and \\ one
                // backslash; a backslash at the very end is kept as is.
                if (c == '\\' && this.position < this.text.length()) {
                    c = this.text.charAt(this.position++);
                }
                value.append(c);
            }
            // Throws if the text ends before the closing quote.
            this.expect('"');
            return value.toString();
        }
        // A bare token runs to the first of , : [ ] { } or to the end, with inner spaces kept;
        // trim then drops the outer spaces, so " a b " gives "a b".
        while (this.position < this.text.length() && ",:[]{}".indexOf(this.text.charAt(this.position)) < 0) {
            value.append(this.text.charAt(this.position++));
        }
        return value.toString().trim();
    }

    private static NbtBase typed(String token) {
        // Case is ignored, so TRUE gives byte 1.
        if ("true".equalsIgnoreCase(token) || "false".equalsIgnoreCase(token)) {
            return new ByteTag((byte) ("true".equalsIgnoreCase(token) ? 1 : 0));
        }
        try {
            // Only a point selects a double: 1.5 becomes a double, while 1e3 fails parseInt and
            // 2147483648 overflows it, so both fall back to string tags.
            return token.indexOf('.') >= 0 ? new DoubleTag(Double.parseDouble(token)) : new IntTag(Integer.parseInt(token));
        } catch (NumberFormatException e) {
            return new StringTag(token);
        }
    }
}
