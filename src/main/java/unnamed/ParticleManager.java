package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The client's particles: the sprites of the particle textures by name, and the particles alive, each
 * ticked until it dies. A particle added while the others tick joins them on the next tick. Each particle id
 * has the factory that makes its particle (see {@link ParticleType}).
 */
public class ParticleManager {
    public final Map<NamespacedId, Sprite> sprites = Maps.newHashMap();
    private final List<Particle> particles = Lists.newArrayList();
    private final List<Particle> added = Lists.newArrayList();
    private final Map<Integer, EntityFactory10> factories = Maps.newHashMap();
    /** The world the particles are in; null while no game is joined. */
    private World world;

    public ParticleManager() {
        this.registerFactories();
    }

    private void registerFactories() {
        // Factories are keyed by ParticleType ids, which are ordinals.
        this.registerParticle(ParticleType.SMOKE_LARGE.getId(), new EntityFactory4());
        this.registerParticle(ParticleType.ITEM_CRACK.getId(), new ShapeFactory8());
        this.registerParticle(ParticleType.SLIME.getId(), new DefaultEntityFactory());
        this.registerParticle(ParticleType.SPARK.getId(), new ProjectileFactory());
        this.registerParticle(ParticleType.EXPLOSION_LARGE.getId(), new ShapeFactory4());
        this.registerParticle(ParticleType.WATER_SPLASH.getId(), new AlternateShapeFactory());
        this.registerParticle(ParticleType.GROWTH.getId(), new SpanFactory());
        this.registerParticle(ParticleType.DRAGON_BREATH.getId(), new ShapeFactory3());
        this.registerParticle(ParticleType.WATER_WAKE.getId(), new BoxFactory());
        this.registerParticle(ParticleType.WATER_BUBBLE.getId(), new EntityFactory6());
        this.registerParticle(ParticleType.SPLASH.getId(), new SpawnFactory());
        this.registerParticle(ParticleType.BLOCK_CRACK.getId(), new ShapeFactory7());
        this.registerParticle(ParticleType.DRIP_WATER.getId(), new DripParticleFactory());
    }

    public void registerParticle(int id, EntityFactory10 factory) {
        // A second factory for the same id replaces the first.
        this.factories.put(id, factory);
    }

    /** Makes the particle of the id with its factory and adds it; null when the id has no factory or the factory makes none. */
    public Particle spawnEffectParticle(int particleId, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... parameters) {
        EntityFactory10 factory = this.factories.get(particleId);
        // Without a world no particle is made. This holds before a game is joined and after
        // clearEffects(null).
        if (factory == null || this.world == null) {
            return null;
        }
        // The factory may return null, and only a particle it actually made is added.
        Particle particle = factory.create(particleId, this.world, x, y, z, xSpeed, ySpeed, zSpeed, parameters);
        if (particle != null) {
            // The particle goes to the pending list, so one spawned from inside onUpdate does not
            // change the list being iterated.
            this.addEffect(particle);
        }
        return particle;
    }

    /** Drops every particle and makes the next ones in the world (null while no game is joined). */
    public void clearEffects(World world) {
        this.world = world;
        this.particles.clear();
        // Pending particles are dropped too, so none from the old world arrives later.
        this.added.clear();
    }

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
        // Pending particles are moved in only after the loop, so a new particle is not ticked in
        // the tick that added it.
        this.particles.addAll(this.added);
        this.added.clear();
    }
}
