package unnamed;

/** What using an item came to: it did its work, it had nothing to do here, or it was refused. */
public enum ActionResult {
    SUCCESS,
    PASS,
    FAIL
}
