/*
 * Renders an arrow-style entity whose texture is one of two identifiers built once in the static
 * initializer from a packed literal; getTexture picks between them by the entity's color value.
 */
package unnamed;

public class MobTextureRenderer extends AbstractArrowRenderer<ParticleEmitter> {

	public static final NamespacedId DEFAULT_TEXTURE;
	public static final NamespacedId TIMER_TEXTURE;

	static {
		String[] parts = unpack("");
		DEFAULT_TEXTURE = new NamespacedId(parts[0]);
		TIMER_TEXTURE = new NamespacedId(parts[1]);
	}

	public MobTextureRenderer(RenderContext context) {
		super(context);

	}

	@Override
	protected NamespacedId getTexture(ParticleEmitter entity) {
		// Any positive color selects the timer texture; zero and negative values fall back to the
		// default.
		if (entity.getColor() > 0)
			return TIMER_TEXTURE;
		return DEFAULT_TEXTURE;
	}

	// splits the embedded literal into its length-prefixed parts and XOR-decodes each
	private static String[] unpack(String packed) {
		String[] parts = new String[2];
		int count = 0;
		int length = packed.length();
		// The first part has a fixed length of 37 chars; each later part's length is read from the
		// char right after the previous part.
		int partLength = 37;
		int start = -1;
		while (true) {
			start++;
			char[] chars = packed.substring(start, start + partLength).toCharArray();
			int index = 0;
			do {
				int key;
				switch (index % 7) {
					case 0:
						key = 72;
						break;
					case 1:
						key = 112;
						break;
					case 2:
						key = 97;
						break;
					case 3:
						key = 124;
						break;
					case 4:
						key = 55;
						break;
					case 5:
						key = 10;
						break;
					default:
						key = 93;
						break;
				}
				chars[index] = (char) (chars[index] ^ (71 ^ key));
				index++;
			} while (index < chars.length);
			parts[count++] = new String(chars).intern();
			start += partLength;
			if (start >= length) {
				return parts;
			}
			partLength = packed.charAt(start);
		}
	}
}
