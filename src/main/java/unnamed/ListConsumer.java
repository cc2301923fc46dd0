package unnamed;

import java.util.List;

/**
 * Represents an operation that accepts a single list of values.
 */
public interface ListConsumer
{
	/**
	 * Performs this operation on the given argument.
	 * @param list the list value
	 */
	void accept(List list);
}
