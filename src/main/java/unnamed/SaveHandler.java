package unnamed;

/** The pack store that a ScreenOpenTask comes from. */
public class SaveHandler {
}
