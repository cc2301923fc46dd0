/*
 * Holds listeners in a set and passes one event to those that match a notification. Each
 * listener's callback is asked whether it accepts the source, type, two factors and flag. Matches
 * are collected and written only after every listener has been asked. In secondary mode the loop
 * stops after the first listener.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

class EventBus
{
	private final Event event;
    /**
     * A hash set ignores duplicate listeners and has no fixed order, so the 'first' listener in
     * secondary mode is whichever the set yields first.
     */
    private final Set listeners = Sets.newHashSet();
    
	public EventBus(Event event)
	{
		this.event = event;
	}

	public boolean hasNoListeners()
	{
		return this.listeners.isEmpty();
	}

	public void addListener(ModelKey listener)
	{
		this.listeners.add(listener);
	}

	public void removeListener(ModelKey listener)
	{
		this.listeners.remove(listener);
	}

	public void notifyListeners(Player3 source, DamageSource2 type, float exposureFactor, float amount, boolean enabled)
	{
		boolean secondary = Flags.isSecondary();
		List<ModelKey> list = null;
		
		for(Iterator<ModelKey> iter = listeners.iterator(); iter.hasNext() ;)
		{
			ModelKey listener = iter.next(); 
			boolean matched = ((ListenerCallback)listener.getCallback()).onEvent(source, type, exposureFactor, amount, enabled);
			if(secondary)
			{
				// only the first listener is asked, and notified if it matched
				if(matched)
				{
					listener.writeTo(this.event);
				}
				
				return;
			}
			
			if(matched)
			{
				if(list == null)
				{
					// Created only on the first match.
					list = Lists.newArrayList();
				}
				
				list.add(listener);
			}
		}
		
		// a null list means nothing matched, so nothing is notified
		if(list != null)
		{			
			for(Iterator<ModelKey> listener2 = list.iterator(); listener2.hasNext();)
			{
				listener2.next().writeTo(this.event);
			}			
		}
	}
}
