package unnamed;

import java.util.List;

/** An index that answers the entries a search text finds. */
public interface Searchable {
    List search(String text);
}
