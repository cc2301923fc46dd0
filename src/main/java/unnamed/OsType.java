package unnamed;

/**
 * The kinds of operating system the client tells apart.
 */
public enum OsType {
    LINUX,
    SOLARIS,
    WINDOWS,
    OSX,
    /**
     * Any system not matched to the other four is reported as UNKNOWN.
     */
    UNKNOWN
}
