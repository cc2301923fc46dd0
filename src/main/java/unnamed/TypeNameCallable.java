/*
 * Defers looking up the name for the stored type index in Tag.TYPE_NAMES until call runs,
 * returning it as the task result.
 */
package unnamed;

class TypeNameCallable implements CallableTask {
    final int expectedType;
    final NbtCompound compoundTag;

    TypeNameCallable(NbtCompound tag, int expectedType) {
        this.compoundTag = tag;
        this.expectedType = expectedType;
    }

    public String typeName() throws Exception {
        return Tag.TYPE_NAMES[this.expectedType];
    }

    @Override
    public Object call() throws Exception {
        return this.typeName();
    }
}
