package unnamed;

/** How the names of a team's members are formatted; no team sets one yet. */
public enum StackFormatting {
}
