package unnamed;

/** The holder of a FloatStringPredicate, which checks its float text input. */
public class FloatInputHost {
}
