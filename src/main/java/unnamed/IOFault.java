package unnamed;

/**
 * A save or load of world data that could not be done, such as a session that another process took
 * over.
 */
public class IOFault extends Exception {
    /**
     * A checked exception: every caller that saves or loads must catch or declare it.
     */
    public IOFault(String message) {
        super(message);
    }
}
