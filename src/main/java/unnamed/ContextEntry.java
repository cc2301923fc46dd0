package unnamed;

/**
 * The third part of a {@link ContextHolder2}, kept beside its text and its player sample. No file names a member
 * of it, so it holds nothing of its own.
 */
public class ContextEntry {
}
