/*
 * Describes a harm by its type name, the entity that struck and the one to blame, plus flags for
 * fire, explosion, armor bypass, magic and projectile. The flags start false. Each setter returns
 * this, so a shared source can be built in one expression as the class loads. Factories build the
 * kinds caused by entities, and several methods are aliases that return the same field as another.
 */
package unnamed;

import javax.annotation.Nullable;

/**
 * What hurt an entity: a kind of harm by name, and for harm done by entities the one that struck
 * (the immediate source) and the one to blame (the true source).
 */
public class DamageSource2 {
    /**
     * Each constant is one object shared by every harm of its kind, so a flag set on it later
     * holds for all of them.
     */
    public static final DamageSource2 GENERIC = new DamageSource2("generic");
    public static final DamageSource2 FALL = new DamageSource2("fall");
    public static final DamageSource2 FIRE = new DamageSource2("inFire").setFireDamage();
    /**
     * Marked to bypass armor, which isUnblockable reports.
     */
    public static final DamageSource2 DROWN = new DamageSource2("drown").setDamageBypassesArmor();
    public static final DamageSource2 MAGIC = new DamageSource2("magic").setMagicDamage();
    public static final DamageSource2 OUT_OF_WORLD = new DamageSource2("outOfWorld").setDamageBypassesArmor();
    public static final DamageSource2 STARVE = new DamageSource2("starve").setDamageBypassesArmor();
    /** The same source as STARVE. */
    public static final DamageSource2 STARVATION = STARVE;
    public static final DamageSource2 WITHER = new DamageSource2("wither");
    public static final DamageSource2 ANVIL = new DamageSource2("anvil");
    public static final DamageSource2 FALLING_BLOCK = new DamageSource2("fallingBlock");
    /**
     * getDamageType returns the name given here, not the constant's field name.
     */
    public static final DamageSource2 CONTACT = new DamageSource2("cactus");
    public static final DamageSource2 LIGHTNING_BOLT = new DamageSource2("lightningBolt");
    protected final String type;
    @Nullable
    private final Entity2 immediateSource;
    @Nullable
    private final Entity2 trueSource;
    private boolean fireDamage;
    /**
     * This is only set through setExplosion, which, unlike the other flag setters, is public.
     */
    private boolean explosion;
    private boolean unblockable;
    private boolean magic;
    private boolean projectile;

    public DamageSource2(String type) {
        // With no entity both sources are null, as for the environmental constants above.
        this(type, null, null);
    }

    public DamageSource2(String type, @Nullable Entity2 immediateSource, @Nullable Entity2 trueSource) {
        this.type = type;
        this.immediateSource = immediateSource;
        this.trueSource = trueSource;
    }

    public static DamageSource2 causeMobDamage(Entity2 mob) {
        return new DamageSource2("mob", mob, mob);
    }

    /**
     * Same as causeMobDamage: the entity both strikes and is to blame.
     */
    public static DamageSource2 fromEntity(Entity2 entity) {
        return causeMobDamage(entity);
    }

    public static DamageSource2 causeThrownDamage(Entity2 thrown, @Nullable Entity2 thrower) {
        // The thrown entity strikes, and the thrower, possibly null, is the one to blame.
        return new IndirectDamageSource("thrown", thrown, thrower);
    }

    public static DamageSource2 causeIndirectMagicDamage(Entity2 source, @Nullable Entity2 indirect) {
        // setMagicDamage returns this typed as DamageSource2, so the magic flag is set on the
        // indirect source itself.
        return new IndirectDamageSource("indirectMagic", source, indirect).setMagicDamage();
    }

    public static DamageSource2 indirect(Entity2 source, @Nullable Entity2 intermediary) {
        return causeIndirectMagicDamage(source, intermediary);
    }

    protected DamageSource2 setFireDamage() {
        this.fireDamage = true;
        return this;
    }

    public DamageSource2 setExplosion() {
        this.explosion = true;
        return this;
    }

    protected DamageSource2 setDamageBypassesArmor() {
        this.unblockable = true;
        return this;
    }

    protected DamageSource2 setMagicDamage() {
        this.magic = true;
        return this;
    }

    /** Marks the harm as done by a thrown or shot thing. */
    public DamageSource2 setProjectile() {
        this.projectile = true;
        return this;
    }

    public String getDamageType() {
        return this.type;
    }

    /** The entity that struck: the arrow rather than the archer. */
    @Nullable
    public Entity2 getImmediateSource() {
        return this.immediateSource;
    }

    /**
     * Same as getImmediateSource.
     */
    @Nullable
    public Entity2 getSource() {
        return this.immediateSource;
    }

    /** The entity to blame: the archer rather than the arrow. */
    @Nullable
    public Entity2 getTrueSource() {
        return this.trueSource;
    }

    /**
     * Same as getTrueSource, as is getSourceEntity below.
     */
    @Nullable
    public Entity2 getEntity() {
        return this.trueSource;
    }

    @Nullable
    public Entity2 getSourceEntity() {
        return this.trueSource;
    }

    public boolean isFireDamage() {
        return this.fireDamage;
    }

    public boolean isExplosion() {
        return this.explosion;
    }

    /**
     * True for sources built with setDamageBypassesArmor, such as DROWN, OUT_OF_WORLD and STARVE.
     */
    public boolean isUnblockable() {
        return this.unblockable;
    }

    public boolean isMagicDamage() {
        return this.magic;
    }
}
