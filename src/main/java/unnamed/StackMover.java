package unnamed;

import java.util.Random;

public class StackMover extends RandomEffect {
    final CompoundTag2 target;

    public StackMover(ChunkPredicate[] folders, CompoundTag2 target) {
        super(folders);
        this.target = target;
    }

    @Override
    public ItemStack applyEffect(ItemStack stack, Random random, SlotResolver resolver) {
        boolean enabled = Flags.isEnabled();
        CompoundTag2 tag = stack.getTag();
        if (!enabled && tag == null) {
            tag = this.target.copy();
        } else {
            tag.merge(this.target);
        }
        stack.setTag(tag);
        return stack;
    }
}
