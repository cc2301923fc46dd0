/*
 * Holds one blend configuration as an immutable value and pushes it to GlStateManager through
 * apply, which compares against a static record of the last state applied and skips the GL calls
 * when the two are equal. fromJson builds a state from a JSON object by reading an equation name
 * and up to four factor names. parseEquation and parseFactor turn those names into integer
 * constants. The JSON keys and accepted names come from decrypt, which decodes entries of a table
 * unpacked in the static initializer and caches each one by index.
 */
package unnamed;

import com.google.gson.JsonObject;

import java.util.Locale;

public class BlendState {
	/**
	 * The last state passed through apply, shared by every instance; it stays null until the first
	 * apply, so the first call always takes the enable or disable branch.
	 */
	private static BlendState activeState;

	/**
	 * Chooses blendFuncSeparate over blendFunc in apply; the alpha factors are ignored when it is
	 * false.
	 */
	private final boolean separateAlpha;
	private final int srcRgb;
	private final int dstRgb;
	private final int srcAlpha;
	private final int dstAlpha;
	/**
	 * When this differs from the previous state's flag, apply calls disableBlend for true and
	 * returns early, and calls enableBlend for false.
	 */
	private final boolean enabled;
	private final int equation;

	/**
	 * Stores the fields exactly as given; the public constructors fix separateAlpha and enabled,
	 * so callers can only pick the factors and the equation.
	 */
	private BlendState(boolean separateAlpha, boolean enabled, int srcRgb, int dstRgb, int srcAlpha, int dstAlpha, int equation) {
		this.separateAlpha = separateAlpha;
		this.srcRgb = srcRgb;
		this.dstRgb = dstRgb;
		this.srcAlpha = srcAlpha;
		this.dstAlpha = dstAlpha;
		this.enabled = enabled;
		this.equation = equation;
	}

	/**
	 * All-default state with enabled true; fromJson returns this one whenever every parsed value
	 * equals its default.
	 */
	public BlendState() {
		this(false, true, 1, 0, 1, 0, 32774);
	}

	/**
	 * Copies the RGB factors into the alpha fields so that equals and hashCode treat two
	 * single-pair states with the same arguments as equal.
	 */
	public BlendState(int srcRgb, int dstRgb, int equation) {
		this(false, false, srcRgb, dstRgb, srcRgb, dstRgb, equation);
	}

	/**
	 * Separate RGB and alpha factors, with enabled false, so apply goes on to set the equation and
	 * the factors.
	 */
	public BlendState(int srcRgb, int dstRgb, int srcAlpha, int dstAlpha, int equation) {
		this(true, false, srcRgb, dstRgb, srcAlpha, dstAlpha, equation);
	}

	/**
	 * Sets GL blend state only for the parts that changed: the enable flag when it differs from
	 * the previous state, then the equation, then either the separate or the combined factor
	 * function.
	 */
	public void apply() {
		// equals returns false for a null argument, so the first call passes this check.
		if (this.equals(activeState)) return;

		// Toggles blending only on the first call or when the flag changes; when the flag is
		// unchanged, only the equation and factors are reissued.
		if (activeState == null || this.enabled != activeState.getEnabled()) {
			// Recorded before the early return, so an immediate repeat call stops at the equality
			// check instead of calling disableBlend again.
			activeState = this;
			if (this.enabled) {
				GlStateManager.disableBlend();
				return;
			}
			GlStateManager.enableBlend();
		}
		// Needed for the path where the flag was unchanged and the block above did not run.
		activeState = this;

		// The equation is set on every path that gets past the early return, before the factor
		// function.
		GlStateManager.blendEquation(equation);

		if (separateAlpha)
			GlStateManager.blendFuncSeparate(srcRgb, dstRgb, srcAlpha, dstAlpha);
		else GlStateManager.blendFunc(srcRgb, dstRgb);
	}

