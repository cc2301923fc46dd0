/*
 * Renders one entity kind with a PoseAnimatedModel and a ConstantFloatDefaults layer, which
 * receives this renderer twice. All three texture getters return the single id decoded when the
 * class loads.
 */
package unnamed;

public class MobRenderer extends LayeredLivingRenderer {

    /**
     * One id serves every entity, so textures do not vary from entity to entity.
     */
    private final static NamespacedId texture;

    static {
        // the resource name is stored XOR-encoded and decoded once on class load
        char[] chars = "".toCharArray();
        int index = 0;
        do {
            int key;
            switch (index % 7) {
                case 0:
                    key = 61;
                    break;
                case 1:
                    key = 63;
                    break;
                case 2:
                    key = 1;
                    break;
                case 3:
                    key = 18;
                    break;
                case 4:
                    key = 9;
                    break;
                case 5:
                    key = 45;
                    break;
                default:
                    key = 69;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (126 ^ key));
            index++;
        } while (index < chars.length);
        texture = new NamespacedId(new String(chars).intern());
    }

    public MobRenderer(RenderContext renderContext) {
        super(renderContext, new PoseAnimatedModel(), 0.5f);

        GlowSetup glowEffectLayer = new ConstantFloatDefaults(this, this);
        addLayer(glowEffectLayer);
    }

    protected NamespacedId getTexture(Rideable creeper) {
        return texture;
    }

    /**
     * The Entity3 and Entity2 getters both cast to Rideable before delegating, so an entity of
     * another type throws ClassCastException. Apart from that cast, the argument is unused.
     */
    protected NamespacedId getLivingTexture(Entity3 creeper) {
        return getTexture((Rideable) creeper);
    }

    @Override
    protected NamespacedId getTexture(Entity2 creeper) {
        return getTexture((Rideable) creeper);
    }
}
