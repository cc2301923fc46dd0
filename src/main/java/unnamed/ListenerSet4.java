/*
 * Holds a set of ModelKey listeners bound to one Event and, when notified, calls writeTo with that
 * event on each of them.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.Set;

class ListenerSet4 {
	
	private final Event owner;
	/**
	 * A hash set, so adding the same listener twice keeps one entry.
	 */
	private final Set entities = Sets.newHashSet();

	public ListenerSet4(Event owner) {
		this.owner = owner;
	}
	
	public boolean isEmpty() { return entities.isEmpty(); }
	public void addListener(ModelKey f) { entities.add(f); }
	public void removeListener(ModelKey f) { entities.remove(f); }
	public void notifyListeners() {
		// Loops over a copy, so a listener may add or remove entries during notification without
		// disturbing the loop.
		for (Object e: Lists.newArrayList(entities)) {
			((ModelKey)e).writeTo(owner);
		}
	}
	
}
