/*
 * Draws skull tile entities. render casts the tile entity and forwards to renderSkull, which
 * derives facing, rotation and animation progress from the skull and passes them to drawSkull.
 * drawSkull binds either a break-stage texture, with a scaled texture matrix, or a texture chosen
 * by skull type. It then picks one of three head models, places it by facing and renders it,
 * popping every matrix it pushed. The five texture ids are built once in the static initializer,
 * and init publishes the renderer through the static instance field.
 */
package unnamed;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

public class SkullRenderer extends TileEntityRenderer
{
    private static final NamespacedId primaryTexture;
    private static final NamespacedId secondaryTexture;
    private static final NamespacedId tertiaryTexture;
    private static final NamespacedId quaternaryTexture;
    private static final NamespacedId quinaryTexture;
    /**
     * Model used only for skull type 5.
     */
    private final ModelHead headModel = new ModelHead(0.0F);
    public static SkullRenderer instance;
    /**
     * Default model, built with a 64 by 32 texture region, used unless the skull type selects
     * another.
     */
    private final HeadModel3 textureRegion = new HeadModel3(0, 0, 64, 32);
    /**
     * Shared by skull types 2 and 3.
     */
    private final HeadModel3 dragonHeadModel = new HeadModel4();

    static 
    {
        // Decodes the encoded string table used for the texture ids below
        final String[] strings = new String[5];
        int count = 0;
        String encoded = "";
        int length = encoded.length();
        int chunkLength = ',';
        int offset = -1;
        int key = 44;
        boolean secondPart = false;
        while (true) {
            ++offset;
            final char[] chars = encoded.substring(offset, offset + chunkLength).toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0: {
                        mask = 122;
                        break;
                    }
                    case 1: {
                        mask = 14;
                        break;
                    }
                    case 2: {
                        mask = 85;
                        break;
                    }
                    case 3: {
                        mask = 88;
                        break;
                    }
                    case 4: {
                        mask = 28;
                        break;
                    }
                    case 5: {
                        mask = 116;
                        break;
                    }
                    default: {
                        mask = 26;
                        break;
                    }
                }
                // The key is combined with a mask that cycles every seven characters, so position
                // 7 reuses the mask of position 0.
                chars[index] = (char) (chars[index] ^ (key ^ mask));
            } while (++index < chars.length);
            strings[count++] = new String(chars).intern();
            offset += chunkLength;
            if (offset < length) {
                // Each further chunk is preceded by its length
                chunkLength = encoded.charAt(offset);
                continue;
            }
            // A second pass runs once with a new key and starting chunk length; after it the loop
            // ends.
            if (secondPart) {
                break;
            }
            encoded = "";
            length = encoded.length();
            chunkLength = '#';
            offset = -1;
            key = 29;
            secondPart = true;
        }
        // Texture fields take fixed slots of the table rather than slots in the order the strings
        // were produced.
        primaryTexture = new NamespacedId(strings[2]);
        secondaryTexture = new NamespacedId(strings[0]);
        tertiaryTexture = new NamespacedId(strings[4]);
        quaternaryTexture = new NamespacedId(strings[3]);
        quinaryTexture = new NamespacedId(strings[1]);
    }
    
    public void renderSkull(final SkullTileEntity skull, final double x, final double y, final double z, final float partialTicks, final int destroyStage, final float alpha) {
        // Only the low three bits of the metadata select the facing, so metadata 9 yields index 1.
        final Direction2 facing = Direction2.byIndex(skull.getBlockMetadata() & 0x7);
        final float animation = skull.getAnimationProgress(partialTicks);
        // The sixteen-step rotation becomes degrees: 4 * 360 = 1440, divided by 16.0 gives 90.0.
        this.drawSkull((float)x, (float)y, (float)z, facing, skull.getSkullRotation() * 360 / 16.0f, skull.getSkullType(), skull.getPlayerProfile(), destroyStage, animation);
    }
    
    @Override
    public void init(final BlockRenderer renderer) {
        super.init(renderer);
        SkullRenderer.instance = this;
    }
    
    public void drawSkull(final float x, final float y, final float z, final Direction2 facing, float rotation, final int skullType, @Nullable final GameProfile profile, final int destroyStage, final float animation) {
        ModelBase model = this.textureRegion;
        // A non-negative stage draws the break overlay instead of the skull texture, so the stage
        // must be a valid index into destroyStageTextures.
        if (destroyStage >= 0) {
            this.bindTexture(destroyStageTextures[destroyStage]);
            // Scale the texture matrix for the break overlay
            GlStateManager.matrixMode(5890);
            GlStateManager.pushMatrix();
            GlStateManager.scale(4.0f, 2.0f, 1.0f);
            GlStateManager.translate(0.0625f, 0.0625f, 0.0625f);
            GlStateManager.matrixMode(5888);
        }
        else {
            // Type 0 and any unlisted value fall to the default texture.
            switch (skullType) {
                case 1: {
                    this.bindTexture(SkullRenderer.secondaryTexture);
                    break;
                }
                case 2: {
                    this.bindTexture(SkullRenderer.tertiaryTexture);
                    model = this.dragonHeadModel;
                    break;
                }
                case 3: {
                    model = this.dragonHeadModel;
                    // Falls back to the default skin when there is no profile. With a profile, a
                    // cached SKIN texture wins, otherwise the default skin is chosen from the
                    // profile UUID.
                    NamespacedId skin = DefaultSkin.getSkin(null);
                    if (profile != null) {
                        final GameClient client = GameClient.getInstance();
                        final Map textures = client.getSkinLoader().loadSkinFromCache(profile);
                        if (textures.containsKey(MinecraftProfileTexture.Type.SKIN)) {
                            skin = client.getSkinLoader().loadSkin((MinecraftProfileTexture)textures.get(MinecraftProfileTexture.Type.SKIN), MinecraftProfileTexture.Type.SKIN);
                        }
                        else {
                            final UUID uuid = EntityPlayer.getUUID(profile);
                            skin = DefaultSkin.getSkin(uuid);
                        }
                    }
                    this.bindTexture(skin);
                    break;
                }
                case 4: {
                    this.bindTexture(SkullRenderer.quaternaryTexture);
                    break;
                }
                case 5: {
                    this.bindTexture(SkullRenderer.quinaryTexture);
                    model = this.headModel;
                    break;
                }
                default: {
                    this.bindTexture(SkullRenderer.primaryTexture);
                    break;
                }
            }
        }
        GlStateManager.pushMatrix();
        GlStateManager.disableCullFace();
        // A skull standing on the block is centred and keeps the rotation it was given. Wall
        // skulls are moved toward one side and raised by 0.25.
        if (facing == Direction2.UP) {
            GlStateManager.translate(x + 0.5f, y, z + 0.5f);
        }
        else {
            // Wall-mounted skulls sit against the side of the block
            switch (facing) {
                case NORTH: {
                    GlStateManager.translate(x + 0.5f, y + 0.25f, z + 0.74f);
                    break;
                }
                case SOUTH: {
                    GlStateManager.translate(x + 0.5f, y + 0.25f, z + 0.26f);
                    // SOUTH, WEST and EAST replace the passed rotation with a fixed angle, while
                    // NORTH keeps it.
                    rotation = 180.0f;
                    break;
                }
                case WEST: {
                    GlStateManager.translate(x + 0.74f, y + 0.25f, z + 0.5f);
                    rotation = 270.0f;
                    break;
                }
                case EAST:
                default: {
                    GlStateManager.translate(x + 0.26f, y + 0.25f, z + 0.5f);
                    rotation = 90.0f;
                    break;
                }
            }
        }
        GlStateManager.enableRescaleNormal();
        // Flips the X and Y axes before the model is drawn.
        GlStateManager.scale(-1.0f, -1.0f, 1.0f);
        GlStateManager.enableAlphaTest();
        // The player-skin profile is set only for type 3, the one case whose texture comes from a
        // game profile.
        if (skullType == 3) {
            GlStateManager.setProfile(GlProfile.PLAYER_SKIN);
        }
        // 0.0625 is the per-unit scale (1/16) handed to the model.
        model.render(null, animation, 0.0f, 0.0f, rotation, 0.0f, 0.0625f);
        GlStateManager.popMatrix();
        // Uses the same test as the push near the start, so the texture-matrix stack is popped
        // only when it was pushed, and the mode is left back on the one set after that push.
        if (destroyStage >= 0) {
            GlStateManager.matrixMode(5890);
            GlStateManager.popMatrix();
            GlStateManager.matrixMode(5888);
        }
    }
    
    @Override
    public void render(final TileEntity tileEntity, final double x, final double y, final double z, final float partialTicks, final int destroyStage, final float alpha) {
        // Throws ClassCastException if the tile entity is not a SkullTileEntity.
        this.renderSkull((SkullTileEntity)tileEntity, x, y, z, partialTicks, destroyStage, alpha);
    }
}
