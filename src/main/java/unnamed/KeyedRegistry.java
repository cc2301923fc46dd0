package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;

/**
 * Registry that keeps its backing map so that it can be cleared.
 *
 * @param <T> the type of entry
 */
public class KeyedRegistry<T extends EntityUpdate> extends SimpleRegistry<NamespacedId, T> {

	private Map<NamespacedId, T> map;

	@Override
	protected Map<NamespacedId, T> createMap() {
		map = Maps.newHashMap();
		return map;
	}

	public void register(T entry) {
		this.put(entry.getId(), entry);
	}

	public void clear() {
		map.clear();
	}
}
