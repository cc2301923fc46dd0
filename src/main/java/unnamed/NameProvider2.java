package unnamed;

/** Names an item stack; the same contract as {@link DisplayNameSource}, which extends it. */
public interface NameProvider2 {
    String getName(ItemStack stack);
}