	/**
	 * Compares all seven fields, so apply skips GL calls only when every setting matches,
	 * including the enabled flag.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof BlendState)) return false;
		BlendState that = (BlendState) obj;
		return ((dstAlpha) == (that.dstAlpha))
				&&
				((dstRgb) == (that.dstRgb))
				&&
				(separateAlpha == that.separateAlpha)
				&&
				((srcAlpha) == (that.srcAlpha))
				&&
				((srcRgb) == (that.srcRgb))
				&&
				((equation) == (that.equation))
				&&
				((enabled) == that.enabled);
	}

	/**
	 * Uses the same seven fields as equals and the usual multiply-by-31 fold; int overflow simply
	 * wraps.
	 */
	@Override
	public int hashCode() {
		int result = srcRgb;
		result = 31 * result + srcAlpha;
		result = 31 * result + dstRgb;
		result = 31 * result + dstAlpha;
		result = 31 * result + equation;
		result = 31 * result + (separateAlpha ? 1 : 0);
		result = 31 * result + (enabled ? 1 : 0);
		return result;
	}

	public boolean getEnabled() {
		return enabled;
	}

	/**
	 * Returns the default state for a null object, so a missing blend section means the same as an
	 * empty one.
	 */
	public static BlendState fromJson(JsonObject obj) {
		if (obj == null) return new BlendState();
		
		// These defaults match the default constructor, so any key that is absent keeps the
		// default behaviour.
		int equation = 32774;
		int srcRgb = 1;
		int dstRgb = 0;
		int srcAlpha = 1;
		int dstAlpha = 0;
		boolean separateAlpha = false;

		// Each key is read only when JsonUtils.isString2 accepts it, so getAsString runs only on
		// checked entries; any other key is left at its default.
		if (JsonUtils.isString2(obj, decrypt(-31706, 5391))) {
			equation = parseEquation(obj.get(decrypt(-31706, 5391)).getAsString());
		}
		if (JsonUtils.isString2(obj, decrypt(-31709, 12791))) {
			srcRgb = parseFactor(obj.get(decrypt(-31709, 12791)).getAsString());
		}
		if (JsonUtils.isString2(obj, decrypt(-31705, 25512))) {
			dstRgb = parseFactor(obj.get(decrypt(-31705, 25512)).getAsString());
		}
		// Giving either alpha key switches to separate factors, even if the value parses to the
		// default.
		if (JsonUtils.isString2(obj, decrypt(-31693, -6424))) {
			srcAlpha = parseFactor(obj.get(decrypt(-31693, -6424)).getAsString());
			separateAlpha = true;
		}
		if (JsonUtils.isString2(obj, decrypt(-31701, 3138))) {
			dstAlpha = parseFactor(obj.get(decrypt(-31701, 3138)).getAsString());
			separateAlpha = true;
		}

		// Example: an object with only the equation key, naming the value 32774, leaves all five
		// values at their defaults and yields the enabled default state. This holds even when an
		// alpha key set separateAlpha.
		if (equation == 32774 && srcRgb == 1 && dstRgb == 0 && srcAlpha == 1 && dstAlpha == 0) {
			return new BlendState();
		} else if (!separateAlpha) {
			return new BlendState(srcRgb, dstRgb, equation);
		} else {
			return new BlendState(srcRgb, dstRgb, srcAlpha, dstAlpha, equation);
		}
	}

	/**
	 * Lower-cases the name with Locale.ROOT so that matching does not depend on the JVM's default
	 * locale.
	 */
	private static int parseEquation(String equation) {
		String string = equation.trim().toLowerCase(Locale.ROOT);
		if (decrypt(-31712, -3962).equals(string)) return 32774;
		if (decrypt(-31695, -19275).equals(string)) return 32778;
		// Two different accepted names map to the same constant 32779.
		if (decrypt(-31694, -20712).equals(string)) return 32779;
		if (decrypt(-31711, 19636).equals(string)) return 32779;
		if (decrypt(-31699, -30889).equals(string)) return 32775;
		if (decrypt(-31707, 31575).equals(string)) return 32776;
		// An unknown name falls back to the default equation rather than failing.
		return 32774;
	}

	/**
	 * Normalizes the name by trimming, lower-casing and removing patterns with replaceAll, which
	 * treats its first argument as a regular expression, then matches it against the decoded
	 * names.
	 */
	private static int parseFactor(String param) {
		String string = param.trim().toLowerCase(Locale.ROOT);
		string = string.replaceAll("", "");
		string = string.replaceAll(decrypt(-31708, -6274), "");
		string = string.replaceAll(decrypt(-31700, -939), "");
		string = string.replaceAll(decrypt(-31703, -5103), "");
		if ("".equals(string)) return 0;
		if ("".equals(string)) return 1;
		if (decrypt(-31710, 350).equals(string)) return 768;
		if (decrypt(-31698, -25975).equals(string)) return 769;
		if (decrypt(-31702, 15074).equals(string)) return 774;
		if (decrypt(-31704, -24622).equals(string)) return 775;
		// Uses the same decrypt arguments as the alpha-source key in fromJson, so one decoded
		// string serves as both a key and a factor name.
		if (decrypt(-31693, -6424).equals(string)) return 770;
		if (decrypt(-31696, -23655).equals(string)) return 771;
		if (decrypt(-31701, 3138).equals(string)) return 772;
		if (decrypt(-31697, 9760).equals(string)) return 773;
		// An unrecognized name yields -1, which fromJson stores without checking and apply passes
		// to GlStateManager.
		return -1;
	}

