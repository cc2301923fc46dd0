package unnamed;

/** The owner a {@link DyeColorPredicate} is made for; the predicate only keeps it. */
public class PieceOwner {
}
