package unnamed;

/**
 * A sprite waiting for its place in the atlas: its size rounded up to the padding step, scaled
 * down to the size limit, and turned when it fits better on its side.
 */
public class Slot2 implements Comparable<Slot2> {
    private final Sprite sprite;
    private final int width;
    private final int height;
    private final int padding;
    private boolean rotated;
    private float scale = 1.0F;

    public Slot2(Sprite sprite, int padding) {
        this.sprite = sprite;
        this.width = sprite.getTileWidth();
        this.height = sprite.getTileHeight();
        this.padding = padding;
    }

    public Sprite getSprite() {
        return this.sprite;
    }

    public int getWidth() {
        // Turned, the two sides swap.
        int side = this.rotated ? this.height : this.width;
        // The (int) cast drops the scaled side's fraction before the padding step is applied.
        return RectPacker.divideRoundUp((int) (side * this.scale), this.padding);
    }

    public int getHeight() {
        int side = this.rotated ? this.width : this.height;
        return RectPacker.divideRoundUp((int) (side * this.scale), this.padding);
    }

    public void rotate() {
        this.rotated = !this.rotated;
    }

    public boolean isRotated() {
        return this.rotated;
    }

    /** Scales the sprite down so that its longer side is no more than the limit. */
    public void limitSize(int limit) {
        // Decided on the unturned longer side, so the scale is the same either way round. 512 by
        // 256 with limit 256 gives 0.5.
        int longer = Math.max(this.width, this.height);
        // Scale is only ever lowered here; a later call with a larger limit leaves an earlier
        // scale in place.
        if (longer > limit) {
            this.scale = (float) limit / (float) longer;
        }
    }

    /** Bigger sprites first: by height, then width, then name. */
    @Override
    public int compareTo(Slot2 other) {
        // Compares turned and scaled sizes, so the order changes after rotate or limitSize; sort
        // after them.
        if (this.getHeight() != other.getHeight()) {
            return this.getHeight() > other.getHeight() ? -1 : 1;
        }
        if (this.getWidth() != other.getWidth()) {
            return this.getWidth() > other.getWidth() ? -1 : 1;
        }
        String name = this.sprite.getName();
        String otherName = other.sprite.getName();
        // Unnamed sprites come before named ones; two unnamed ones are equal.
        return name == null ? (otherName == null ? 0 : -1) : (otherName == null ? 1 : name.compareTo(otherName));
    }

    @Override
    public String toString() {
        return "Slot{width=" + this.width + ", height=" + this.height + ", rotated=" + this.rotated + ", scale=" + this.scale + "}";
    }
}
