/*
 * Task that reports an ItemStack's metadata as a decimal string. call delegates to describeValue,
 * and the IconRenderer is kept alongside the stack.
 */
package unnamed;

class ValueCallable implements CallableTask {
	final ItemStack stack;

	final IconRenderer outer;

	ValueCallable(IconRenderer outer, ItemStack stack) {
		this.outer = outer;
		this.stack = stack;
	}

	public String describeValue() throws Exception {
		return String.valueOf(this.stack.getMetadata());
	}

	@Override
	public Object call() throws Exception {
		return this.describeValue();
	}
}
