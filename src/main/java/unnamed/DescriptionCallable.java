/*
 * Returns an item stack's tag compound as text when called, through String.valueOf, which gives
 * "null" for a missing tag; the renderer is stored but never read here.
 */
package unnamed;

class DescriptionCallable implements CallableTask {

    final ItemStack itemStack;

    final IconRenderer renderer;

    DescriptionCallable(final IconRenderer iconrenderer, final ItemStack itemStack) {
        this.renderer = iconrenderer;
        this.itemStack = itemStack;
    }

    public String describe() throws Exception {
        return String.valueOf(this.itemStack.getTagCompound());
    }

    @Override
    public Object call() throws Exception {
        return this.describe();
    }
}
