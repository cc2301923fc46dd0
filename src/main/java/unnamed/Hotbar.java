package unnamed;

/** The menu that a Controller handles and a Listener4 accepts. */
public class Hotbar {
}
