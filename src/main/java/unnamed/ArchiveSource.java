package unnamed;

/** The archive a LabeledValue entry came from. */
public class ArchiveSource {
}
