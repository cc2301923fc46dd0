package unnamed;

/**
 * How a block sounds when broken, stepped on or placed: a set name, a volume and a pitch, and the five sounds
 * of the first commit's sound set ({@link ToolMaterial}), named after the set.
 */
public class SoundType extends ToolMaterial {
    public static final SoundType WOOD = new SoundType("wood", 1.0F, 1.0F);
    public static final SoundType GROUND = new SoundType("gravel", 1.0F, 1.0F);
    /**
     * These aliases are the same objects, so == holds between them.
     */
    public static final SoundType GRAVEL = GROUND;
    public static final SoundType PLANT = new SoundType("grass", 1.0F, 1.0F);
    public static final SoundType GRASS = PLANT;
    public static final SoundType STONE = new SoundType("stone", 1.0F, 1.0F);
    public static final SoundType METAL = new SoundType("metal", 1.0F, 1.0F);
    public static final SoundType GLASS = new SoundType("glass", 1.0F, 1.0F);
    public static final SoundType CLOTH = new SoundType("cloth", 1.0F, 1.0F);
    public static final SoundType WOOL = CLOTH;
    public static final SoundType FENCE = WOOD;
    public static final SoundType REDSTONE = new SoundType("redstone", 1.0F, 1.0F);

    private final String name;
    /**
     * Kept equal to the values passed to the base class.
     */
    public final float volume;
    public final float pitch;

    public SoundType(String name, float volume, float pitch) {
        // The five events are named from the set, so "stone" gives stone_helmet through
        // stone_weapon.
        super(volume, pitch, new SoundEvent(name + "_helmet"), new SoundEvent(name + "_chestplate"), new SoundEvent(name + "_leggings"),
                new SoundEvent(name + "_boots"), new SoundEvent(name + "_weapon"));
        this.name = name;
        this.volume = volume;
        this.pitch = pitch;
    }

    /** The sounds of one of the first commit's sound sets, which some blocks name ({@link Block#setToolMaterial}); such a set has no name. */
    public SoundType(ToolMaterial sounds) {
        super(sounds.getVolume(), sounds.getPitch(), sounds.getHelmet(), sounds.getChestplate(), sounds.getLeggings(), sounds.getBoots(), sounds.getWeapon());
        // getName answers null for sets made this way.
        this.name = null;
        // Taken from the sound set, so these fields and the base class agree.
        this.volume = sounds.getVolume();
        this.pitch = sounds.getPitch();
    }

    public String getName() {
        return this.name;
    }

    public float getVolume() {
        return this.volume;
    }

    public float getPitch() {
        return this.pitch;
    }
}
