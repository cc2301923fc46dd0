/*
 * Reads the JVM's os.name, lowercased with Locale.ROOT so the default locale cannot change it, and
 * tests substrings in order: "Mac OS X" has no "win" but has "mac", giving OSX.
 */
package unnamed;

import java.util.Locale;

/**
 * Facts about the machine the client runs on.
 */
public class Platform {
    public static OsType getOsType() {
        String name = System.getProperty("os.name").toLowerCase(Locale.ROOT);
        if (name.contains("win")) {
            return OsType.WINDOWS;
        } else if (name.contains("mac")) {
            return OsType.OSX;
        } else if (name.contains("solaris") || name.contains("sunos")) {
            return OsType.SOLARIS;
        } else if (name.contains("linux") || name.contains("unix")) {
            return OsType.LINUX;
        }
        return OsType.UNKNOWN;
    }
}
