/*
 * Draws chest tile entities as a single or double model. It picks a texture from the break stage,
 * from a December holiday flag fixed when the renderer is built, or from the chest type. It then
 * rotates the model by block metadata and swings the lid by the interpolated lid angle. The static
 * block fills eleven texture ids by passing two packed blocks through unpack, which slices them
 * into chunks and hands each chunk to decode. The TileEntity override casts its argument and
 * forwards to the typed render.
 */
package unnamed;

import java.util.Calendar;

public class HolidayRenderer extends TileEntityRenderer
{
    private static final NamespacedId specialDoubleTexture;
    private static final NamespacedId holidayDoubleTexture;
    private static final NamespacedId normalDoubleTexture;
    private static final NamespacedId specialTexture;
    private static final NamespacedId holidayTexture;
    private static final NamespacedId normalTexture;
    private static final NamespacedId bronzeTexture;
    private static final NamespacedId cuivreTexture;
    private static final NamespacedId kobalteTexture;
    private static final NamespacedId etainTexture;
    private static final NamespacedId meteorTexture;
    /**
     * defaultModel draws a chest with no +X or +Z neighbour, and altModel draws the wider paired
     * chest.
     */
    private final BoatModel defaultModel = new BoatModel();
    private final BoatModel altModel = new BoatModel3();
    /**
     * Set only in the constructor, so the holiday choice holds for the life of this renderer even
     * if the date changes later.
     */
    private boolean active;
    
    static {
        String[] paths = new String[11];
        // The first chunk length of each block is the character code of the separator argument, 32
        // for ' ' and 42 for '*'. The count returned by the first call is the slot where the
        // second call starts filling, and both calls together must fit the eleven slots.
        int count = unpack("", ' ', 5, paths, 0);
        unpack("", '*', 20, paths, count);
        // Slots are assigned out of order, so the index each texture reads depends on where its
        // chunk sits in the packed blocks.
        specialDoubleTexture = new NamespacedId(paths[6]);
        holidayDoubleTexture = new NamespacedId(paths[9]);
        normalDoubleTexture = new NamespacedId(paths[5]);
        specialTexture = new NamespacedId(paths[7]);
        holidayTexture = new NamespacedId(paths[2]);
        normalTexture = new NamespacedId(paths[10]);
        bronzeTexture = new NamespacedId(paths[4]);
        cuivreTexture = new NamespacedId(paths[0]);
        kobalteTexture = new NamespacedId(paths[1]);
        etainTexture = new NamespacedId(paths[8]);
        meteorTexture = new NamespacedId(paths[3]);
    }
    
    // Splits an encoded block into chunks; every chunk after the first is preceded by its length.
    private static int unpack(final String packed, int chunkLength, final int salt, final String[] out, int index) {
        final int length = packed.length();
        int position = 0;
        while (true) {
            // Reads a chunk of the current length at position. The character after each chunk is
            // itself the length of the next chunk, and the loop ends once position reaches the
            // end, returning the next free slot in out.
            out[index++] = decode(packed.substring(position, position + chunkLength), salt);
            position += chunkLength;
            if (position >= length) {
                return index;
            }
            chunkLength = packed.charAt(position);
            position++;
        }
    }
    
    private static String decode(final String chunk, final int salt) {
        final char[] chars = chunk.toCharArray();
        int index = 0;
        do {
            int key;
            // Each character is XORed with salt XOR a key picked from a seven-entry cycle by its
            // index. For example, index 9 gives 9 % 7 = 2 and key 4, and with salt 5 the mask is 5
            // ^ 4 = 1.
            switch (index % 7) {
                case 0:
                    key = 70;
                    break;
                case 1:
                    key = 58;
                    break;
                case 2:
                    key = 4;
                    break;
                case 3:
                    key = 71;
                    break;
                case 4:
                    key = 58;
                    break;
                case 5:
                    key = 105;
                    break;
                default:
                    key = 12;
                    break;
            }
            chars[index] = (char)(chars[index] ^ (salt ^ key));
            index++;
        } while (index < chars.length);
        // The result is interned, so equal decoded strings share one instance.
        return new String(chars).intern();
    }
    
