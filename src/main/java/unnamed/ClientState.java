package unnamed;

/**
 * A saved blend state: enabled flag, colour factors and alpha factors, and whether the alpha
 * factors are set apart from the colour ones.
 */
public class ClientState {
    private boolean enabled;
    private int srcFactor = 1;
    private int dstFactor;
    private int srcFactorAlpha = 1;
    private int dstFactorAlpha;
    private boolean separate;

    public void copyFrom(ClientState other) {
        this.copyFrom(other.enabled, other.srcFactor, other.dstFactor, other.srcFactorAlpha, other.dstFactorAlpha);
    }

    public void copyFrom(boolean enabled, int srcFactor, int dstFactor, int srcFactorAlpha, int dstFactorAlpha) {
        this.enabled = enabled;
        this.set(srcFactor, dstFactor, srcFactorAlpha, dstFactorAlpha);
    }

    public void enableAll() {
        this.enabled = true;
    }

    public void disableAll() {
        this.enabled = false;
    }

    public void set(int srcFactor, int dstFactor) {
        this.set(srcFactor, dstFactor, srcFactor, dstFactor);
    }

    public void set(int srcFactor, int dstFactor, int srcFactorAlpha, int dstFactorAlpha) {
        this.srcFactor = srcFactor;
        this.dstFactor = dstFactor;
        this.srcFactorAlpha = srcFactorAlpha;
        this.dstFactorAlpha = dstFactorAlpha;
        this.separate = srcFactor != srcFactorAlpha || dstFactor != dstFactorAlpha;
    }

    /** Whether blending is on. */
    public boolean getBuffer() {
        return this.enabled;
    }

    /** Whether the alpha factors differ from the colour factors. */
    public boolean isEnabled() {
        return this.separate;
    }

    public int getSize() {
        return this.srcFactor;
    }

    public int getType() {
        return this.dstFactor;
    }

    public int getStride() {
        return this.srcFactorAlpha;
    }

    public int getPointer() {
        return this.dstFactorAlpha;
    }
}
