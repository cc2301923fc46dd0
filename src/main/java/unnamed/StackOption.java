package unnamed;

/** A setting of a team that says to whom something of its members shows; no team sets one yet. */
public enum StackOption {
}
