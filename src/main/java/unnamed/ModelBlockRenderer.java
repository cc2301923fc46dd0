/*
 * Draws a block entity by binding a texture, then rendering a model rotated to the facing given by
 * the entity's metadata. A static block builds one texture id per ModelVariant by placing the
 * variant name between two decoded string parts. If a breaking stage is given, the matching
 * destroy texture is bound instead, and a scaled texture matrix is pushed and later popped.
 * Entities with a world draw one face chosen by isHeadPiece; entities without one draw both faces.
 * render casts its argument to ElytraModel and delegates to renderBlockAt.
 */
package unnamed;

public class ModelBlockRenderer extends TileEntityRenderer {
    /**
     * Indexed by ModelVariant.getIndex() and filled once in the static block; variants that share
     * an index overwrite each other's slot.
     */
    private static final NamespacedId[] partModels;
    private ShieldModel3 model;
    /**
     * Cached model height, compared on each render so the model is rebuilt whenever its reported
     * height changes.
     */
    private int modelHeight;

    static {
        // Decodes the two texture path parts from the packed string
        String[] parts = new String[2];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        int chunkLength = 20;
        int offset = -1;
        while (true) {
            offset++;
            char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            int index = 0;
            do {
                int key;
                switch (index % 7) {
                    case 0:
                        key = 7;
                        break;
                    case 1:
                        key = 55;
                        break;
                    case 2:
                        key = 70;
                        break;
                    case 3:
                        key = 35;
                        break;
                    case 4:
                        key = 8;
                        break;
                    case 5:
                        key = 74;
                        break;
                    default:
                        key = 86;
                        break;
                }
                // Each char is XORed with 79 ^ key, and key comes from the position mod 7, so the
                // mask repeats every seven characters.
                chars[index] = (char) (chars[index] ^ (79 ^ key));
                index++;
            } while (index < chars.length);
            parts[count++] = new String(chars).intern();
            // The char at the new offset gives the next chunk's length, and the offset++ at the
            // top of the loop steps past that length char.
            if ((offset += chunkLength) < packedLength) {
                chunkLength = packed.charAt(offset);
                continue;
            }
            break;
        }

        ModelVariant[] variants = ModelVariant.values();
        partModels = new NamespacedId[variants.length];
        for (ModelVariant variant : variants) {
            partModels[variant.getIndex()] = new NamespacedId(parts[0] + variant.getName() + parts[1]);
        }
    }

    public ModelBlockRenderer() {
        this.model = new ShieldModel3();
        this.modelHeight = this.model.getHeight();
    }
    
    /**
     * Maps the horizontal index to an angle and a corner offset that keeps the rotated model
     * inside the block's unit square; NORTH, for example, turns 180 degrees and shifts by (1, 0,
     * 1). Any other index is drawn like SOUTH.
     */
    private void renderFacePart(boolean isFront, double x, double y, double z, int rotation, float lastBrightX) {
        this.model.setVisible(isFront);
        GlStateManager.pushMatrix();
        float angle = 0.0F;
        float offsetX = 0.0F;
        float offsetZ = 0.0F;
        if (rotation == Direction.SOUTH.getHorizontalIndex()) {
            angle = 0.0F;
        } else if (rotation == Direction.NORTH.getHorizontalIndex()) {
            angle = 180.0F;
            offsetX = 1.0F;
            offsetZ = 1.0F;
        } else if (rotation == Direction.WEST.getHorizontalIndex()) {
            angle = -90.0F;
            offsetZ = 1.0F;
        } else if (rotation == Direction.EAST.getHorizontalIndex()) {
            angle = 90.0F;
            offsetX = 1.0F;
        }
        // Lifts the model by 0.5625, lays it flat with a 90 degree turn about x, then turns it
        // about z by the facing angle.
        GlStateManager.translate((float)x + offsetX, (float)y + 0.5625F, (float)z + offsetZ);
        GlStateManager.rotate(90.0F, 1.0F, 0.0F, 0.0F);
        GlStateManager.rotate(angle, 0.0F, 0.0F, 1.0F);
        GlStateManager.enableRescaleNormal();
        GlStateManager.pushMatrix();
        this.model.render();
        GlStateManager.popMatrix();
        // Runs after the model is drawn, so the colour and alpha affect later drawing rather than
        // this face.
        GlStateManager.color4f(1.0F, 1.0F, 1.0F, lastBrightX);
        GlStateManager.popMatrix();
    }

    public void renderBlockAt(ElytraModel blockEntityIn, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        if (modelHeight != model.getHeight()) {
            model = new ShieldModel3();
            modelHeight = model.getHeight();
        }
        // Without a world, both faces are shown and the facing falls back to 0.
        boolean isValid = blockEntityIn.getWorld() != null;
        boolean visible;
        if (isValid) {
            visible = blockEntityIn.isHeadPiece();
        } else {
            visible = true;
        }
        ModelVariant bannerType;
        if (blockEntityIn != null) {
            bannerType = blockEntityIn.getVariant();
        } else {
            bannerType = ModelVariant.DEFAULT_VARIANT;
        }
        int i;
        if (isValid) {
            // Masking with 3 keeps the value in 0..3 for comparison with the horizontal indices.
            i = blockEntityIn.getBlockMetadata() & 3;
        } else {
            i = 0;
        }
        if (destroyStage >= 0) {
            // Breaking animation replaces the regular texture
            bindTexture(destroyStageTextures[destroyStage]);
            // Pushes a texture transform scaled 4x4 so the destroy texture tiles; it is popped
            // under the same mode at the end of the method.
            GlStateManager.matrixMode(5890);
            GlStateManager.pushMatrix();
            GlStateManager.scale(4.0F, 4.0F, 1.0F);
            GlStateManager.translate(0.0625F, 0.0625F, 0.0625F);
            GlStateManager.matrixMode(5888);
        } else {
            NamespacedId bannerTexture = partModels[bannerType.getIndex()];
            // A null slot skips binding and leaves whatever texture is already bound.
            if (bannerTexture != null) {
                bindTexture(bannerTexture);
            }
        }

        if (isValid) {
            renderFacePart(visible, x, y, z, i, alpha);
        } else {
            GlStateManager.pushMatrix();
            renderFacePart(true, x, y, z, i, alpha);
            // The second face is drawn one unit further along negative z.
            renderFacePart(false, x, y, z - 1.0D, i, alpha);
            GlStateManager.popMatrix();
        }

        // Returns early only when no texture transform was pushed, which keeps the pushes and pops
        // balanced.
        if (destroyStage < 0) {
            return;
        }

        GlStateManager.matrixMode(5890);
        GlStateManager.popMatrix();
        GlStateManager.matrixMode(5888);
    }

    @Override
    public void render(final TileEntity blockEntityIn, final double x, final double y, final double z, final float partialTicks, final int destroyStage, final float alpha) {
        // Throws ClassCastException if the entity is not an ElytraModel.
        this.renderBlockAt((ElytraModel)blockEntityIn, x, y, z, partialTicks, destroyStage, alpha);
    }
}
