package unnamed;

/** Counts holds on a pushed state; release reports when the last hold is given up. */
public class ReferenceCounter {
    private int count;

    public void acquire() {
        ++this.count;
    }

    /** Returns true when this release ends the last hold; a release with no hold does nothing. */
    public boolean release() {
        // Releases beyond the holds are ignored, so the count never drops below zero.
        if (this.count <= 0) {
            return false;
        }
        --this.count;
        return this.count == 0;
    }

    public boolean isHeld() {
        return this.count > 0;
    }
}
