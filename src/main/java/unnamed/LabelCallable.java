/*
 * Returns the same constant label on every call, through getLabel. The label is computed once in
 * the static initializer. Each character of a string is XORed with the seed combined with one of
 * seven keys, chosen by the character's index modulo seven, and the result is interned.
 */
package unnamed;

class LabelCallable implements CallableTask {
    final ErrorReport report;
    /**
     * Shared by all instances and assigned only when the static loop finishes.
     */
    private static final String label;

    LabelCallable(ErrorReport report) {
        this.report = report;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public Object call() throws Exception {
        return this.getLabel();
    }

    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        int seed = 13;
        // strings of at most one character are decoded once before the length check
        boolean decode = length <= 1;

        // Each pass either transforms the character at index and advances it, or checks whether
        // all characters are done and stops after storing the label.
        while(true) {
            if (decode) {
                int position = index;
                while(true) {
                    int key;
                    switch(index % 7) {
                        case 0:
                            key = 110;
                            break;
                        case 1:
                            key = 27;
                            break;
                        case 2:
                            key = 2;
                            break;
                        case 3:
                            key = 2;
                            break;
                        case 4:
                            key = 35;
                            break;
                        case 5:
                            key = 44;
                            break;
                        default:
                            key = 36;
                    }

                    chars[position] = (char)(chars[position] ^ (seed ^ key));
                    ++index;
                    // Because the seed is nonzero, exactly one character is processed before the
                    // loop returns to the length check.
                    if (seed != 0) {
                        break;
                    }

                    position = seed;
                }

                decode = false;
                continue;
            }

            // The label is written only after index has covered every character, so getLabel never
            // sees a partially processed value.
            if (length <= index) {
                label = (new String(chars)).intern();
                break;
            }

            decode = true;
        }

    }
}
