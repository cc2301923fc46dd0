/*
 * Pairs a slot number with a GlToggle of the given capacity, and starts lastTick at -1.
 */
package unnamed;

class TrackedSlot {
    public GlToggle buffer;
    public int lastTick;
    public int slot;

    public TrackedSlot(int slot, int capacity) {
        lastTick = -1;
        this.slot = slot;
        this.buffer = new GlToggle(capacity);
    }
}
