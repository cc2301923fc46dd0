package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * What a mob sees: whether an entity is in its line of sight (no block between their eyes), asked
 * once a tick for each entity and kept until the mob's next tick.
 */
public class Sensing {
    private final Entity3 mob;
    private final List<Entity2> seen = new ArrayList<>();
    private final List<Entity2> unseen = new ArrayList<>();

    public Sensing(Entity3 mob) {
        this.mob = mob;
    }

    public void clear() {
        this.seen.clear();
        this.unseen.clear();
    }

    public boolean canSee(Entity2 entity) {
        // Answers are kept until clear, so an entity that comes into sight stays unseen until
        // then. clear must run once a tick.
        if (this.seen.contains(entity)) {
            return true;
        }
        if (this.unseen.contains(entity)) {
            return false;
        }
        // Only the first ask for an entity between clears checks the line of sight.
        boolean visible = this.mob.canEntityBeSeen(entity);
        (visible ? this.seen : this.unseen).add(entity);
        return visible;
    }
}
