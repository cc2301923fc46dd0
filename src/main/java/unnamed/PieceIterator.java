/*
 * An Iterator that adds a collectInto method taking a target List.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public interface PieceIterator extends Iterator
{
	void collectInto(List list);
}
