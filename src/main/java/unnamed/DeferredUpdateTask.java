/*
 * Wraps one layer-render request as a Runnable. The constructor stores the layer type, buffer,
 * chunk entry, adapter and squared distance. Each call to run passes them unchanged to
 * renderChunkLayer on the stored ChunkSource.
 */
package unnamed;

class DeferredUpdateTask implements Runnable {

    DeferredUpdateTask(ChunkSource parentIn, RenderType renderTypeIn, BufferBuilder bufferBuilderIn, RenderEntry renderChunkIn, BaseAdapter rcc, double distSq) {
        this.chunkSource = parentIn;
        this.renderType = renderTypeIn;
        this.buffer = bufferBuilderIn;
        this.entry = renderChunkIn;
        this.tracker = rcc;
        this.value = distSq;
    }


    @Override
    public void run() {
        chunkSource.renderChunkLayer(this.renderType, this.buffer, this.entry, this.tracker, this.value);
    }


    final ChunkSource chunkSource;
    final RenderType renderType;
    final BufferBuilder buffer;
    final RenderEntry entry;
    final BaseAdapter tracker;
    final double value;

}
