package unnamed;

/** How a block sounds when broken, stepped on or placed: a set name, a volume and a pitch. */
public class SoundType {
    public static final SoundType WOOD = new SoundType("wood", 1.0F, 1.0F);
    public static final SoundType GROUND = new SoundType("gravel", 1.0F, 1.0F);
    public static final SoundType GRAVEL = GROUND;
    public static final SoundType PLANT = new SoundType("grass", 1.0F, 1.0F);
    public static final SoundType GRASS = PLANT;
    public static final SoundType STONE = new SoundType("stone", 1.0F, 1.0F);
    public static final SoundType METAL = new SoundType("metal", 1.0F, 1.0F);
    public static final SoundType GLASS = new SoundType("glass", 1.0F, 1.0F);
    public static final SoundType CLOTH = new SoundType("cloth", 1.0F, 1.0F);
    public static final SoundType WOOL = CLOTH;
    public static final SoundType FENCE = WOOD;

    private final String name;
    public final float volume;
    public final float pitch;

    public SoundType(String name, float volume, float pitch) {
        this.name = name;
        this.volume = volume;
        this.pitch = pitch;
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
