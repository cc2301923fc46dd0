/*
 * Adds to DamageSource2 some shared sources and factories whose results are typed as DamageSource.
 * In direct harm one entity both strikes and is to blame. In projectile harm the projectile
 * strikes and its shooter, which may be null, is to blame. Several factories are aliases of
 * others.
 */
package unnamed;

import javax.annotation.Nullable;

/** A {@link DamageSource2} under the name that projectiles, blocks and mobs make theirs with. */
public class DamageSource extends DamageSource2 {
    /**
     * This is a separate object from DamageSource2.FALL, though both carry the type name "fall".
     */
    public static final DamageSource FALL = new DamageSource("fall");
    /**
     * The cast holds because the flag setters return the object they were called on.
     */
    public static final DamageSource HOT_FLOOR = (DamageSource) new DamageSource("hotFloor").setFireDamage();
    public static final DamageSource FIREWORKS = (DamageSource) new DamageSource("fireworks").setExplosion();

    public DamageSource(String type) {
        super(type);
    }

    public DamageSource(String type, @Nullable Entity2 immediateSource, @Nullable Entity2 trueSource) {
        super(type, immediateSource, trueSource);
    }

    public static DamageSource causeMobDamage(Entity2 mob) {
        return new DamageSource("mob", mob, mob);
    }

    public static DamageSource mobAttack(Entity2 mob) {
        return causeMobDamage(mob);
    }

    public static DamageSource causePlayerDamage(EntityPlayer player) {
        return new DamageSource("player", player, player);
    }

    public static DamageSource causeArrowDamage(Entity2 arrow, @Nullable Entity2 shooter) {
        return new IndirectDamageSource("arrow", arrow, shooter);
    }

    /**
     * It is named "mob" like direct melee harm, but here the striking entity and the one to blame
     * can differ.
     */
    public static DamageSource causeIndirectDamage(Entity2 source, @Nullable Entity2 indirect) {
        return new IndirectDamageSource("mob", source, indirect);
    }

    /** Harm by the projectile, blamed on its shooter. */
    public static DamageSource fromPair(Entity2 projectile, @Nullable Entity2 shooter) {
        return causeIndirectDamage(projectile, shooter);
    }

    public static DamageSource fromEntities(Entity2 projectile, @Nullable Entity2 shooter) {
        return causeIndirectDamage(projectile, shooter);
    }
}