    public HolidayRenderer() {
        super();
        final Calendar calendar = Calendar.getInstance();
        // Holiday textures are used from 24 to 26 December.
        if (calendar.get(2) + 1 != 12) {
            return;
        }
        if (calendar.get(5) < 24) {
            return;
        }
        if (calendar.get(5) > 26) {
            return;
        }
        this.active = true;
    }
    
    public void render(final ChestTileEntity u, final double n, final double n2, final double n3, final float n4, final int n5, final float n6) {
        GlStateManager.enableDepthTest();
        GlStateManager.depthFunc(515);
        GlStateManager.depthMask(true);
        int meta;
        if (u.hasWorld()) {
            final Block flags = u.getBlockType();
            meta = u.getBlockMetadata();
            // With metadata 0 the block gets a chance to recompute its facing from its neighbours.
            // Metadata is then read again so the rotation below uses the updated value.
            if (flags instanceof Interactable && meta == 0) {
                ((Interactable)flags).checkForSurroundingChests(u.getWorld(), u.getPos(), u.getWorld().getBlockState(u.getPos()));
                meta = u.getBlockMetadata();
            }
            u.checkForAdjacentChests();
        }
        else {
            meta = 0;
        }
        // A chest with a neighbour on the -Z or -X side draws nothing, because its partner draws
        // the double model for both, so a pair is drawn once.
        if (u.adjacentZNeg != null || u.adjacentXNeg != null) {
            return;
        }
        BoatModel boatModel;
        if (u.adjacentXPos == null && u.adjacentZPos == null) {
            boatModel = this.defaultModel;
            // A non-negative n5 indexes destroyStageTextures for the break overlay and pushes a
            // scaled texture matrix, which the block at the end of render pops. The 4 by 4 scale
            // here becomes 8 by 4 for the wider double model.
            if (n5 >= 0) {
                this.bindTexture(destroyStageTextures[n5]);
                GlStateManager.matrixMode(5890);
                GlStateManager.pushMatrix();
                GlStateManager.scale(4.0f, 4.0f, 1.0f);
                GlStateManager.translate(0.0625f, 0.0625f, 0.0625f);
                GlStateManager.matrixMode(5888);
            }
            else if (this.active) {
                // The holiday flag outranks chest type, and any type not listed falls back to
                // normalTexture.
                this.bindTexture(holidayTexture);
            }
            else if (u.getChestType() == ChestType.SPECIAL) {
                this.bindTexture(specialTexture);
            }
            else if (u.getChestType() == ChestType.BRONZE) {
                this.bindTexture(bronzeTexture);
            }
            else if (u.getChestType() == ChestType.CUIVRE) {
                this.bindTexture(cuivreTexture);
            }
            else if (u.getChestType() == ChestType.KOBALTE) {
                this.bindTexture(kobalteTexture);
            }
            else if (u.getChestType() == ChestType.ETAIN) {
                this.bindTexture(etainTexture);
            }
            else if (u.getChestType() == ChestType.METEOR) {
                this.bindTexture(meteorTexture);
            }
            else {
                this.bindTexture(normalTexture);
            }
        }
        else {
            boatModel = this.altModel;
            if (n5 >= 0) {
                this.bindTexture(destroyStageTextures[n5]);
                GlStateManager.matrixMode(5890);
                GlStateManager.pushMatrix();
                GlStateManager.scale(8.0f, 4.0f, 1.0f);
                GlStateManager.translate(0.0625f, 0.0625f, 0.0625f);
                GlStateManager.matrixMode(5888);
            }
            else if (this.active) {
                this.bindTexture(holidayDoubleTexture);
            }
            else if (u.getChestType() == ChestType.SPECIAL) {
                this.bindTexture(specialDoubleTexture);
            }
            else {
                this.bindTexture(normalDoubleTexture);
            }
        }
        GlStateManager.pushMatrix();
        GlStateManager.enableRescaleNormal();
        if (n5 < 0) {
            // Alpha n6 applies only when no break overlay is drawn; the colour is reset to opaque
            // after the model matrix is popped.
            GlStateManager.color4f(1.0f, 1.0f, 1.0f, n6);
        }
        // Moves to the block, flips Y and Z, then shifts to the block centre so the rotation below
        // turns around the middle of the block.
        GlStateManager.translate((float)n, (float)n2 + 1.0f, (float)n3 + 1.0f);
        GlStateManager.scale(1.0f, -1.0f, -1.0f);
        GlStateManager.translate(0.5f, 0.5f, 0.5f);
        int angle = 0;
        // Metadata 2, 3, 4 and 5 map to 180, 0, 90 and -90 degrees; any other value keeps 0.
        if (meta == 2) {
            angle = 180;
        }
        if (meta == 3) {
            angle = 0;
        }
        if (meta == 4) {
            angle = 90;
        }
        if (meta == 5) {
            angle = -90;
        }
        // A paired chest with metadata 2 is shifted one block along X, and one with metadata 5 one
        // block along -Z, before the rotation is applied.
        if (meta == 2 && u.adjacentXPos != null) {
            GlStateManager.translate(1.0f, 0.0f, 0.0f);
        }
        if (meta == 5 && u.adjacentZPos != null) {
            GlStateManager.translate(0.0f, 0.0f, -1.0f);
        }
        GlStateManager.rotate(angle, 0.0f, 1.0f, 0.0f);
        GlStateManager.translate(-0.5f, -0.5f, -0.5f);
        // The lid angle is interpolated between the previous and current tick values by the
        // partial tick n4.
        float lidAngle = u.prevLidAngle + (u.lidAngle - u.prevLidAngle) * n4;
        if (u.adjacentZNeg != null) {
            final float neighbourAngle = u.adjacentZNeg.prevLidAngle + (u.adjacentZNeg.lidAngle - u.adjacentZNeg.prevLidAngle) * n4;
            if (neighbourAngle > lidAngle) {
                lidAngle = neighbourAngle;
            }
        }
        if (u.adjacentXNeg != null) {
            final float neighbourAngle = u.adjacentXNeg.prevLidAngle + (u.adjacentXNeg.lidAngle - u.adjacentXNeg.prevLidAngle) * n4;
            if (neighbourAngle > lidAngle) {
                lidAngle = neighbourAngle;
            }
        }
        // Ease-out curve for the opening lid.
        lidAngle = 1.0f - lidAngle;
        // For example, 0.5 becomes 1 - 0.5 = 0.5, then 1 - 0.125 = 0.875. The hull is then turned
        // by -0.875 times pi/2 about X, so a fully open lid (1.0) swings a quarter turn.
        lidAngle = 1.0f - lidAngle * lidAngle * lidAngle;
        boatModel.hull.rotateAngleX = -(lidAngle * 1.5707964f);
        boatModel.renderParts();
        GlStateManager.disableRescaleNormal();
        GlStateManager.popMatrix();
        GlStateManager.color4f(1.0f, 1.0f, 1.0f, 1.0f);
        // Pops the texture matrix pushed with the break overlay, then switches back to the matrix
        // mode used for drawing, keeping the push and pop paired.
        if (n5 >= 0) {
            GlStateManager.matrixMode(5890);
            GlStateManager.popMatrix();
            GlStateManager.matrixMode(5888);
        }
    }
    
    @Override
    public void render(final TileEntity p, final double n, final double n2, final double n3, final float n4, final int n5, final float n6) {
        // The cast requires that only chest tile entities reach this renderer; any other type
        // throws ClassCastException.
        this.render((ChestTileEntity)p, n, n2, n3, n4, n5, n6);
    }
}
