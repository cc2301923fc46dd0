package unnamed;

import com.google.common.base.Predicate;

/** Filters of entities that the goals and the world's entity searches take. */
public final class Predicates2 {
    /** An entity that is alive. */
    @SuppressWarnings("unchecked")
    public static final Predicate<Object> ALIVE = new EntityAlivePredicate();
    /**
     * The same instance as ALIVE under a second name.
     */
    public static final Predicate<Object> IS_ALIVE = ALIVE;
    /** An entity with slots of its own that a hopper takes from and puts into: alive and a container. */
    @SuppressWarnings("unchecked")
    public static final Predicate<Object> HAS_CONTAINER = (Predicate<Object>) (Predicate<?>) new FlaggedEntityPredicate();
    /** Any entity but a spectator. */
    @SuppressWarnings("unchecked")
    public static final Predicate<Object> NOT_SPECTATING = (Predicate<Object>) EntitySelectors2.spectatorFilter;
    /** An entity that a mob may heed: alive and not a spectator. */
    public static final Predicate<Object> VALID_ENTITY = entity -> ALIVE.apply(entity) && NOT_SPECTATING.apply(entity);
    /** An entity that a mob may pick as its target: anything but a player in creative or spectator mode. */
    @SuppressWarnings("unchecked")
    public static final Predicate<Object> TARGETABLE = new EntityPredicate2();

    private Predicates2() {
    }

    /** An entity within range blocks of the point. */
    public static Predicate<Object> withinDistance(double x, double y, double z, double range) {
        // The range is squared once here, so each test compares squared distances without a square
        // root; anything not an Entity2 fails.
        double rangeSq = range * range;
        return entity -> entity instanceof Entity2 && ((Entity2) entity).getDistanceSq(x, y, z) <= rangeSq;
    }
}
