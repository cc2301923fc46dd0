package unnamed;

/**
 * Counts the bits a tag read takes and refuses the read once they pass the limit.
 */
public class NbtAccounter {
    private final long max;
    private long read;

    public NbtAccounter(long max) {
        this.max = max;
    }

    public void accountBytes(long bits) {
        // Counts whole bytes only. 224 bits adds 28, and fewer than 8 bits add nothing.
        this.read += bits / 8L;
        if (this.read > this.max) {
            throw new RuntimeException("" + this.read + " bytes read, more than the " + this.max + " allowed");
        }
    }

    public void account(long bits) {
        this.accountBytes(bits);
    }
}
