/*
 * Wraps another float value and memoizes its result until reset is called. The first evaluate
 * computes the wrapped value and stores it. Later calls return the stored number without asking
 * the source again. Computing and refreshing happen only while ValueType.getEntities() returns
 * null. Calling reset marks the cache stale so that the next such evaluate recomputes it.
 */
package net.jalnenex.animation;

public class CachedFloat implements FloatValue, Resettable {

    private FloatValue source;
    /**
     * Starts false, so the first qualifying evaluate always queries the source.
     */
    private boolean valid;
    /**
     * Holds the Java default 0.0f until the first successful computation.
     */
    private float cachedValue;
    private static final String PREFIX = decode("");

    public CachedFloat(FloatValue source) {
       this.source = source;
    }

    // XOR-decodes an embedded string; the first character is processed before the length is checked
    private static String decode(String encoded)
    {
        char[] chars = encoded.toCharArray();
        int i = 0;
        do {
            int key;
            // The key is picked by position modulo 7, so the key pattern repeats every seven
            // characters.
            switch (i % 7) {
                case 0:
                    key = 60;
                    break;
                case 1:
                    key = 62;
                    break;
                case 2:
                    key = 50;
                    break;
                case 3:
                    key = 125;
                    break;
                case 4:
                    key = 72;
                    break;
                case 5:
                    key = 74;
                    break;
                default:
                    key = 63;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (25 ^ key));
            i++;
        } while (i < chars.length);
        // Interning lets equal decoded strings share one instance.
        return new String(chars).intern();
    }

    @Override
    public float evaluate()
    {
        // When entities are present, nothing is computed or refreshed, and the last stored value,
        // or 0.0f if none, is returned.
        if (ValueType.getEntities() == null) {
            if (!valid) {
                cachedValue = source.evaluate();
                valid = true;
            }
        }

        return cachedValue;
    }


    @Override
    public void reset()
    {
        // Clearing the flag keeps the old number, which is still returned until a recompute
        // happens.
        valid = false;
    }


    @Override
    public ValueType getType() {
        return ValueType.FLOAT;
    }

    @Override
    public String toString()
    {
        return PREFIX + source + "";
    }

}
