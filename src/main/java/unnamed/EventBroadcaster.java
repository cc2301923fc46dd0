/*
 * Keeps a set of listeners tied to one owning event and, on dispatch, writes the owner to each
 * listener whose rule matches the given block and entity. Listeners are added and removed by
 * equality, so adding the same one twice keeps a single entry.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

class EventBroadcaster {

	/**
	 * Untyped hash set whose elements are cast to ModelKey in dispatch, so only ModelKey instances
	 * may be added.
	 */
	private final Set listeners;

	private final Event owner;

	public EventBroadcaster(final Event owner) {
		this.listeners = Sets.newHashSet();
		this.owner = owner;
	}

	public boolean isEmpty() {
		return this.listeners.isEmpty();
	}

	public void addListener(final ModelKey listener) {
		this.listeners.add(listener);
	}

	public void removeListener(final ModelKey listener) {
		this.listeners.remove(listener);
	}

	public void dispatch(final Player3 block, final OwnableEntity entity) {
		// Matching listeners are collected first and notified afterwards.
		List matched = null;
		Iterator iterator = this.listeners.iterator();
		while (iterator.hasNext()) {
			final ModelKey listener = (ModelKey) iterator.next();
			if (((SingleRule) listener.getPosition()).matches(block, entity)) {
				if (matched == null) {
					matched = Lists.newArrayList();
				}
				matched.add(listener);
			}
		}
		if (matched == null) {
			return;
		}
		// Notifying from the separate list means writeTo may change the listener set without
		// breaking the set's iterator.
		iterator = matched.iterator();
		while (iterator.hasNext()) {
			final ModelKey listener = (ModelKey) iterator.next();
			listener.writeTo(this.owner);
		}
	}
}
