/*
 * Renders a FuelSource with a HorseModel, a 0.7 shadow size passed to the base class and one
 * OverlayRenderer3 layer. The texture is chosen by indexing a four-entry table with the entity's
 * variant, so a variant outside 0–3 throws ArrayIndexOutOfBoundsException. The static initializer
 * builds that table by cutting two packed strings into length-prefixed segments and XOR-decoding
 * each segment.
 */
package unnamed;

public class VariantRenderer extends FishingLineRenderer
{
    private static final NamespacedId[] TEXTURES;

    public VariantRenderer(final RenderContext renderManager) {
        super(renderManager, new HorseModel(0.0f), 0.7f);
        this.addLayer(new OverlayRenderer3(this));
    }

    protected NamespacedId getTexture(final FuelSource entity) {
        return VariantRenderer.TEXTURES[entity.getVariant()];
    }

    @Override
    protected NamespacedId getTexture(Entity2 entity) {
        // Casts and forwards, so non-FuelSource entities throw ClassCastException.
        return getTexture((FuelSource) entity);
    }

    static {
        final String[] strings = new String[4];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char segmentLength = '$';
        // Starts at -1 so the pre-increment lands on index 0 for the first segment, which has no
        // length character in front of it.
        int position = -1;
        int seed = 53;
        boolean lastPart = false;
        // two packed strings, each a run of length-prefixed segments XOR-decoded with its own seed
        while (true) {
            // On later passes this skips the length character that sets the current segmentLength.
            position++;
            final char[] chars = packed.substring(position, position + segmentLength).toCharArray();
            int index = 0;
            do {
                int key;
                switch (index % 7) {
                    case 0:
                        key = 64;
                        break;
                    case 1:
                        key = 1;
                        break;
                    case 2:
                        key = 8;
                        break;
                    case 3:
                        key = 86;
                        break;
                    case 4:
                        key = 2;
                        break;
                    case 5:
                        key = 16;
                        break;
                    default:
                        key = 84;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (seed ^ key));
                index++;
            } while (index < chars.length);
            strings[count++] = new String(chars).intern();
            position += segmentLength;
            // If characters remain, the next character gives the length of the next segment.
            if (position < packedLength) {
                segmentLength = packed.charAt(position);
                continue;
            }
            if (lastPart) {
                break;
            }
            // Once the first string is used up, the loop moves to the second one with its own
            // first length and seed; lastPart stops the loop after it.
            packed = "";
            packedLength = "".length();
            segmentLength = '&';
            position = -1;
            seed = 39;
            lastPart = true;
        }
        // The table order is 2, 1, 3, 0, so variant 0 uses the third decoded string and variant 3
        // the first.
        TEXTURES = new NamespacedId[] { new NamespacedId(strings[2]), new NamespacedId(strings[1]), new NamespacedId(strings[3]), new NamespacedId(strings[0]) };
    }
}
