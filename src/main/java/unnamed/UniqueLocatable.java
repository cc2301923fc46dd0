/*
 * Reports an optional UUID and an optional Entity2 position, and either may be null.
 */
package unnamed;

import java.util.UUID;

import javax.annotation.Nullable;

public interface UniqueLocatable {
	@Nullable
	UUID getUniqueId();

	@Nullable
	Entity2 getPosition();
}
