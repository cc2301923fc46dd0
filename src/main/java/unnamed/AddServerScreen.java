package unnamed;

/** The screen whose host name text a HostnamePredicate checks. */
public class AddServerScreen {
}
