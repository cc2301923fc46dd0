/*
 * Draws a HeadEntity with a HeadModel3, choosing one of two textures per entity. The Entity2
 * overrides cast and forward to the typed methods; render blends yaw through lerpAngle and pitch
 * linearly by partialTicks, sets up matrix and GL state, draws the model, then pops the matrix
 * before the base render runs. Both texture ids are built once in the static block.
 */
package unnamed;

public class RenderingEntity extends ModelRenderBase {
    private static final NamespacedId altTexture;
    private static final NamespacedId texture;

    static {
        // The encoded text is read as chunks: the first is '!' characters long, and each later
        // chunk's length is the character that follows the previous chunk, until the end is
        // reached; each decoded chunk fills the next slot of strings.
        String[] strings = new String[2];
        int count = 0;
        String encoded = "";
        int encodedLength = encoded.length();
        char chunkLength = '!';
        int position = -1;
        while (true) {
            ++position;
            char[] chars = encoded.substring(position, position + chunkLength).toCharArray();
            int index = 0;
            // every character is xor-ed with 100 and a key that repeats every seven characters
            do {
                int key;
                switch (index % 7) {
                    case 0:
                        key = 57;
                        break;
                    case 1:
                        key = 119;
                        break;
                    case 2:
                        key = 61;
                        break;
                    case 3:
                        key = 85;
                        break;
                    case 4:
                        key = 28;
                        break;
                    case 5:
                        key = 61;
                        break;
                    default:
                        key = 124;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (100 ^ key));
                ++index;
            } while (index < chars.length);
            strings[count++] = new String(chars).intern();
            position += chunkLength;
            if (position >= encodedLength) {
                break;
            }
            chunkLength = encoded.charAt(position);
        }
        // Slot 1 becomes the alternate texture and slot 0 the default one.
        altTexture = new NamespacedId(strings[1]);
        texture = new NamespacedId(strings[0]);
    }

    private final HeadModel3 renderer = new HeadModel3();

    public RenderingEntity(RenderContext context) {
        super(context);
    }

    /**
     * Blends two yaw angles in degrees after wrapping their difference into [-180, 180), so the
     * turn goes the short way; for example previous 170 and current -170 give -340, wrapped to 20,
     * and partialTicks 0.5 gives 180.
     */
    private float lerpAngle(float previous, float current, float partialTicks) {
        boolean flag = Flags.isDisabled();
        float difference = current - previous;
        while (difference < -180.0f) {
            difference += 360.0f;
            if (flag) {
                return previous + partialTicks * difference;
            }
        }
        while (difference >= 180.0f) {
            float wrapped = difference - 360.0f;
            if (flag) {
                return wrapped;
            }
            difference = wrapped;
        }
        return previous + partialTicks * difference;
    }

    public void render(HeadEntity entity, double x, double y, double z, float entityYaw, float partialTicks) {
        GlStateManager.pushMatrix();
        boolean flag = Flags.isDisabled();
        GlStateManager.disableCullFace();
        float yaw = this.lerpAngle(entity.prevRotationYaw, entity.rotationYaw, partialTicks);
        // Pitch needs no wrapping and is blended linearly from the previous to the current value.
        float pitch = entity.prevRotationPitch + (entity.rotationPitch - entity.prevRotationPitch) * partialTicks;
        GlStateManager.translate((float)x, (float)y, (float)z);
        float scale = 0.0625f;
        GlStateManager.enableRescaleNormal();
        // The negative x and y scale mirrors the model on those two axes.
        GlStateManager.scale(-1.0f, -1.0f, 1.0f);
        GlStateManager.enableAlphaTest();
        this.bindEntityTexture(entity);
        // In outline mode the model is tinted with the entity's outline color, and the texture
        // environment and color material are reset after drawing so later renders are not tinted.
        boolean override = this.renderOutlines;
        if (!flag) {
            if (override) {
                GlStateManager.enableColorMaterial();
                GlStateManager.setTexEnvColor(this.getOutlineColor(entity));
            }
            // The last argument, 0.0625, is 1/16 and is the scale handed to the model.
            this.renderer.render(entity, 0.0f, 0.0f, 0.0f, yaw, pitch, 0.0625f);
            override = this.renderOutlines;
        }
        if (override) {
            GlStateManager.resetTexEnv();
            GlStateManager.disableColorMaterial();
        }
        // Popping here undoes the push at the start, so the base render draws in the caller's
        // transform.
        GlStateManager.popMatrix();
        super.render(entity, x, y, z, entityYaw, partialTicks);
        while (flag) {
            GlStateManager.disableColorMaterial();
            GlStateManager.popMatrix();
            super.render(entity, x, y, z, entityYaw, partialTicks);
        }
    }

    /**
     * Entities flagged alternate use the second texture; all others use the default.
     */
    protected NamespacedId getTexture(HeadEntity entity) {
        if (entity.isAlternate()) {
            return altTexture;
        }
        return texture;
    }

    /**
     * The cast throws ClassCastException for any entity that is not a HeadEntity.
     */
    @Override
    protected NamespacedId getTexture(Entity2 entity) {
        return this.getTexture((HeadEntity)entity);
    }

    @Override
    public void render(Entity2 entity, double x, double y, double z, float entityYaw, float partialTicks) {
        this.render((HeadEntity)entity, x, y, z, entityYaw, partialTicks);
    }
}
