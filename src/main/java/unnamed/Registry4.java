package unnamed;

import com.google.gson.Gson;

/** The plain JSON reader that stored item texts are tried with before the text adapters (ConfigResolver). */
final class Registry4 {
    /**
     * Default settings, one instance shared by all callers. Gson instances may be used from
     * several threads.
     */
    static final Gson DEFAULT = new Gson();

    private Registry4() {
    }
}
