/*
 * Renders tameable mounts with a MobModel, choosing the texture by looking up the entity's exact
 * runtime class in a static map and scaling the model by a per-instance factor. The static
 * initializer decodes four strings from two packed strings and fills the map before any instance
 * is created. The Entity and Entity2 overrides cast their argument and forward to the typed
 * methods.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;

/**
 * A livingRenderer that determines its texture location based on the entity class.
 */
public class MultiTextureLivingRenderer extends FishingLineRenderer {

    /**
     * Keys are exact classes, so a subclass of a listed class finds no entry and getTexture
     * returns null.
     */
    private static final Map<Class<? extends TameableMount>, NamespacedId> texturesByClass;

    static {
        // Uses the same chunk-and-XOR scheme as the other renderers. When the first packed string
        // runs out, the loop restarts on a second string with a new key and initial chunk length,
        // and lastPart stops it after that second pass.
        String[] decoded = new String[4];
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        char chunkLength = '&';
        int offset = -1;
        int key = 69;
        boolean lastPart = false;

        while (true) {
            offset++;
            char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 118;
                        break;
                    case 1:
                        mask = 88;
                        break;
                    case 2:
                        mask = 33;
                        break;
                    case 3:
                        mask = 108;
                        break;
                    case 4:
                        mask = 116;
                        break;
                    case 5:
                        mask = 81;
                        break;
                    default:
                        mask = 86;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (key ^ mask));
                index++;
            } while (index < chars.length);
            decoded[count++] = new String(chars).intern();

            if ((offset += chunkLength) < packedLength) {
                chunkLength = packed.charAt(offset);
                continue;
            }
            if (lastPart) {
                break;
            }
            // continue with the second packed string
            packed = "";
            packedLength = packed.length();
            chunkLength = ' ';
            offset = -1;
            key = 82;
            lastPart = true;
        }

        // The decoded indices map out of order: entry 0 goes to ZombieHorse, 1 to Mule, 2 to
        // Villager2 and 3 to SkeletonHorse.
        texturesByClass = Maps.newHashMap();
        texturesByClass.put(Villager2.class, new NamespacedId(decoded[2]));
        texturesByClass.put(Mule.class, new NamespacedId(decoded[1]));
        texturesByClass.put(ZombieHorse.class, new NamespacedId(decoded[0]));
        texturesByClass.put(SkeletonHorse.class, new NamespacedId(decoded[3]));
    }


    private final float scale;

    public MultiTextureLivingRenderer(RenderContext parentContext) {
        // A scale of 1.0 draws the model at its unscaled size.
        this(parentContext, 1.0F);
    }

    public MultiTextureLivingRenderer(RenderContext parentContext, float scale) {
        super(parentContext, new MobModel(), 0.75F);
        this.scale = scale;
    }

    protected void renderModel(TameableMount entity, float delta) {
        // Scaling comes first, so everything the parent render draws happens in the scaled space.
        GlStateManager.scale(this.scale, this.scale, this.scale);
        super.render(entity, delta);
    }

    protected NamespacedId getTexture(TameableMount entity) {
        return texturesByClass.get(entity.getClass());
    }

    @Override
    protected void render(Entity entity, float delta) {
        // Throws ClassCastException for any entity that is not a TameableMount.
        this.renderModel((TameableMount) entity, delta);
    }

    @Override
    protected NamespacedId getTexture(Entity2 entity) {
        return this.getTexture((TameableMount) entity);
    }
}
