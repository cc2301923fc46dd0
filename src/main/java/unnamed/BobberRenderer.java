/*
 * Renders one entity kind with a PigModel plus a BobberLayer, and inherits the leash-line drawing
 * from FishingLineRenderer. Every entity gets the same texture id, which is built once when the
 * class loads.
 */
package unnamed;

public class BobberRenderer extends FishingLineRenderer {

	private final static NamespacedId texture;

	static {
		// the resource name is stored XOR-encoded and decoded once on class load
		char[] chars = "".toCharArray();
		int index = 0;
		do {
			int key;
			switch (index % 7) {
				case 0:
					key = 48;
					break;
				case 1:
					key = 113;
					break;
				case 2:
					key = 71;
					break;
				case 3:
					key = 37;
					break;
				case 4:
					key = 2;
					break;
				case 5:
					key = 110;
					break;
				default:
					key = 118;
					break;
			}
			chars[index] = (char) (chars[index] ^ (107 ^ key));
			index++;
		} while (index < chars.length);
		texture = new NamespacedId(new String(chars).intern());
	}

    public BobberRenderer(RenderContext ctx) {
        super(ctx, new PigModel(), 0.7f);

        addLayer(new BobberLayer(this));
    }

	protected NamespacedId getTexture(RabbitEntity entity) {
		return texture;
	}

	/**
	 * This is the base-type entry point. It casts to RabbitEntity, so any other Entity2 subtype
	 * throws ClassCastException here.
	 */
	@Override
	protected NamespacedId getTexture(Entity2 entity) {
		return getTexture((RabbitEntity) entity);
	}
}
