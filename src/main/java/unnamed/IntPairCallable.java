/*
 * A deferred task that packs two ints into a chunk-position long through ChunkPos.toLong and
 * returns it as a decimal string; call simply delegates to computeString.
 */
package unnamed;

class IntPairCallable implements CallableTask {

    final AbstractLayout owner;
    final int firstValue;
    final int secondValue;

    IntPairCallable(final AbstractLayout owner, final int firstValue, final int secondValue) {
        this.owner = owner;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    public String computeString() throws Exception {
        return String.valueOf(ChunkPos.toLong(firstValue, secondValue));
    }

    @Override
    public Object call() throws Exception {
        return computeString();
    }
}
