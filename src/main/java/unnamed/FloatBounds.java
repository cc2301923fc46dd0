package unnamed;

/** Four float channels: red, green, blue and alpha. */
public class FloatBounds {
    public float red;
    public float green;
    public float blue;
    public float alpha;

    /**
     * No range is enforced, so channels may lie outside 0 to 1.
     */
    public FloatBounds(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }
}
