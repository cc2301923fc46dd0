package unnamed;

/** What a {@link StatefulRecord} packet carries: a recipe (KIND), or its two flags (FLAGS). */
public enum StateKind {
    KIND,
    FLAGS
}
