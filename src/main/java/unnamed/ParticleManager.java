package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The client's particles: the sprites of the particle textures by name, and the particles alive, each
 * ticked until it dies. A particle added while the others tick joins them on the next tick.
 */
public class ParticleManager {
    public final Map<NamespacedId, Sprite> sprites = Maps.newHashMap();
    private final List<Particle> particles = Lists.newArrayList();
    private final List<Particle> added = Lists.newArrayList();

    public void addEffect(Particle particle) {
        this.added.add(particle);
    }

    /** Ticks each particle and drops the ones that died; then takes in the ones added since. */
    public void updateEffects() {
        Iterator<Particle> iterator = this.particles.iterator();
        while (iterator.hasNext()) {
            Particle particle = iterator.next();
            particle.onUpdate();
            if (!particle.isAlive()) {
                iterator.remove();
            }
        }
        this.particles.addAll(this.added);
        this.added.clear();
    }
}
