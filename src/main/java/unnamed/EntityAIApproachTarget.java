package unnamed;

/** The goal that owns a ClassMismatchPredicate. */
public class EntityAIApproachTarget {
}
