/*
 * Implements ResourceSource while supplying nothing: openStream returns null and exists returns
 * false for every path, and close does nothing. getRoot returns a string built once in the static
 * initializer, so callers must handle a null stream.
 */
package app.geometry;

import java.io.InputStream;

public class NullLoader implements ResourceSource {
    @Override
    public void close() {
    }

    @Override
    public InputStream openStream(String string) {
        return null;
    }

    @Override
    public boolean exists(String string) {
        return false;
    }

    @Override
    public String getRoot() {
        // This is fixed during class initialization, before any instance can call it.
        return rootPath;
    }

    private static final String rootPath;
    static {
        // decodes the obfuscated constant
        char[] chars = "".toCharArray();
        int index = 0;
        do {
            int mask;
            switch (index % 7) {
                case 0:
                    mask = 75;
                    break;
                case 1:
                    mask = 113;
                    break;
                case 2:
                    mask = 45;
                    break;
                case 3:
                    mask = 80;
                    break;
                case 4:
                    mask = 87;
                    break;
                case 5:
                    mask = 12;
                    break;
                default:
                    mask = 52;
                    break;
            }
            // Uses the same positional scheme as ClasspathLoader, but with key 102 and its own
            // seven masks.
            chars[index] = (char) (chars[index] ^ (102 ^ mask));
            index++;
        } while (index < chars.length);
        // Interning makes equal root strings share one instance.
        rootPath = new String(chars).intern();
    }
}
