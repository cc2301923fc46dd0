/*
 * Contract for objects that join a session, receive updates and expose an item cache.
 */
package net.sylafen.math.expression;

import net.sylafen.core.update.Updater;
import net.sylafen.game.session.ItemCache;
import net.sylafen.game.session.Session;

public interface Animatable {
    void add(Session session);

    void update(Updater updater);

    ItemCache getChannels();
}
