/*
 * A callable task that returns a string made from the world's total time and world time, formatted
 * by a pattern built once in the static initializer. The pattern comes from a char array run
 * through a repeating XOR, then interned.
 */
package unnamed;

class StatsCallable implements CallableTask{
	
    static {
        char[] toCharArray = "".toCharArray();
        int len = toCharArray.length;
        int i = 0;
        // Each character is XORed with 85 and a key cycling every seven characters
        do {
            char c;
            switch (i % 7) {
            case 0:
                c = '^';
                break;
            case 1:
                c = '\017';
                break;
            case 2:
                c = '\031';
                break;
            case 3:
                c = 'B';
                break;
            case 4:
                c = 'w';
                break;
            case 5:
                c = 'T';
                break;
            default:
                c = '2';
            }
            // XORing with 85 ^ c equals XORing with 85 and then with c, so running the loop a
            // second time would give back the input.
            toCharArray[i] = (char)(toCharArray[i] ^ (85 ^ c));
            i++;
        } while (i < len);
        
        // Interning lets every use share one String instance.
        decodedFormat = new String(toCharArray).intern();
    }
	
    final World owner;
    /**
     * Assigned once, in the static block above, before any instance exists.
     */
    private static final String decodedFormat;
    
    StatsCallable(World settings)
    {
        owner = settings;
    }
    
    public String formatStats() throws Exception {
        // Total world time is the first argument and world time the second, in the order the
        // pattern's placeholders consume them.
        return String.format(decodedFormat,
            new Object[] {
                Long.valueOf(owner.getTotalWorldTime()),
                Long.valueOf(owner.getWorldTime())
            });
    }
    
    @Override
    public Object call() throws Exception {
        // Delegates to formatStats, so any formatting exception reaches the caller of call.
        return formatStats();
    }
	
}