	/**
	 * Twenty packed entries unpacked by the static initializer; decrypt reads each entry by index.
	 */
	private static final String[] encodedStrings;

	/**
	 * A lazily filled cache with the same indices as encodedStrings; a slot stays null until
	 * decrypt first asks for it.
	 */
	private static final String[] decodedStrings;

	static {
		// Unpacks two blocks of length-prefixed segments into the encoded string table
		String[] strings = new String[20];
		int pos = 0;

		String string = "";
		int length = "".length();
		// The first segment has a fixed length of 6; each later length is read from the character
		// that follows the previous segment.
		int segmentLength = 6;
		int arrayPos = -1;
		int key = 16;
		boolean secondBlock = false;

		while (true) {
			arrayPos++;
			// arrayPos was advanced past the length character at the loop head, so the segment
			// starts just after it.
			char[] toChars = string.substring(arrayPos, arrayPos + segmentLength).toCharArray();

			int j = 0;
			do {
				int mix;
				// The mask cycles through seven values by position. Example: in the first block,
				// with key 16, the character at position 0 is XORed with 16 ^ 3 = 19.
				switch (j % 7) {
					case 0:
						mix = 3;
						break;
					case 1:
						mix = 20;
						break;
					case 2:
						mix = 93;
						break;
					case 3:
						mix = 6;
						break;
					case 4:
						mix = 112;
						break;
					case 5:
						mix = 34;
						break;
					default:
						mix = 35;
						break;
				}
				toChars[j] = (char) (toChars[j] ^ (key ^ mix));
				j++;
			} while (j < toChars.length);

			// Entries are stored in the order they are unpacked, first block first, so the order
			// fixes the index that decrypt uses.
			strings[pos++] = new String(toChars).intern();

			// Moves past the segment to the next length character; reaching the end of the source
			// ends the block.
			arrayPos += segmentLength;
			if (arrayPos < length) {
				segmentLength = string.charAt(arrayPos);
				continue;
			}

			// Only two blocks exist; the loop ends after the second block runs out.
			if (secondBlock) break;

			// The second block starts again with its own source, a first length of 8 and key 94.
			secondBlock = true;
			string = "";
			length = "".length();
			segmentLength = 8;
			arrayPos = -1;
			key = 94;
		}

		encodedStrings = strings;
		decodedStrings = new String[20];
	}

