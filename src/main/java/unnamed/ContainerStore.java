package unnamed;

/** What a dispensing block does with the stack it hands out: answers what is left of it. */
public interface ContainerStore {
    /**
     * The returned stack, not the one passed in, is what remains.
     */
    ItemStack dispense(BlockInfoSource source, ItemStack stack);
}
