package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The advancement triggers that game events fire for a server player. Each trigger tells the
 * listeners that the player's advancement progress has put on it; a listener whose condition
 * holds for the event's values is granted.
 */
public final class CriteriaTriggers {
    /** A player's thrown pearl took the player into a block (the gateway); values: the block state. */
    public static final Trigger ENTER_BLOCK = new Trigger();
    /** A player cured a walking-dead villager; values: the cured mob, the villager it became. */
    public static final Trigger cureTrigger = new Trigger();
    /** A player placed a block with an item (or lit one); values: the position, the item stack used. */
    public static final Trigger PLACED_BLOCK = new Trigger();
    /** A player used an item up (drank a potion); values: the item stack. */
    public static final Trigger CONSUME_ITEM = new Trigger();

    private CriteriaTriggers() {
    }

    /** A condition of an advancement on the values of one trigger's events, and what meeting it grants. */
    public interface Listener {
        boolean test(Object... values);

        void grant();
    }

    public static final class Trigger {
        private final Map<Player3, Set<Listener>> listeners = new HashMap<>();

        public void addListener(Player3 player, Listener listener) {
            this.listeners.computeIfAbsent(player, p -> new HashSet<>()).add(listener);
        }

        public void removeListener(Player3 player, Listener listener) {
            Set<Listener> set = this.listeners.get(player);
            if (set != null && set.remove(listener) && set.isEmpty()) {
                this.listeners.remove(player);
            }
        }

        /** The player's event happened with these values: each of the player's listeners that matches is granted. */
        public void trigger(Player3 player, Object... values) {
            Set<Listener> set = this.listeners.get(player);
            if (set == null) {
                return;
            }
            // matches are found first, so a grant that removes a listener does not disturb the walk
            List<Listener> matched = new ArrayList<>();
            for (Listener listener : set) {
                if (listener.test(values)) {
                    matched.add(listener);
                }
            }
            for (Listener listener : matched) {
                listener.grant();
            }
        }
    }
}
