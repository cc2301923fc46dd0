package unnamed;

/** The holder of a ToStringComparator. */
public class Container2 {
}