	/**
	 * Maps hashInput to a table index, decodes that entry once using a key taken from random, and
	 * returns the cached string on every later call.
	 */
	private static String decrypt(int hashInput, int random) {
		// Example: -31706 is 0xFFFF8426 as an int; XOR with 0xFFFF8423 gives 5, so that key reads
		// slot 5. Likewise -31712 gives index 3.
		int i = hashInput ^ 0xFFFF8423;
		int index = i & 0xFFFF;

		// Only the first call for an index decodes anything, so later calls with the same index
		// ignore their random argument.
		if (decodedStrings[index] == null) {
			char[] target = encodedStrings[index].toCharArray();

			final int xKey;
			// The entry's first character, masked to one byte, selects xKey from a fixed 256-way
			// mapping; any other value uses 15.
			switch (target[0] & 0xFF) {
				case 0:
					xKey = 16;
					break;
				case 1:
					xKey = 138;
					break;
				case 2:
					xKey = 183;
					break;
				case 3:
					xKey = 153;
					break;
				case 4:
					xKey = 98;
					break;
				case 5:
					xKey = 101;
					break;
				case 6:
					xKey = 127;
					break;
				case 7:
					xKey = 200;
					break;
				case 8:
					xKey = 185;
					break;
				case 9:
					xKey = 233;
					break;
				case 10:
					xKey = 163;
					break;
				case 11:
					xKey = 179;
					break;
				case 12:
					xKey = 225;
					break;
				case 13:
					xKey = 137;
					break;
				case 14:
					xKey = 247;
					break;
				case 15:
					xKey = 67;
					break;
				case 16:
					xKey = 235;
					break;
				case 17:
					xKey = 147;
					break;
				case 18:
					xKey = 204;
					break;
				case 19:
					xKey = 26;
					break;
				case 20:
					xKey = 69;
					break;
				case 21:
					xKey = 21;
					break;
				case 22:
					xKey = 150;
					break;
				case 23:
					xKey = 24;
					break;
				case 24:
					xKey = 71;
					break;
				case 25:
					xKey = 58;
					break;
				case 26:
					xKey = 14;
					break;
				case 27:
					xKey = 22;
					break;
				case 28:
					xKey = 111;
					break;
				case 29:
					xKey = 10;
					break;
				case 30:
					xKey = 144;
					break;
				case 31:
					xKey = 152;
					break;
				case 32:
					xKey = 13;
					break;
				case 33:
					xKey = 212;
					break;
				case 34:
					xKey = 6;
					break;
				case 35:
					xKey = 202;
					break;
				case 36:
					xKey = 60;
					break;
				case 37:
					xKey = 117;
					break;
				case 38:
					xKey = 9;
					break;
				case 39:
					xKey = 192;
					break;
				case 40:
					xKey = 205;
					break;
				case 41:
					xKey = 139;
					break;
				case 42:
					xKey = 25;
					break;
				case 43:
					xKey = 27;
					break;
				case 44:
					xKey = 162;
					break;
				case 45:
					xKey = 164;
					break;
				case 46:
					xKey = 125;
					break;
				case 47:
					xKey = 20;
					break;
				case 48:
					xKey = 72;
					break;
				case 49:
					xKey = 255;
					break;
				case 50:
					xKey = 135;
					break;
				case 51:
					xKey = 70;
					break;
				case 52:
					xKey = 85;
					break;
				case 53:
					xKey = 232;
					break;
				case 54:
					xKey = 77;
					break;
				case 55:
					xKey = 131;
					break;
				case 56:
					xKey = 215;
					break;
				case 57:
					xKey = 68;
					break;
				case 58:
					xKey = 224;
					break;
				case 59:
					xKey = 207;
					break;
				case 60:
					xKey = 245;
					break;
				case 61:
					xKey = 221;
					break;
				case 62:
					xKey = 90;
					break;
				case 63:
					xKey = 173;
					break;
				case 64:
					xKey = 30;
					break;
				case 65:
					xKey = 35;
					break;
				case 66:
					xKey = 53;
					break;
				case 67:
					xKey = 99;
					break;
				case 68:
					xKey = 126;
					break;
				case 69:
					xKey = 253;
					break;
				case 70:
					xKey = 188;
					break;
				case 71:
					xKey = 211;
					break;
				case 72:
					xKey = 17;
					break;
				case 73:
					xKey = 156;
					break;
				case 74:
					xKey = 34;
					break;
				case 75:
					xKey = 223;
					break;
				case 76:
					xKey = 159;
					break;
				case 77:
					xKey = 206;
					break;
				case 78:
					xKey = 195;
					break;
				case 79:
					xKey = 172;
					break;
				case 80:
					xKey = 176;
					break;
				case 81:
					xKey = 36;
					break;
				case 82:
					xKey = 87;
					break;
				case 83:
					xKey = 193;
					break;
				case 84:
					xKey = 81;
					break;
				case 85:
					xKey = 134;
					break;
				case 86:
					xKey = 210;
					break;
				case 87:
					xKey = 121;
					break;
				case 88:
					xKey = 234;
					break;
				case 89:
					xKey = 244;
					break;
				case 90:
					xKey = 218;
					break;
				case 91:
					xKey = 97;
					break;
				case 92:
					xKey = 44;
					break;
				case 93:
					xKey = 169;
					break;
				case 94:
					xKey = 95;
					break;
				case 95:
					xKey = 161;
					break;
				case 96:
					xKey = 217;
					break;
				case 97:
					xKey = 145;
					break;
				case 98:
					xKey = 66;
					break;
				case 99:
					xKey = 0;
					break;
				case 100:
					xKey = 132;
					break;
				case 101:
					xKey = 56;
					break;
				case 102:
					xKey = 194;
					break;
				case 103:
					xKey = 227;
					break;
				case 104:
					xKey = 248;
					break;
				case 105:
					xKey = 76;
					break;
				case 106:
					xKey = 80;
					break;
				case 107:
					xKey = 31;
					break;
				case 108:
					xKey = 196;
					break;
				case 109:
					xKey = 75;
					break;
				case 110:
					xKey = 178;
					break;
				case 111:
					xKey = 243;
					break;
				case 112:
					xKey = 59;
					break;
				case 113:
					xKey = 78;
					break;
				case 114:
					xKey = 187;
					break;
				case 115:
					xKey = 119;
					break;
				case 116:
					xKey = 103;
					break;
				case 117:
					xKey = 109;
					break;
				case 118:
					xKey = 12;
					break;
				case 119:
					xKey = 198;
					break;
				case 120:
					xKey = 175;
					break;
				case 121:
					xKey = 82;
					break;
				case 122:
					xKey = 160;
					break;
				case 123:
					xKey = 61;
					break;
				case 124:
					xKey = 51;
					break;
				case 125:
					xKey = 65;
					break;
				case 126:
					xKey = 19;
					break;
				case 127:
					xKey = 107;
					break;
				case 128:
					xKey = 33;
					break;
				case 129:
					xKey = 241;
					break;
				case 130:
					xKey = 23;
					break;
				case 131:
					xKey = 151;
					break;
				case 132:
					xKey = 116;
					break;
				case 133:
					xKey = 63;
					break;
				case 134:
					xKey = 251;
					break;
				case 135:
					xKey = 32;
					break;
				case 136:
					xKey = 120;
					break;
				case 137:
					xKey = 112;
					break;
				case 138:
					xKey = 141;
					break;
				case 139:
					xKey = 48;
					break;
				case 140:
					xKey = 182;
					break;
				case 141:
					xKey = 5;
					break;
				case 142:
					xKey = 146;
					break;
				case 143:
					xKey = 177;
					break;
				case 144:
					xKey = 29;
					break;
				case 145:
					xKey = 118;
					break;
				case 146:
					xKey = 148;
					break;
				case 147:
					xKey = 128;
					break;
				case 148:
					xKey = 39;
					break;
				case 149:
					xKey = 216;
					break;
				case 150:
					xKey = 250;
					break;
				case 151:
					xKey = 190;
					break;
				case 152:
					xKey = 115;
					break;
				case 153:
					xKey = 88;
					break;
				case 154:
					xKey = 254;
					break;
				case 155:
					xKey = 49;
					break;
				case 156:
					xKey = 122;
					break;
				case 157:
					xKey = 110;
					break;
				case 158:
					xKey = 123;
					break;
				case 159:
					xKey = 239;
					break;
				case 160:
					xKey = 143;
					break;
				case 161:
					xKey = 249;
					break;
				case 162:
					xKey = 184;
					break;
				case 163:
					xKey = 84;
					break;
				case 164:
					xKey = 226;
					break;
				case 165:
					xKey = 114;
					break;
				case 166:
					xKey = 18;
					break;
				case 167:
					xKey = 94;
					break;
				case 168:
					xKey = 213;
					break;
				case 169:
					xKey = 140;
					break;
				case 170:
					xKey = 74;
					break;
				case 171:
					xKey = 73;
					break;
				case 172:
					xKey = 83;
					break;
				case 173:
					xKey = 52;
					break;
				case 174:
					xKey = 46;
					break;
				case 175:
					xKey = 246;
					break;
				case 176:
					xKey = 208;
					break;
				case 177:
					xKey = 40;
					break;
				case 178:
					xKey = 191;
					break;
				case 179:
					xKey = 209;
					break;
				case 180:
					xKey = 7;
					break;
				case 181:
					xKey = 174;
					break;
				case 182:
					xKey = 92;
					break;
				case 183:
					xKey = 154;
					break;
				case 184:
					xKey = 43;
					break;
				case 185:
					xKey = 252;
					break;
				case 186:
					xKey = 86;
					break;
				case 187:
					xKey = 220;
					break;
				case 188:
					xKey = 50;
					break;
				case 189:
					xKey = 106;
					break;
				case 190:
					xKey = 113;
					break;
				case 191:
					xKey = 170;
					break;
				case 192:
					xKey = 166;
					break;
				case 193:
					xKey = 2;
					break;
				case 194:
					xKey = 168;
					break;
				case 195:
					xKey = 124;
					break;
				case 196:
					xKey = 130;
					break;
				case 197:
					xKey = 1;
					break;
				case 198:
					xKey = 230;
					break;
				case 199:
					xKey = 142;
					break;
				case 200:
					xKey = 3;
					break;
				case 201:
					xKey = 64;
					break;
				case 202:
					xKey = 102;
					break;
				case 203:
					xKey = 238;
					break;
				case 204:
					xKey = 199;
					break;
				case 205:
					xKey = 105;
					break;
				case 206:
					xKey = 4;
					break;
				case 207:
					xKey = 181;
					break;
				case 208:
					xKey = 222;
					break;
				case 209:
					xKey = 54;
					break;
				case 210:
					xKey = 201;
					break;
				case 211:
					xKey = 96;
					break;
				case 212:
					xKey = 108;
					break;
				case 213:
					xKey = 38;
					break;
				case 214:
					xKey = 93;
					break;
				case 215:
					xKey = 180;
					break;
				case 216:
					xKey = 197;
					break;
				case 217:
					xKey = 133;
					break;
				case 218:
					xKey = 231;
					break;
				case 219:
					xKey = 47;
					break;
				case 220:
					xKey = 11;
					break;
				case 221:
					xKey = 41;
					break;
				case 222:
					xKey = 167;
					break;
				case 223:
					xKey = 55;
					break;
				case 224:
					xKey = 228;
					break;
				case 225:
					xKey = 240;
					break;
				case 226:
					xKey = 89;
					break;
				case 227:
					xKey = 42;
					break;
				case 228:
					xKey = 136;
					break;
				case 229:
					xKey = 57;
					break;
				case 230:
					xKey = 214;
					break;
				case 231:
					xKey = 236;
					break;
				case 232:
					xKey = 186;
					break;
				case 233:
					xKey = 100;
					break;
				case 234:
					xKey = 158;
					break;
				case 235:
					xKey = 165;
					break;
				case 236:
					xKey = 37;
					break;
				case 237:
					xKey = 129;
					break;
				case 238:
					xKey = 242;
					break;
				case 239:
					xKey = 237;
					break;
				case 240:
					xKey = 79;
					break;
				case 241:
					xKey = 149;
					break;
				case 242:
					xKey = 203;
					break;
				case 243:
					xKey = 189;
					break;
				case 244:
					xKey = 28;
					break;
				case 245:
					xKey = 229;
					break;
				case 246:
					xKey = 8;
					break;
				case 247:
					xKey = 171;
					break;
				case 248:
					xKey = 62;
					break;
				case 249:
					xKey = 157;
					break;
				case 250:
					xKey = 104;
					break;
				case 251:
					xKey = 45;
					break;
				case 252:
					xKey = 155;
					break;
				case 253:
					xKey = 219;
					break;
				case 254:
					xKey = 91;
					break;
				default:
					xKey = 15;
			}

			// The low byte of random minus xKey, wrapped into the range 0 to 255. Example: random
			// 5391 is 0x150F, so this is 15 - xKey, plus 256 when the result is negative.
			int aKey = (random & 0xFF) - xKey;
			if (aKey < 0) aKey += 256;
			// The same calculation on the second byte; for 5391 that byte is 0x15, which is 21.
			int bKey = ((random & 0xFFFF) >>> 8) - xKey;
			if (bKey < 0) bKey += 256;
			// Even positions use aKey and odd positions use bKey, so the two interleaved streams
			// are decoded independently.
			for (int j = 0; j < target.length; j++) {
				if (j % 2 == 0) {
					target[j] = (char) (target[j] ^ aKey);
					// After each character, its key is rotated right by 3 within eight bits and
					// XORed with the decoded character, so each result depends on every earlier
					// character of the same parity.
					aKey = ((aKey >>> 3 | aKey << 5) ^ target[j]) & 0xFF;
				} else {
					target[j] = (char) (target[j] ^ bKey);
					bKey = ((bKey >>> 3 | bKey << 5) ^ target[j]) & 0xFF;
				}
			}

			// The decoded string is interned and cached before it is returned, so later calls for
			// this index return the same string.
			decodedStrings[index] = new String(target).intern();
		}

		return decodedStrings[index];
	}
}
