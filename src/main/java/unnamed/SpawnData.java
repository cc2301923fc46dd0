package unnamed;

/**
 * One entry of a spawner's list: the saved data of the entity to spawn and its weight, the chance
 * of being picked against the other entries.
 */
public class SpawnData extends ValueHolder {
    private static final String ENTITY = "entity";
    private static final String WEIGHT = "weight";

    private final NbtCompound nbt;

    public SpawnData() {
        // Weight 1 and an empty compound.
        this(1, new NbtCompound());
    }

    /** Reads an entry as {@link #toNbt} writes it; an entry without a weight weighs 1. */
    public SpawnData(NbtCompound tag) {
        // A missing weight falls back to 1.
        this(tag.hasKey(WEIGHT, 99) ? tag.getInteger(WEIGHT) : 1, tag.getCompound(ENTITY));
    }

    public SpawnData(int weight, NbtCompound nbt) {
        super(weight);
        this.nbt = nbt;
    }

    public NbtCompound toNbt() {
        NbtCompound tag = new NbtCompound();
        // Written under the keys the reading constructor looks for, so a written entry reads back
        // the same.
        tag.setTag(ENTITY, this.nbt);
        // value is the weight that ValueHolder keeps.
        tag.setInteger(WEIGHT, this.value);
        return tag;
    }

    public NbtCompound getNbt() {
        return this.nbt;
    }
}
