package unnamed;

/** The drawing colour last given to color4f; GL starts at opaque white. */
class ClearColorHolder {
    public float red = 1.0F;
    public float green = 1.0F;
    public float blue = 1.0F;
    public float alpha = 1.0F;
}
