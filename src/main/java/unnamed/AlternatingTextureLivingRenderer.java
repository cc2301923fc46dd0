/*
 * Renders an EntityWither with a ModelWither and a ShadowRenderer4 layer, picking one of two
 * textures from the entity's invulnerable-tick count and scaling the model by that same count. The
 * overrides taking Entity and Entity2 cast their argument and forward to the typed methods. Both
 * texture identifiers are built once in the static initializer, so they exist before any instance
 * renders.
 */
package unnamed;

/**
 * A livingRenderer that alternates between textures at runtime.
 */
public class AlternatingTextureLivingRenderer extends FishingLineRenderer {

    private static final NamespacedId texture;
    private static final NamespacedId alternateTexture;

    public AlternatingTextureLivingRenderer(RenderContext parentContext) {
        super(parentContext, new ModelWither(0.0F), 1.0F);
        this.addLayer(new ShadowRenderer4(this));
    }

    protected NamespacedId getTexture(EntityWither entity) {
        int invulnerableTicks = entity.getInvulnerableTicks();
        // Uses texture only while ticks are positive and either above 80 or in an even five-tick
        // block. Example: 60 ticks gives 60/5 = 12, 12 % 2 = 0, so texture; 55 ticks gives 11 % 2
        // = 1, so alternateTexture; 0 ticks always gives alternateTexture.
        return invulnerableTicks > 0 && (invulnerableTicks > 80 || invulnerableTicks / 5 % 2 != 1) ? texture : alternateTexture;
    }

    protected void render(EntityWither entity, float delta) {
        float scale = 2.0F;
        int invulnerableTicks = entity.getInvulnerableTicks();
        // shrinks while the invulnerable time runs out
        if (invulnerableTicks > 0) {
            // Subtracting delta interpolates between ticks. Example: 220 ticks with delta 0 gives
            // f1 = 1 and scale 2 - 0.5 = 1.5; as ticks fall toward 0, scale climbs back toward
            // 2.0.
            float f1 = ((float) invulnerableTicks - delta) / 220.0F;
            float f2 = 0.5F;
            scale = scale - f1 * f2;
        }

        // The same factor on all three axes keeps the model's proportions.
        GlStateManager.scale(scale, scale, scale);
    }

    @Override
    protected void render(Entity entity, float delta) {
        // Throws ClassCastException if the entity is not an EntityWither.
        this.render((EntityWither) entity, delta);
    }

    @Override
    protected NamespacedId getTexture(Entity2 entity) {
        return this.getTexture((EntityWither) entity);
    }


    static {
        // Each chunk's length is taken from the character just before it, starting with the
        // initial chunkLength. Each character is XORed with key ^ mask, where the mask cycles
        // through seven values by position, and the interned results fill decoded in order.
        String[] decoded = new String[2];
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        char chunkLength = '!';
        int offset = -1;
        int key = 6;

        while (true) {
            offset++;
            char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 97;
                        break;
                    case 1:
                        mask = 19;
                        break;
                    case 2:
                        mask = 34;
                        break;
                    case 3:
                        mask = 114;
                        break;
                    case 4:
                        mask = 54;
                        break;
                    case 5:
                        mask = 126;
                        break;
                    default:
                        mask = 72;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (key ^ mask));
                index++;
            } while (index < chars.length);
            decoded[count++] = new String(chars).intern();

            if ((offset += chunkLength) >= packedLength) {
                break;
            }
            chunkLength = packed.charAt(offset);
        }

        // The second decoded entry becomes texture and the first becomes alternateTexture.
        texture = new NamespacedId(decoded[1]);
        alternateTexture = new NamespacedId(decoded[0]);
    }
}
