package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

class ListenerSet {
	private final Event owner;
	private final Set listeners = Sets.newHashSet();
	
	
	public ListenerSet(Event owner) {
		this.owner = owner;
	}
	
	
	public boolean isEmpty() {
		return listeners.isEmpty();
	}
	
	public void addListener(ModelKey listener) {
		listeners.add(listener);
	}
	
	public void removeListener(ModelKey listener) {
		listeners.remove(listener);
	}
	
	
	/**
	 * Matches are gathered first and notified afterwards, so a listener's writeTo can add or
	 * remove listeners without the set being changed while it is iterated.
	 */
	public void dispatch(ItemStack item, int value) {
		List pending = null;
		Iterator<ModelKey> iterator = listeners.iterator();
		
		// collect the listeners whose filter matches, creating the list on first match
		while(iterator.hasNext()) {
			ModelKey listener = iterator.next();
			// Every listener's getPosition() must return a ProximityCondition, or this cast throws
			// ClassCastException.
			if(((ProximityCondition) listener.getPosition()).matches(item, value)) {
				// The list is only created once something matches, so no match means no allocation
				// and no notification.
				pending = pending==null? Lists.newArrayList() : pending;
				pending.add(listener);
			}
		}
		
		// notify all matching listeners
		if(pending != null) {
			Iterator<ModelKey> ledliter = pending.iterator();
			while(ledliter.hasNext()) {
				ModelKey listener = ledliter.next();
				listener.writeTo(owner);
			}
		}
	}
}
