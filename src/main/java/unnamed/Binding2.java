package unnamed;

/** A value that a ToStringComparator orders by its toString. */
public class Binding2 {
}
