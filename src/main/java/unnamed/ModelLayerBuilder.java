/*
 * Builds a flat model, one unit thick, from up to five stacked texture layers of a base model. For
 * each layer in order it adds a front and back panel that fills the 16-unit square. It then scans
 * every sprite page for opaque pixels that touch a transparent pixel or the sprite border, and
 * emits a thin side face for each merged run of them. Layer textures go into a property map, one
 * extra key is filled from a fallback, and the result keeps the base model's transforms and
 * overrides. Key strings are decoded in the static initializer and cached by decryptString.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import org.lwjgl.util.vector.Vector3f;

public class ModelLayerBuilder {

	/**
	 * Five names that loadModel looks up in order; the end of the static initializer builds them
	 * from decoded slots 2, 3, 4, 1 and 5.
	 */
	public static final List LAYER_NAMES;
	private static final String[] encryptedStrings;
	/**
	 * Filled lazily, one slot per decoded entry, the first time decryptString asks for that slot.
	 */
	private static final String[] decryptedStrings;

	/**
	 * Returns null only when the first layer name has no texture, since every layer that is found
	 * adds at least its panel element.
	 */
	@Nullable
	public ModelData loadModel(ConfigSource configSource, ModelData base) {
		Map<String, String> properties = Maps.newHashMap();
		int s = 0;
		List<ModelElement> list = Lists.newArrayList();
		// Layers must be contiguous: the loop stops at the first name the base lacks, so a gap
		// hides every later layer.
		for (; s < LAYER_NAMES.size(); ++s) {
			String layerName = (String) LAYER_NAMES.get(s);
			if (base.hasTexture(layerName)) {
				String spriteId = base.resolveTexture(layerName);
				properties.put(layerName, spriteId);
				Sprite sprite = configSource.getSprite(new NamespacedId(spriteId).toString());
				list.addAll(createBaseElements(s, layerName, sprite));
			} else break;
		}
		if (list.isEmpty()) {
			return null;
		} else {
			String layerName, spriteId;
			// Slot 0, because -3468 xor -3468 is 0; the fallback key reads slot 2, the same string
			// as LAYER_NAMES.get(0).
			layerName = decryptString(-3468, 2202);
			// falls back to the first layer's texture when none is set
			spriteId = base.hasTexture(decryptString(-3468, 2202))
					? base.resolveTexture(decryptString(-3468, 2202))
					: properties.get(decryptString(-3466, 6891));
			properties.put(layerName, spriteId);
			return new ModelData(null, list, properties, false, false, base.getTransforms(), base.getOverrides());
		}
	}

	/**
	 * Returns one layer's panel, from z 7.5 to 8.5 and centred on 8, followed by that layer's edge
	 * faces, all tagged with the layer index and name.
	 */
	private List<ModelElement> createBaseElements(int layerIndex, String layerName, Sprite sprite) {
		// front face and mirrored back face of the flat layer
		Map<Direction2, Slot4> map = Maps.newHashMap();
		map.put(Direction2.SOUTH, new Slot4(null, layerIndex, layerName, new FaceUv(new float[]{0.0F, 0.0F, 16.0F, 16.0F}, 0)));
		map.put(Direction2.NORTH,
				new Slot4(null, layerIndex, layerName, new FaceUv(new float[]{16.0F, 0.0F, 0.0F, 16.0F}, 0)));
		List<ModelElement> list = Lists.newArrayList();
		list.add(new ModelElement(new Vector3f(0.0F, 0.0F, 7.5F), new Vector3f(16.0F, 16.0F, 8.5F), map, null, true));
		list.addAll(createLayerElements(sprite, layerName, layerIndex));
		return list;
	}

	/**
	 * Converts each edge run from pixel units into 16-unit model space. For example, on a 16x16
	 * sprite an UP run with position 3, max 5 and limit 2 gives x from 3 to 6 and y = 16 - 2 = 14,
	 * while DOWN with the same values sits at y 13; V uses 16/15, so v = 2 * 16/15, about 2.13.
	 */
	private List<ModelElement> createLayerElements(Sprite sprite, String layerName, int layerIndex) {
		float tileWidth = sprite.getTileWidth();
		float tileHeight = sprite.getTileHeight();
		List<ModelElement> list = Lists.newArrayList();
		for (ScrollState2 edge : collectEdgeFaces(sprite)) {
			float x0 = 0.0F, y0 = 0.0F, x1 = 0.0F, y1 = 0.0F;
			float u0 = 0.0F, v0 = 0.0F, u1 = 0.0F, v1 = 0.0F;
			float uScale = 0.0F, vScale = 0.0F;
			float position = edge.getPosition();
			float maxPosition = edge.getMaxPosition();
			float limit = edge.getLimit();
			SelectionOwner owner = edge.getOwner();
			// Horizontal runs span position to maxPosition + 1 along X on one row; vertical runs
			// span the same range along Y in one column, with V start and end swapped.
			switch (owner) {
				case UP:
					u0 = x0 = position;
					u1 = x1 = maxPosition + 1.0F;
					v0 = y0 = limit;
					v1 = y1 = limit;
					uScale = 16.0F / tileWidth;
					vScale = 16.0F / (tileHeight - 1.0F);
					break;
				case DOWN:
					v1 = v0 = limit;
					u0 = x0 = position;
					u1 = x1 = maxPosition + 1.0F;
					y0 = limit + 1.0F;
					y1 = limit + 1.0F;
					uScale = 16.0F / tileWidth;
					vScale = 16.0F / (tileHeight - 1.0F);
					break;
				case LEFT:
					u0 = x0 = limit;
					u1 = x1 = limit;
					v1 = y0 = position;
					y1 = v0 = maxPosition + 1.0F;
					uScale = 16.0F / (tileWidth - 1.0F);
					vScale = 16.0F / tileHeight;
					break;
				case RIGHT:
					u1 = u0 = limit;
					x0 = limit + 1.0F;
					x1 = limit + 1.0F;
					v1 = y0 = position;
					y1 = v0 = maxPosition + 1.0F;
					uScale = 16.0F / (tileWidth - 1.0F);
					vScale = 16.0F / tileHeight;
					break;
				default:
					break;
			}
			float scaleX = 16.0F / tileWidth;
			float scaleY = 16.0F / tileHeight;
			x0 *= scaleX;
			x1 *= scaleX;
			y0 *= scaleY;
			y1 *= scaleY;
			// Pixel rows count downward but model Y grows upward, so Y is mirrored after scaling.
			y0 = 16.0F - y0;
			y1 = 16.0F - y1;
			u0 *= uScale;
			u1 *= uScale;
			v0 *= vScale;
			v1 *= vScale;
			Map<Direction2, Slot4> map = Maps.newHashMap();
			map.put(owner.getFacing(),
					new Slot4(null, layerIndex, layerName, new FaceUv(new float[]{u0, v0, u1, v1}, 0)));
			// Each element is flat in one axis: UP and DOWN use one Y for both corners and LEFT
			// and RIGHT use one X, all through the panel depth of 7.5 to 8.5.
			switch (owner) {
				case UP:
					list.add(new ModelElement(new Vector3f(x0, y0, 7.5F), new Vector3f(x1, y0, 8.5F), map, null,
							true));
					break;
				case DOWN:
					list.add(new ModelElement(new Vector3f(x0, y1, 7.5F), new Vector3f(x1, y1, 8.5F), map, null, true));
					break;
				case LEFT:
					list.add(new ModelElement(new Vector3f(x0, y0, 7.5F), new Vector3f(x0, y1, 8.5F), map, null, true));
					break;
				case RIGHT:
					list.add(new ModelElement(new Vector3f(x1, y0, 7.5F), new Vector3f(x1, y1, 8.5F), map, null, true));
					break;
				default:
					break;
			}
		}
		return list;
	}

	/**
	 * Tests every pixel of every page against its four neighbours; all pages share one list, so
	 * runs from different pages with the same face and line merge.
	 */
	private List<ScrollState2> collectEdgeFaces(Sprite sprite) {
		int tileWidth = sprite.getTileWidth(), tileHeight = sprite.getTileHeight();
		List<ScrollState2> list = Lists.newArrayList();
		for (int p = 0; p < sprite.getPageCount(); ++p) {
			// Only the first array of each page is read; pixels are row-major with index x + y *
			// width.
			int[] pageColors = sprite.getPage(p)[0];
			for (int y = 0; y < tileHeight; ++y) {
				for (int x = 0; x < tileWidth; ++x) {
					boolean transparent = isPixelTransparent(pageColors, x, y, tileWidth, tileHeight);
					boolean hasPixel = !transparent;
					addFaceIfVisible(SelectionOwner.UP, list, pageColors, x, y, tileWidth, tileHeight, hasPixel);
					addFaceIfVisible(SelectionOwner.DOWN, list, pageColors, x, y, tileWidth, tileHeight, hasPixel);
					addFaceIfVisible(SelectionOwner.LEFT, list, pageColors, x, y, tileWidth, tileHeight, hasPixel);
					addFaceIfVisible(SelectionOwner.RIGHT, list, pageColors, x, y, tileWidth, tileHeight, hasPixel);
				}
			}
		}
		return list;
	}

	private void addFaceIfVisible(SelectionOwner face, List faces, int[] pixels, int x, int y, int width, int height, boolean emitEnabled) {
		// a face is needed where an opaque pixel borders a transparent one
		boolean edge = isPixelTransparent(pixels, x + face.getXOffset(), y + face.getYOffset(), width, height);
		// emitEnabled carries whether the current pixel itself is opaque, so transparent pixels
		// never produce faces.
		if (emitEnabled && edge) addOrExtendFace(faces, face, x, y);
	}

	/**
	 * When isVertical(face) holds, the line key is coordB (y) and the position is coordA (x);
	 * otherwise the two are reversed. An entry with the same face and line receives the new
	 * position through setPosition instead of a new entry being added.
	 */
	private void addOrExtendFace(List edges, SelectionOwner face, int coordA, int coordB) {
		ScrollState2 existing = null;
		for (Object edge : edges) {
			ScrollState2 e = (ScrollState2) edge;
			if (e.getOwner() == face) {
				int side = SelectionOwner.isVertical(face) ? coordB : coordA;
				if (e.getLimit() == side) {
					existing = e;
					break;
				}
			}
		}
		int anchor = SelectionOwner.isVertical(face) ? coordB : coordA;
		int position = SelectionOwner.isVertical(face) ? coordA : coordB;
		if (existing == null) {
			edges.add(new ScrollState2(face, position, anchor));
		} else {
			existing.setPosition(position);
		}
	}

	private boolean isPixelTransparent(int[] pixels, int x, int y, int width, int height) {
		// pixels outside the sprite count as transparent
		boolean outOfBounds = x < 0 || y < 0 || x >= width || y >= height;
		// Alpha is the top byte, so 0x80FFFFFF gives 128 and counts as opaque; only an alpha of
		// exactly 0 counts as transparent.
		int alpha = outOfBounds ? 0 : pixels[x + y * width] >> 24 & 255;
		return alpha == 0;
	}

	static {
		// Each chunk is XORed char by char with key xor a mask that cycles through seven values,
		// and the char after a chunk holds the next chunk's length. When the first data run ends,
		// a second run starts with chunk length 6 and key 73, and the loop stops after it; six
		// slots are reserved.
		String[] decoded = new String[6];
		int count = 0;
		String data = "";
		int dataLength = "".length();
		int chunkLength = 8;
		int key = 55;
		boolean secondPass = false;
		int pos = -1;
		while (true) {
			pos++;
			char[] chars = data.substring(pos, pos + chunkLength).toCharArray();
			int i = 0;
			do {
				int mask;
				switch (i % 7) {
					case 0:
						mask = 87;
						break;
					case 1:
						mask = 6;
						break;
					case 2:
						mask = 12;
						break;
					case 3:
						mask = 45;
						break;
					case 4:
						mask = 94;
						break;
					case 5:
						mask = 15;
						break;
					default:
						mask = 107;
						break;
				}
				chars[i] = (char) (chars[i] ^ (key ^ mask));
				i++;
			} while (i < chars.length);
			decoded[count++] = new String(chars).intern();
			pos += chunkLength;
			if (pos < dataLength) {
				// the next chunk's length is stored in front of it
				chunkLength = data.charAt(pos);
				continue;
			}
			if (secondPass) {
				break;
			}
			data = "";
			dataLength = "".length();
			chunkLength = 6;
			key = 73;
			secondPass = true;
			pos = -1;
		}
		encryptedStrings = decoded;
		// Must exist before LAYER_NAMES calls decryptString below, and it is sized to match the
		// six decoded slots.
		decryptedStrings = new String[6];
		LAYER_NAMES = Lists.newArrayList(decryptString(-3466, 6891), decryptString(-3465, -17548),
				decryptString(-3472, 31599), decryptString(-3467, -2285), decryptString(-3471, -10772));
	}

	private static ErrorWrapper passThrough(ErrorWrapper ex) {
		return ex;
	}

	/**
	 * The slot is (index ^ -3468) & 65535, so -3468 maps to 0 and -3466 to 2. The result is
	 * interned and cached, so key only matters on the first call per slot; later calls with any
	 * key return the cached string.
	 */
	private static String decryptString(int index, int key) {
		if (decryptedStrings[(index ^ -3468) & 65535] == null) {
			char[] chars = encryptedStrings[(index ^ -3468) & 65535].toCharArray();
			int[] seeds = {
					255, 229, 50, 140, 254, 171, 43, 146, 112, 234,
					64, 190, 174, 226, 120, 127, 115, 173, 103, 29,
					199, 239, 30, 191, 53, 38, 250, 142, 166, 100,
					118, 26, 34, 54, 157, 92, 46, 22, 135, 185,
					25, 20, 233, 168, 121, 240, 155, 252, 129, 106,
					162, 245, 42, 128, 2, 84, 40, 172, 63, 110,
					8, 98, 149, 60, 117, 179, 148, 23, 194, 31,
					122, 193, 132, 144, 72, 57, 170, 33, 219, 61,
					136, 1, 70, 198, 66, 49, 124, 151, 211, 138,
					18, 215, 86, 237, 169, 36, 188, 253, 209, 113,
					178, 204, 212, 93, 48, 81, 28, 14, 228, 13,
					3, 150, 186, 235, 202, 5, 90, 134, 232, 39,
					17, 79, 94, 51, 246, 68, 181, 217, 137, 159,
					231, 74, 156, 104, 210, 67, 107, 223, 56, 247,
					37, 145, 236, 189, 9, 221, 88, 218, 58, 114,
					248, 187, 69, 0, 91, 213, 15, 165, 131, 10,
					19, 44, 249, 206, 220, 192, 177, 147, 76, 160,
					154, 195, 197, 27, 164, 126, 224, 158, 97, 205,
					59, 77, 207, 32, 35, 141, 153, 241, 242, 73,
					200, 238, 52, 11, 225, 65, 78, 222, 214, 7,
					180, 203, 243, 176, 89, 161, 82, 83, 109, 87,
					230, 16, 75, 123, 62, 119, 85, 139, 244, 184,
					133, 143, 95, 216, 6, 196, 21, 163, 152, 99,
					96, 227, 208, 71, 102, 101, 41, 175, 182, 116,
					12, 4, 24, 201, 167, 47, 183, 125, 55, 251,
					111, 45, 108, 105, 80, 130
			};
			// The seed is chosen by the low byte of the first char. The key's low byte minus the
			// seed, mod 256, drives even positions, and its high byte minus the seed drives odd
			// ones; a low byte of 10 with seed 20 gives 246.
			int seed = seeds[chars[0] & 0xFF];
			int evenKey = (key & 255) - seed;
			if (evenKey < 0) {
				evenKey += 256;
			}
			int oddKey = ((key & 0xFFFF) >>> 8) - seed;
			if (oddKey < 0) {
				oddKey += 256;
			}

			for (int i = 0; i < chars.length; ++i) {
				if (i % 2 == 0) {
					chars[i] = (char) (chars[i] ^ evenKey);
					// Rotates right by three bits within a byte, then mixes in the decoded char;
					// for example, 0x10 becomes 0x02 before the XOR.
					evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 255;
				} else {
					chars[i] = (char) (chars[i] ^ oddKey);
					oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 255;
				}
			}

			decryptedStrings[(index ^ -3468) & 65535] = (new String(chars)).intern();
		}

		return decryptedStrings[(index ^ -3468) & 65535];
	}
}
