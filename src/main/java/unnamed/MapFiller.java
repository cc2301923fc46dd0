/*
 * Callback that, given a config source, looks up a sprite for identifiers from the held set and
 * stores the result in the particle manager's sprites map under the same identifier.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

class MapFiller implements Consumer2 {
    final Set set;
    final ParticleManager particleManager;

    MapFiller(ParticleManager particleManager, Set set) {
        this.particleManager = particleManager;
        this.set = set;
    }

    @Override
    public void populate(ConfigSource source) {
        boolean active = FlowGuard.isActive();
        Iterator iterator = this.set.iterator();

        while(iterator.hasNext()) {
            NamespacedId id = (NamespacedId)iterator.next();
            Sprite sprite = source.getSprite(id);
            // put replaces any sprite already mapped to that identifier.
            this.particleManager.sprites.put(id, sprite);
            if (!active) {
                break;
            }
        }

    }
}
