package unnamed;

/** The spawn data a group of {@link DyeableAnimal}s share: the coat they all get. */
public class VariantSpawnData implements Marker4 {
    public final int variant;

    public VariantSpawnData(int variant) {
        this.variant = variant;
    }
}
