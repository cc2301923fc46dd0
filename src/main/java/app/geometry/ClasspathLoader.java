/*
 * Loads resources from the classpath for the ResourceSource contract. openStream goes through
 * Class.getResourceAsStream, and getRoot returns a string computed once in the static initializer.
 * exists reports false for every path and close does nothing, so a holder of this source has no
 * cleanup to do.
 */
package app.geometry;

import java.io.InputStream;

public class ClasspathLoader implements ResourceSource {
    private static final String rootPath;
    @Override
    public void close() {
    }

    @Override
    public InputStream openStream(String path) {
        Class<ClasspathLoader> clazz = ClasspathLoader.class;
        // A path without a leading slash is resolved against this class's package, and a leading
        // slash makes it absolute from the classpath root; the result is null when nothing
        // matches.
        return clazz.getResourceAsStream(path);
    }

    @Override
    public String getRoot() {
        return rootPath;
    }

    static {
        // decodes the obfuscated constant
        char[] chars = "".toCharArray();
        int index = 0;
        // Each character is XORed with 76 combined with a mask chosen by its position modulo 7, so
        // the mask pattern repeats every seven characters.
        do {
            int mask;
            switch (index % 7) {
                case 0:
                    mask = 96;
                    break;
                case 1:
                    mask = 54;
                    break;
                case 2:
                    mask = 69;
                    break;
                case 3:
                    mask = 1;
                    break;
                case 4:
                    mask = 10;
                    break;
                case 5:
                    mask = 117;
                    break;
                default:
                    mask = 17;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (76 ^ mask));
            index++;
        } while (index < chars.length);
        // intern() returns the JVM's canonical instance, so identity comparison with an equal
        // literal holds.
        rootPath = new String(chars).intern();
    }

    @Override
    public boolean exists(String string) {
        // This is false even for paths that openStream can find.
        return false;
    }
}
