/*
 * Adds the stored NbtCompound to a stack's tag. A stack without a tag gets target.copy();
 * otherwise target is merged into the tag the stack already has. Either way the resulting tag is
 * set back on the stack, which is returned.
 */
package unnamed;

import java.util.Random;

public class StackMover extends RandomEffect {
    final NbtCompound target;

    public StackMover(ChunkPredicate[] folders, NbtCompound target) {
        super(folders);
        this.target = target;
    }

    @Override
    public ItemStack applyEffect(ItemStack stack, Random random, SlotResolver resolver) {
        boolean enabled = Flags.isDisabled();
        NbtCompound tag = stack.getTag();
        if (tag == null) {
            tag = this.target.copy();
        } else {
            tag.merge(this.target);
        }
        stack.setTag(tag);
        return stack;
    }
}
