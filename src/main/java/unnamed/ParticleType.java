package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The kinds of particle the world can show; the id is the place in this list. */
public enum ParticleType {
    SMOKE("smoke"),
    SMOKE_LARGE("smoke_large"),
    SMOKE_NORMAL("smoke_normal"),
    TINTED("tinted"),
    FLAME("flame"),
    WATER_WAKE("water_wake"),
    PORTAL("portal"),
    WATER_BUBBLE("water_bubble"),
    REDSTONE("redstone"),
    MOB_SPELL("mob_spell"),
    IMPACT("impact"),
    HEART("heart"),
    DRAGON_BREATH("dragon_breath"),
    CRIT("crit"),
    BREATH("breath"),
    WATER_SPLASH("water_splash"),
    SPLASH("splash"),
    SPARK("spark"),
    SLIME("slime"),
    NOTE("note"),
    LAUNCH("launch"),
    /**
     * This type takes one argument; the others take none unless they say so.
     */
    ITEM_CRACK("item_crack", 1),
    GROWTH("growth"),
    FALLING_PARTICLE("falling_particle"),
    EXPLOSION_LARGE("explosion_large"),
    END_ROD("end_rod"),
    DRIP_WATER("drip_water"),
    CRIT_MAGIC("crit_magic"),
    CLOUD("cloud"),
    BURST("burst"),
    BITE("bite"),
    BARRIER("barrier"),
    /** Bits of a block kicked up underfoot; its argument is the block state id. */
    BLOCK_CRACK("block_crack", 1);

    private static final Map<String, ParticleType> BY_NAME = new HashMap<>();
    private final String name;
    private final int argCount;

    ParticleType(String name) {
        // Without a count, a type takes no arguments.
        this(name, 0);
    }

    ParticleType(String name, int argCount) {
        this.name = name;
        this.argCount = argCount;
    }

    /** How many whole numbers the particle takes beside its place and speed (an item's id, say). */
    public int getArgCount() {
        return this.argCount;
    }

    /**
     * The id is the ordinal: inserting or reordering a constant changes every later id.
     */
    public int getId() {
        return this.ordinal();
    }

    public String getName() {
        return this.name;
    }

    /** The type with the id, or null when there is none. */
    public static ParticleType byId(int id) {
        ParticleType[] all = values();
        // An id out of range gives null rather than throwing.
        return id >= 0 && id < all.length ? all[id] : null;
    }

    /** The type with the name, or null when there is none. */
    public static ParticleType byName(String name) {
        return BY_NAME.get(name);
    }

    static {
        // The map is filled here because a constant's constructor runs before BY_NAME exists. If
        // two types shared a name, the later one would win.
        for (ParticleType type : values()) {
            BY_NAME.put(type.name, type);
        }
    }
}
