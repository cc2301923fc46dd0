package unnamed;

/** One texture unit: whether 2D texturing is on and which texture is bound. */
class TextureUnit {
    public GlToggle toggle = new GlToggle(3553);
    /**
     * GL name of the texture bound on this unit, 0 until set.
     */
    public int boundTexture;

    TextureUnit(KindOrdinalMap marker) {
    }
}
