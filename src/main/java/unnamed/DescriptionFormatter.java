/*
 * Describes a World's loaded entities as their count, a separator and the list's string form, and
 * returns that text from call() so it can run as a callable task. The separator is built once when
 * the class loads and is shared by every instance.
 */
package unnamed;

class DescriptionFormatter implements CallableTask {
    final World this$0;
    private static final String separator;

    static {
        // Decode the stored separator
        char[] chars = "".toCharArray();
        int index = 0;
        do {
            int key;
            switch (index % 7) {
                case 0:
                    key = 34;
                    break;
                case 1:
                    key = 126;
                    break;
                case 2:
                    key = 70;
                    break;
                case 3:
                    key = 65;
                    break;
                case 4:
                    key = 34;
                    break;
                case 5:
                    key = 15;
                    break;
                default:
                    key = 120;
                    break;
            }
            // Each character is XORed with 80 XOR a key picked by index % 7, so the key pattern
            // repeats every seven characters.
            chars[index] = (char) (chars[index] ^ (80 ^ key));
            index++;
        } while (index < chars.length);
        separator = (new String(chars)).intern();
    }

    DescriptionFormatter(World world) {
        this.this$0 = world;
    }

    public String describe() {
        // The count comes first, then the separator, then the list's own toString, all rebuilt on
        // each call.
        return this.this$0.loadedEntityList.size() + separator + this.this$0.loadedEntityList;
    }

    @Override
    public Object call() throws Exception {
        return this.describe();
    }
}
