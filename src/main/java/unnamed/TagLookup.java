package unnamed;

import javax.annotation.Nullable;

/** Finds a named tag in an item stack's data (the firework charge's colours for ColorBlender). */
final class TagLookup {
    private TagLookup() {
    }

    /** The tag under the name in the stack's compound; null when the stack has no data or no such tag. */
    @Nullable
    static NbtBase find(ItemStack stack, String name) {
        // hasTagCompound is checked first, so getTagCompound is only called on a stack that
        // carries data.
        return stack.hasTagCompound() ? stack.getTagCompound().getTag(name) : null;
    }
}
