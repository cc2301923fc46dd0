/*
 * Matches a tag tree against a path and a value pattern. The constructor splits the path into walk
 * segments plus a final key, and strips an optional negation mark and a match-mode prefix from the
 * value. matchesNode walks the segments through compounds by key and through lists by index. It
 * then renders the final tag as text, or each direct child when the final key is empty, and
 * compares it by exact equality, glob or regex, with optional case folding. matchesNegatable
 * inverts that result when the negation flag is set. Fixed strings such as the mode prefixes come
 * from an encoded table that the static initializer fills and decodeString decodes lazily into a
 * cache.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Set;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringEscapeUtils;

public class PathPattern {

	/**
	 * Path items walked in order before the last one; built by the constructor as every split item
	 * except the final one.
	 */
	private String[] segments;
	/**
	 * Last path item, looked up on the node reached after walking segments; an empty tail switches
	 * matchesNode to testing every direct child instead.
	 */
	private String tail;
	/**
	 * Set by the constructor when the negation prefix check succeeds; read only by
	 * matchesNegatable, so matchesNode and matchesValue ignore it.
	 */
	private boolean negated;

	/**
	 * 0 is exact equality, 1 glob, 2 glob on lower-cased text, 3 regex, 4 regex with
	 * case-insensitive Unicode flags; any other value makes matchesName throw.
	 */
	private int matchMode;
	/**
	 * Pattern body after the negation and mode prefixes are removed and Java escapes are resolved;
	 * lower-cased up front in mode 2.
	 */
	private String pattern;
	/**
	 * Passed to nodeToString as its format; 1 makes int tags render in hex, 0 in decimal.
	 */
	private int phase;

	/**
	 * Compiled in the static initializer from an encoded entry, so it is only usable after that
	 * block has filled the string table and cache.
	 */
	private static final Pattern valuePattern;

	public PathPattern(String path, String value) {
		segments = null;
		tail = null;
		negated = false;
		matchMode = 0;
		pattern = null;
		phase = 0;

		// The last split item becomes tail and all earlier ones become segments, so a path
		// yielding one item gives an empty segments array.
		String[] items = Log.split(path, "");
		segments = Arrays.copyOfRange(items, 0, items.length - 1);
		tail = items[items.length - 1];

		// When this prefix check succeeds, exactly one leading character is dropped before the
		// mode prefixes are tested.
		if (value.startsWith("")) {
			this.negated = true;
			value = value.substring(1);
		}
		// Mode prefixes are tested in this order and the first one that matches wins; its decoded
		// length is what gets cut off, so the body starts right after it.
		if (value.startsWith(decodeString(-20376, -32589))) {
			this.matchMode = 1;
			value = value.substring(decodeString(-20376, -32589).length());
		} else if (value.startsWith(decodeString(-20375, 32447))) {
			this.matchMode = 2;
			// Lower-casing the pattern here lets matchesName lower-case only the text on each call
			// in mode 2.
			value = value.substring(decodeString(-20375, 32447).length()).toLowerCase();
		} else if (value.startsWith(decodeString(-20372, -1905))) {
			this.matchMode = 3;
			value = value.substring(decodeString(-20372, -1905).length());
		} else if (value.startsWith(decodeString(-20371, -8132))) {
			this.matchMode = 4;
			value = value.substring(decodeString(-20371, -8132).length());
		} else {
			this.matchMode = 0;
		}
		// Unescaping runs after prefix removal, so prefixes are matched on the raw text, and
		// escapes such as \t inside the body become real characters before the valuePattern test
		// and before storing.
		value = StringEscapeUtils.unescapeJava(value);
		// Exact values of this form compare int tags in their hex representation
		if (this.matchMode == 0 && valuePattern.matcher(value).matches()) {
			this.phase = 1;
		}
		this.pattern = value;
	}

	/**
	 * Entry point that honours the negation flag; a null tag gives false from matchesNode and
	 * therefore true when negated.
	 */
	public boolean matchesNegatable(NbtCompound tag) {
		boolean result = this.matchesNode(tag);
		if (this.negated) {
			result = !result;
		}
		return result;
	}

	/**
	 * Returns false as soon as any step of the walk finds no child, so a missing path never
	 * matches.
	 */
	public boolean matchesNode(NbtCompound root) {
		if (root == null) {
			return false;
		}
		NbtBase current = root;
		for (int i = 0; i < this.segments.length; i++) {
			String segment = this.segments[i];
			current = findChild(current, segment);
			if (current == null) {
				return false;
			}
		}
		// An empty final key means "any direct child": the node reached by segments is checked
		// through containsMatch rather than a single lookup.
		if (this.tail.equals("")) {
			return this.containsMatch(current);
		}
		// Here current may be a compound or a list, and findChild resolves the tail accordingly.
		current = findChild(current, this.tail);
		if (current == null) {
			return false;
		}
		return this.matchesValue(current);
	}

	// Checks the direct children of a compound or list tag
	private boolean containsMatch(NbtBase tag) {
		// Keys are tried in the set's iteration order and the loop stops at the first child whose
		// rendered value matches.
		if (tag instanceof NbtCompound) {
			NbtCompound compound = (NbtCompound) tag;
			Set<String> keys = compound.getKeySet();
			Iterator<String> iterator = keys.iterator();
			while (iterator.hasNext()) {
				String key = iterator.next();
				NbtBase child = compound.getTag(key);
				if (this.matchesValue(child)) {
					return true;
				}
			}
		}
		// Each list element is rendered and matched the same way as compound children; tags that
		// are neither compound nor list fall through to false.
		if (tag instanceof ListTag) {
			ListTag list = (ListTag) tag;
			int size = list.size();
			for (int i = 0; i < size; ++i) {
				NbtBase element = list.get(i);
				if (this.matchesValue(element)) {
					return true;
				}
			}
		}
		// Reached for a compound or list with no matching child, for an empty one, and for any
		// other tag type.
		return false;
	}

	/**
	 * Resolves one path item: compounds by key, lists by a special size name or a numeric index;
	 * any other parent yields null and ends the walk.
	 */
	private static NbtBase findChild(NbtBase parent, String name) {
		if (parent instanceof NbtCompound) {
			NbtCompound compound = (NbtCompound) parent;
			return compound.getTag(name);
		}
		if (!(parent instanceof ListTag)) {
			return null;
		}
		ListTag list = (ListTag) parent;
		// This encoded name yields a fresh IntTag holding the list size, so a path can match a
		// list's length like an ordinary int value.
		if (name.equals(decodeString(-20370, -20744))) {
			return new IntTag(list.size());
		}
		// Non-numeric names map to -1 via the fallback, and any negative index returns null
		// instead of reaching list.get.
		int index = MathUtil2.parseIntOr(name, -1);
		if (index < 0) {
			return null;
		}
		return list.get(index);
	}

	/**
	 * Converts a single tag to text and applies the mode's comparison; negation is not applied
	 * here.
	 */
	public boolean matchesValue(NbtBase tag) {
		if (tag == null) {
			return false;
		}
		// phase decides the int rendering, e.g. an IntTag of 255 gives "255" with phase 0 but a
		// hex string with phase 1.
		String text = nodeToString(tag, this.phase);
		return this.matchesName(text);
	}

	/**
	 * Compares text against the stored pattern using matchMode; also usable directly on plain
	 * strings such as names.
	 */
	public boolean matchesName(String text) {
		if (text == null) {
			return false;
		}
		switch (this.matchMode) {
		case 0:
			return text.equals(this.pattern);
		case 1:
			return globMatch(text, this.pattern);
		case 2:
			// Only the text is lowered here because the pattern was already lower-cased in the
			// constructor.
			return globMatch(text.toLowerCase(), this.pattern);
		case 3:
			return regexMatch(text, this.pattern);
		case 4:
			// String.matches requires the whole text to match, and the inline flags make case
			// folding apply to Unicode letters too.
			return regexMatch(text, "(?iu)" + this.pattern);
		default:
			// Unknown modes fail loudly rather than returning false; the message is an encoded
			// prefix followed by the mode number.
			throw new IllegalArgumentException(decodeString(-20369, -21549) + this.matchMode);
		}
	}

	/**
	 * Delegates to StringUtils2.matchesPath with '*' and '?' passed as the two wildcard
	 * characters.
	 */
	private boolean globMatch(String text, String glob) {
		return StringUtils2.matchesPath(text, glob, '*', '?');
	}

	private boolean regexMatch(String text, String regex) {
		return text.matches(regex);
	}

	/**
	 * Renders numeric tags with Java's standard toString for their type, so exact patterns must
	 * use that form, e.g. a FloatTag of 1 gives "1.0" and a ByteTag of -1 gives "-1".
	 */
	private static String nodeToString(NbtBase tag, int format) {
		if (tag == null) {
			return null;
		}
		if (tag instanceof StringTag) {
			StringTag stringTag = (StringTag) tag;
			return stringTag.getValue();
		}
		if (tag instanceof IntTag) {
			IntTag intTag = (IntTag) tag;
			// Integer.toHexString gives lowercase digits with no sign, e.g. 255 becomes "ff" and
			// -1 becomes "ffffffff", before leftPad is given width 6 and '0'.
			if (format == 1) {
				return "" + StringUtils2.leftPad(Integer.toHexString(intTag.asInt()), 6, '0');
			}
			return Integer.toString(intTag.asInt());
		}
		if (tag instanceof ByteTag) {
			ByteTag byteTag = (ByteTag) tag;
			return Byte.toString(byteTag.asByte());
		}
		if (tag instanceof ShortTag) {
			ShortTag shortTag = (ShortTag) tag;
			return Short.toString(shortTag.asShort());
		}
		if (tag instanceof LongTag) {
			LongTag longTag = (LongTag) tag;
			return Long.toString(longTag.asLong());
		}
		if (tag instanceof FloatTag) {
			FloatTag floatTag = (FloatTag) tag;
			return Float.toString(floatTag.asFloat());
		}
		if (tag instanceof DoubleTag) {
			DoubleTag doubleTag = (DoubleTag) tag;
			return Double.toString(doubleTag.asDouble());
		}
		// Any other tag type, including compounds and lists, is compared using its own toString
		// form.
		return tag.toString();
	}

	/**
	 * Rebuilds the path and pattern for display; the mode prefix and negation mark are not written
	 * back, since pattern holds only the stripped body.
	 */
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < this.segments.length; i++) {
			if (i > 0) {
				buffer.append("");
			}
			buffer.append(this.segments[i]);
		}
		if (buffer.length() > 0) {
			buffer.append("");
		}
		buffer.append(tail);
		// An encoded separator sits between the path and the pattern body.
		buffer.append(decodeString(-20373, 32761));
		buffer.append(this.pattern);
		return buffer.toString();
	}

	/**
	 * Raw table of eight entries produced by the static initializer; decodeString reverses a
	 * second, per-entry layer on top of it.
	 */
	private static final String[] encodedStrings;

	/**
	 * Decoded strings by slot, filled on first request; null means the slot has not been decoded
	 * yet.
	 */
	private static final String[] decodedCache;

	// Builds the encoded string table and compiles the value pattern
	static {
		// Eight slots matching the eight indices that decodeString can compute from the ids used
		// in this class.
		String[] strings = new String[8];
		int count = 0;
		String blob = "";
		int blobLength = blob.length();
		int partLength = 26;
		// Starts at -1 because the loop increments position first, which also skips the length
		// character that precedes each following part.
		int position = -1;
		int key = 75;
		boolean secondBlob = false;
		while (true) {
			++position;
			// Takes partLength characters right after position; the first part's length is fixed,
			// and each later length is read from the character just after the previous part.
			String part = blob.substring(position, position + partLength);
			char[] chars = part.toCharArray();
			int i = 0;
			do {
				int mask;
				// The mask cycles through seven constants by character index, and each character
				// is XORed with key ^ mask, e.g. index 0 with key 75 uses 75 ^ 67 = 8.
				switch (i % 7) {
				case 0:
					mask = 67;
					break;
				case 1:
					mask = 121;
					break;
				case 2:
					mask = 111;
					break;
				case 3:
					mask = 94;
					break;
				case 4:
					mask = 84;
					break;
				case 5:
					mask = 19;
					break;
				default:
					mask = 107;
					break;
				}
				chars[i] = (char) (chars[i] ^ (key ^ mask));
				i++;
			} while (i < chars.length);
			strings[count++] = new String(chars).intern();
			// If characters remain, the one at the new position holds the next part's length and
			// the loop continues within the same blob.
			if ((position += partLength) < blobLength) {
				partLength = blob.charAt(position);
				continue;
			}
			// Two blobs are processed in turn; the loop ends only after the second one is
			// exhausted.
			if (secondBlob) {
				break;
			}
			// Switches to the second blob with its own first part length of 9 and key 20,
			// resetting position for the skip-ahead increment.
			blob = "";
			blobLength = blob.length();
			partLength = 9;
			position = -1;
			key = 20;
			secondBlob = true;
		}
		encodedStrings = strings;
		decodedCache = new String[8];
		// Must run after encodedStrings and decodedCache are assigned, because decodeString reads
		// both.
		valuePattern = Pattern.compile(decodeString(-20374, -8997));
	}

	/**
	 * Maps id to a table slot and decodes that entry once with a key-derived XOR stream, returning
	 * the cached interned string on later calls.
	 */
	private static String decodeString(final int id, final int key) {
		// The XOR keeps only the low 16 bits as the slot, e.g. -20376 is 0xFFFFB068, and XOR with
		// 0xFFFFB06F leaves 7.
		final int index = (id ^ 0xffffb06f) & 0xFFFF;
		if (decodedCache[index] == null) {
			final char[] chars = encodedStrings[index].toCharArray();

			int seed;
			// The low byte of the entry's first character picks a seed from this fixed table; the
			// seed is then subtracted from both bytes of key.
			switch (chars[0] & 255) {

				case 0:
					seed = 23;
					break;
				case 1:
					seed = 127;
					break;
				case 2:
					seed = 26;
					break;
				case 3:
					seed = 53;
					break;
				case 4:
					seed = 156;
					break;
				case 5:
					seed = 239;
					break;
				case 6:
					seed = 206;
					break;
				case 7:
					seed = 145;
					break;
				case 8:
					seed = 14;
					break;
				case 9:
					seed = 131;
					break;
				case 10:
					seed = 116;
					break;
				case 11:
					seed = 56;
					break;
				case 12:
					seed = 72;
					break;
				case 13:
					seed = 172;
					break;
				case 14:
					seed = 178;
					break;
				case 15:
					seed = 47;
					break;
				case 16:
					seed = 169;
					break;
				case 17:
					seed = 8;
					break;
				case 18:
					seed = 142;
					break;
				case 19:
					seed = 61;
					break;
				case 20:
					seed = 147;
					break;
				case 21:
					seed = 161;
					break;
				case 22:
					seed = 108;
					break;
				case 23:
					seed = 167;
					break;
				case 24:
					seed = 164;
					break;
				case 25:
					seed = 154;
					break;
				case 26:
					seed = 1;
					break;
				case 27:
					seed = 216;
					break;
				case 28:
					seed = 189;
					break;
				case 29:
					seed = 46;
					break;
				case 30:
					seed = 119;
					break;
				case 31:
					seed = 238;
					break;
				case 32:
					seed = 99;
					break;
				case 33:
					seed = 80;
					break;
				case 34:
					seed = 118;
					break;
				case 35:
					seed = 173;
					break;
				case 36:
					seed = 133;
					break;
				case 37:
					seed = 210;
					break;
				case 38:
					seed = 97;
					break;
				case 39:
					seed = 231;
					break;
				case 40:
					seed = 237;
					break;
				case 41:
					seed = 201;
					break;
				case 42:
					seed = 73;
					break;
				case 43:
					seed = 138;
					break;
				case 44:
					seed = 158;
					break;
				case 45:
					seed = 76;
					break;
				case 46:
					seed = 38;
					break;
				case 47:
					seed = 249;
					break;
				case 48:
					seed = 13;
					break;
				case 49:
					seed = 39;
					break;
				case 50:
					seed = 228;
					break;
				case 51:
					seed = 153;
					break;
				case 52:
					seed = 43;
					break;
				case 53:
					seed = 86;
					break;
				case 54:
					seed = 69;
					break;
				case 55:
					seed = 15;
					break;
				case 56:
					seed = 100;
					break;
				case 57:
					seed = 111;
					break;
				case 58:
					seed = 45;
					break;
				case 59:
					seed = 151;
					break;
				case 60:
					seed = 132;
					break;
				case 61:
					seed = 215;
					break;
				case 62:
					seed = 176;
					break;
				case 63:
					seed = 93;
					break;
				case 64:
					seed = 140;
					break;
				case 65:
					seed = 234;
					break;
				case 66:
					seed = 78;
					break;
				case 67:
					seed = 30;
					break;
				case 68:
					seed = 101;
					break;
				case 69:
					seed = 122;
					break;
				case 70:
					seed = 32;
					break;
				case 71:
					seed = 148;
					break;
				case 72:
					seed = 144;
					break;
				case 73:
					seed = 253;
					break;
				case 74:
					seed = 162;
					break;
				case 75:
					seed = 186;
					break;
				case 76:
					seed = 123;
					break;
				case 77:
					seed = 243;
					break;
				case 78:
					seed = 198;
					break;
				case 79:
					seed = 190;
					break;
				case 80:
					seed = 214;
					break;
				case 81:
					seed = 22;
					break;
				case 82:
					seed = 81;
					break;
				case 83:
					seed = 9;
					break;
				case 84:
					seed = 207;
					break;
				case 85:
					seed = 211;
					break;
				case 86:
					seed = 222;
					break;
				case 87:
					seed = 146;
					break;
				case 88:
					seed = 75;
					break;
				case 89:
					seed = 129;
					break;
				case 90:
					seed = 181;
					break;
				case 91:
					seed = 68;
					break;
				case 92:
					seed = 25;
					break;
				case 93:
					seed = 171;
					break;
				case 94:
					seed = 2;
					break;
				case 95:
					seed = 16;
					break;
				case 96:
					seed = 168;
					break;
				case 97:
					seed = 217;
					break;
				case 98:
					seed = 254;
					break;
				case 99:
					seed = 152;
					break;
				case 100:
					seed = 195;
					break;
				case 101:
					seed = 160;
					break;
				case 102:
					seed = 19;
					break;
				case 103:
					seed = 27;
					break;
				case 104:
					seed = 58;
					break;
				case 105:
					seed = 17;
					break;
				case 106:
					seed = 241;
					break;
				case 107:
					seed = 199;
					break;
				case 108:
					seed = 7;
					break;
				case 109:
					seed = 110;
					break;
				case 110:
					seed = 203;
					break;
				case 111:
					seed = 67;
					break;
				case 112:
					seed = 184;
					break;
				case 113:
					seed = 149;
					break;
				case 114:
					seed = 209;
					break;
				case 115:
					seed = 37;
					break;
				case 116:
					seed = 63;
					break;
				case 117:
					seed = 139;
					break;
				case 118:
					seed = 137;
					break;
				case 119:
					seed = 48;
					break;
				case 120:
					seed = 135;
					break;
				case 121:
					seed = 220;
					break;
				case 122:
					seed = 191;
					break;
				case 123:
					seed = 246;
					break;
				case 124:
					seed = 200;
					break;
				case 125:
					seed = 143;
					break;
				case 126:
					seed = 66;
					break;
				case 127:
					seed = 115;
					break;
				case 128:
					seed = 179;
					break;
				case 129:
					seed = 4;
					break;
				case 130:
					seed = 233;
					break;
				case 131:
					seed = 21;
					break;
				case 132:
					seed = 227;
					break;
				case 133:
					seed = 11;
					break;
				case 134:
					seed = 194;
					break;
				case 135:
					seed = 103;
					break;
				case 136:
					seed = 247;
					break;
				case 137:
					seed = 180;
					break;
				case 138:
					seed = 170;
					break;
				case 139:
					seed = 51;
					break;
				case 140:
					seed = 182;
					break;
				case 141:
					seed = 255;
					break;
				case 142:
					seed = 42;
					break;
				case 143:
					seed = 57;
					break;
				case 144:
					seed = 65;
					break;
				case 145:
					seed = 175;
					break;
				case 146:
					seed = 165;
					break;
				case 147:
					seed = 219;
					break;
				case 148:
					seed = 245;
					break;
				case 149:
					seed = 34;
					break;
				case 150:
					seed = 188;
					break;
				case 151:
					seed = 193;
					break;
				case 152:
					seed = 44;
					break;
				case 153:
					seed = 36;
					break;
				case 154:
					seed = 107;
					break;
				case 155:
					seed = 95;
					break;
				case 156:
					seed = 71;
					break;
				case 157:
					seed = 83;
					break;
				case 158:
					seed = 18;
					break;
				case 159:
					seed = 196;
					break;
				case 160:
					seed = 136;
					break;
				case 161:
					seed = 213;
					break;
				case 162:
					seed = 174;
					break;
				case 163:
					seed = 155;
					break;
				case 164:
					seed = 235;
					break;
				case 165:
					seed = 55;
					break;
				case 166:
					seed = 89;
					break;
				case 167:
					seed = 104;
					break;
				case 168:
					seed = 192;
					break;
				case 169:
					seed = 242;
					break;
				case 170:
					seed = 251;
					break;
				case 171:
					seed = 244;
					break;
				case 172:
					seed = 157;
					break;
				case 173:
					seed = 88;
					break;
				case 174:
					seed = 29;
					break;
				case 175:
					seed = 230;
					break;
				case 176:
					seed = 102;
					break;
				case 177:
					seed = 85;
					break;
				case 178:
					seed = 126;
					break;
				case 179:
					seed = 221;
					break;
				case 180:
					seed = 84;
					break;
				case 181:
					seed = 125;
					break;
				case 182:
					seed = 94;
					break;
				case 183:
					seed = 41;
					break;
				case 184:
					seed = 77;
					break;
				case 185:
					seed = 87;
					break;
				case 186:
					seed = 74;
					break;
				case 187:
					seed = 205;
					break;
				case 188:
					seed = 5;
					break;
				case 189:
					seed = 59;
					break;
				case 190:
					seed = 197;
					break;
				case 191:
					seed = 12;
					break;
				case 192:
					seed = 31;
					break;
				case 193:
					seed = 0;
					break;
				case 194:
					seed = 70;
					break;
				case 195:
					seed = 109;
					break;
				case 196:
					seed = 28;
					break;
				case 197:
					seed = 52;
					break;
				case 198:
					seed = 252;
					break;
				case 199:
					seed = 240;
					break;
				case 200:
					seed = 35;
					break;
				case 201:
					seed = 128;
					break;
				case 202:
					seed = 187;
					break;
				case 203:
					seed = 177;
					break;
				case 204:
					seed = 121;
					break;
				case 205:
					seed = 90;
					break;
				case 206:
					seed = 250;
					break;
				case 207:
					seed = 223;
					break;
				case 208:
					seed = 124;
					break;
				case 209:
					seed = 229;
					break;
				case 210:
					seed = 166;
					break;
				case 211:
					seed = 163;
					break;
				case 212:
					seed = 6;
					break;
				case 213:
					seed = 141;
					break;
				case 214:
					seed = 202;
					break;
				case 215:
					seed = 159;
					break;
				case 216:
					seed = 64;
					break;
				case 217:
					seed = 236;
					break;
				case 218:
					seed = 98;
					break;
				case 219:
					seed = 226;
					break;
				case 220:
					seed = 204;
					break;
				case 221:
					seed = 248;
					break;
				case 222:
					seed = 91;
					break;
				case 223:
					seed = 224;
					break;
				case 224:
					seed = 10;
					break;
				case 225:
					seed = 120;
					break;
				case 226:
					seed = 79;
					break;
				case 227:
					seed = 208;
					break;
				case 228:
					seed = 33;
					break;
				case 229:
					seed = 185;
					break;
				case 230:
					seed = 130;
					break;
				case 231:
					seed = 117;
					break;
				case 232:
					seed = 218;
					break;
				case 233:
					seed = 232;
					break;
				case 234:
					seed = 112;
					break;
				case 235:
					seed = 105;
					break;
				case 236:
					seed = 183;
					break;
				case 237:
					seed = 212;
					break;
				case 238:
					seed = 113;
					break;
				case 239:
					seed = 60;
					break;
				case 240:
					seed = 49;
					break;
				case 241:
					seed = 114;
					break;
				case 242:
					seed = 54;
					break;
				case 243:
					seed = 96;
					break;
				case 244:
					seed = 40;
					break;
				case 245:
					seed = 62;
					break;
				case 246:
					seed = 150;
					break;
				case 247:
					seed = 24;
					break;
				case 248:
					seed = 20;
					break;
				case 249:
					seed = 106;
					break;
				case 250:
					seed = 50;
					break;
				case 251:
					seed = 225;
					break;
				case 252:
					seed = 134;
					break;
				case 253:
					seed = 82;
					break;
				case 254:
					seed = 3;
					break;
				default:
					seed = 92;
			}
			// Low byte of key minus seed, wrapped into 0..255, e.g. low byte 10 with seed 23 gives
			// -13 + 256 = 243.
			int low = (key & 0xFF) - seed;
			if (low < 0) {
				low += 256;
			}
			// The same is done for the second byte of key, giving an independent starting state
			// for odd positions.
			int high = ((key & 0xFFFF) >>> 8) - seed;
			if (high < 0) {
				high += 256;
			}
			// Even positions use the low state and odd positions the high state, so the two
			// interleaved streams never affect each other.
			for (int i = 0; i < chars.length; ++i) {
				if (i % 2 == 0) {
					chars[i] = (char) (chars[i] ^ low);
					// After each character, the state is rotated right by 3 within 8 bits and
					// mixed with the character just decoded, so every output depends on all
					// earlier characters at the same parity.
					low = ((low >>> 3 | low << 5) ^ chars[i]) & 255;
				} else {
					chars[i] = (char) (chars[i] ^ high);
					high = ((high >>> 3 | high << 5) ^ chars[i]) & 255;
				}
			}
			// Caching means each slot is decoded at most once per successful check, and interning
			// lets equal strings share one instance.
			decodedCache[index] = new String(chars).intern();
		}
		return decodedCache[index];
	}
}
