package unnamed;

import java.util.List;

/** The ListEntry elements that ListDeserializer read from a JSON array, in array order. */
public class ParsedList {

    /**
     * This is a raw list: its elements are not typed here.
     */
    private final List entries;

    public ParsedList(List entries) {
        this.entries = entries;
    }
}
