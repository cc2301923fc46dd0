package unnamed;

/** A texture object; {@link Displayable} adds the tick to it. */
public interface IndexProvider {
}
