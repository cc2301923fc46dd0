/*
 * Maps integer ids to Session objects, creating each on first request and registering it with the
 * owning Animatable; it needs Session's shared strings table to be non-null.
 */
package net.sylafen.game.session;

import java.util.HashMap;

import net.sylafen.math.expression.Animatable;

import unnamed.Entity2;

public class ItemCache {

	private final Animatable owner;
	private HashMap items;

	public ItemCache(Animatable owner) {
		this.items = new HashMap();
		this.owner = owner;
	}
	public Session getOrCreate(Integer id) {
        Session session = null;
        String[] l = Session.getStrings();
        // A cached id skips this block, so its Session is returned again without a second
        // owner.add call.
        if (l != null && !items.containsKey(id)) {
            session = new Session();
            owner.add(session);
            items.put(id, session);
        }
        // never returns while the strings table is missing
        while (l == null) {
            session = (Session) items.get(id);
            owner.add(session);
            items.put(id, session);
        }
        session = (Session) items.get(id);
        if (Entity2.getInstance() != null) {
            Session.setStrings(new String[5]);
        }
        return session;
    }
    
}
