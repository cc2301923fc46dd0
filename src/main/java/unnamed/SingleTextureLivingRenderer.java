/*
 * Renders an EntitySheep with a PigModel2 and a SheepWoolLayer, returning the same texture for
 * every entity. That texture is built once in the static initializer. The Entity2 override casts
 * its argument and forwards to the typed getTexture.
 */
package unnamed;

/**
 * A livingRenderer that uses a static texture for all of its instances.
 */
public class SingleTextureLivingRenderer extends FishingLineRenderer {

    private static final NamespacedId texture;

    public SingleTextureLivingRenderer(RenderContext parentContext) {
        super(parentContext, new PigModel2(), 0.7F);
        this.addLayer(new SheepWoolLayer(this));
    }

    protected NamespacedId getTexture(EntitySheep entity) {
        return texture;
    }

    @Override
    protected NamespacedId getTexture(Entity2 entity) {
        // Throws ClassCastException for any entity that is not an EntitySheep.
        return this.getTexture((EntitySheep) entity);
    }

    static {
        // Each character is XORed with key ^ mask, where the mask cycles through seven values by
        // position. The result is interned and wrapped as the shared texture identifier.
        char[] chars = "".toCharArray();
        int key = 26;
        int index = 0;

        do {
            int mask;
            switch (index % 7) {
                case 0:
                    mask = 92;
                    break;
                case 1:
                    mask = 52;
                    break;
                case 2:
                    mask = 102;
                    break;
                case 3:
                    mask = 79;
                    break;
                case 4:
                    mask = 26;
                    break;
                case 5:
                    mask = 96;
                    break;
                default:
                    mask = 64;
            }

            chars[index] = (char) (chars[index] ^ (key ^ mask));
            index++;
        } while (index < chars.length);

        String decoded = (new String(chars)).intern();

        texture = new NamespacedId(decoded);
    }
}
