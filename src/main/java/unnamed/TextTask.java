/*
 * Defers reading an ItemStack's display name: call delegates to readText, which fetches it from
 * source on each invocation.
 */
package unnamed;

class TextTask implements CallableTask {

    final ItemStack source;
    final PlayerInventory owner;

    @Override
    public Object call() throws Exception {
        return this.readText();
    }

    public String readText() throws Exception {
        return this.source.getDisplayName();
    }

    TextTask(PlayerInventory owner, ItemStack source) {
        this.owner = owner;
        this.source = source;
    }

}
