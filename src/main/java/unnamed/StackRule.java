package unnamed;

/** Whom a team's members collide with; no team sets a rule yet. */
public enum StackRule {
}
