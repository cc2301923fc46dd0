/*
 * Rewrites a list of strings nested in a compound, but only when one string entry of the compound
 * equals a fixed constant. Each list entry is turned into a Packet2 and written back in place as
 * its JSON form. Empty entries become an empty message. Entries wrapped in quotes or braces go
 * through up to three JSON parsers. Any other text is kept as a plain message. All keys and
 * constants come from decodeString, which reads the table built by the static initializer and
 * caches each entry at first use, so the initializer must finish before apply can run.
 */
package unnamed;

import com.google.gson.JsonParseException;

public class ConfigResolver implements Transformer2 {
	/**
	 * Holds one encoded entry per slot, built once by the static initializer; decodeString reads
	 * it only the first time a slot is requested.
	 */
	private static final String[] decodedStrings;
	/**
	 * Same length as decodedStrings; a null slot means that entry has not been decoded yet.
	 */
	private static final String[] stringCache;

	@Override
	public int getValue() {
		// A fixed constant, whatever compound is later passed to apply.
		return 165;
	}

	@Override
	public NbtCompound apply(NbtCompound compound) {
		// When the flag is set, apply returns the inner compound as soon as the marker check
		// passes, instead of rewriting and returning the outer one.
		boolean flag = Flags.isSet();

		try {
			// Slot 4 is the expected marker value and slot 2 the key it is read from; on a
			// mismatch the compound is returned untouched.
			if (!(decodeString(12591, -1441)
					.equals(compound.getString(
							decodeString(
									12585,
									-28603))
					)))
			{
				return compound;
			}

			NbtCompound data = compound.getCompound(
					decodeString(
							12584,
							21696));

			if (flag) {
				return data;
			}

			// The list key is slot 1; without an entry of type 9 under it nothing is rewritten and
			// the outer compound comes back as it was.
			if (!(data.contains(
							decodeString(
									12586,
									28567),
							9
					)))
			{
				return compound;
			}

			var list = data.getList(
					decodeString(
							12586,
							28567),
					8
					);

			for (int i = 0; i < list.size(); i++) {
				String val = list.getString(i);
				Packet2 comp = null;

				// The null or empty check sits before any charAt call, so a one-character entry is
				// the shortest that reaches the bracket test. A lone quote character satisfies
				// both ends at index 0 and takes the JSON path.
				if (decodeString(
						12587,
						4290)
						.equals(val) || StringChecks.isNullOrEmpty(val))
				{
					comp = new ErrorWithMessage("");
				}
				else if ((val.charAt(0) == '"' && val.charAt(val.length() - 1) == '"')
						|| (val.charAt(0) == '{' && val.charAt(val.length() - 1) == '}'))
				{
					try {
						// A null result is turned into an empty message here, so the fallbacks
						// below run only when this lenient parse throws.
						comp = (Packet2) JsonUtils.fromJson(Registry4.DEFAULT, val, Packet2.class, true);
						if (comp == null)
							comp = new ErrorWithMessage("");
					} catch (JsonParseException e) {
						// parse failure: fall back to the adapters below
					}

					if (comp == null) {
						try {
							comp = Packet2Serializer.fromJson(val);
						} catch (JsonParseException e) {
							// try the lenient adapter next
						}
					}

					if (comp == null) {
						try {
							comp = Packet2Serializer.fromJsonLenient(val);
						} catch (JsonParseException e) {
							// keep the raw value below
						}
					}

					// If all three parsers throw, the raw text, quotes or braces included, becomes
					// the message.
					if (comp == null)
						comp = new ErrorWithMessage(val);
				}
				else
				{
					comp = new ErrorWithMessage(val);
				}

				// Overwrites the entry at the same index, so the list keeps its size and order.
				list.set(i, new StringTag(Packet2Serializer.toJson(comp)));
			}

			// Stores the list back under the same slot 1 key.
			data.put(
					decodeString(
							12586,
							28567),
					list);
		} catch (JsonParseException e) {
			// Only a JsonParseException that escapes the per-element handlers reaches here, and
			// unwrap hands back the same instance.
			throw unwrap(e);
		}

		return compound;
	}

	// lazily decodes and caches the string stored at the slot selected by id
	private static String decodeString(int id, int key) {
		// Maps id onto a slot: 12587 ^ 0x312b gives 0, and 12586, 12585, 12584 and 12591 give 1,
		// 2, 3 and 4, all within the five-slot arrays.
		int slot = (id ^ 0x312b) & 0xffff;
		if (stringCache[slot] == null) {
			char[] chars = decodedStrings[slot].toCharArray();
			int seed;
			// The seed is picked by the low byte of the first stored character. Values above 254
			// fall to the default.
			switch(chars[0] & 0xff) {
				case 0 -> seed = 235;
				case 1 -> seed = 7;
				case 2 -> seed = 129;
				case 3 -> seed = 149;
				case 4 -> seed = 155;
				case 5 -> seed = 217;
				case 6 -> seed = 206;
				case 7 -> seed = 168;
				case 8 -> seed = 225;
				case 9 -> seed = 178;
				case 10 -> seed = 240;
				case 11 -> seed = 238;
				case 12 -> seed = 182;
				case 13 -> seed = 179;
				case 14 -> seed = 9;
				case 15 -> seed = 126;
				case 16 -> seed = 146;
				case 17 -> seed = 91;
				case 18 -> seed = 207;
				case 19 -> seed = 4;
				case 20 -> seed = 213;
				case 21 -> seed = 97;
				case 22 -> seed = 159;
				case 23 -> seed = 246;
				case 24 -> seed = 64;
				case 25 -> seed = 88;
				case 26 -> seed = 169;
				case 27 -> seed = 151;
				case 28 -> seed = 112;
				case 29 -> seed = 216;
				case 30 -> seed = 163;
				case 31 -> seed = 66;
				case 32 -> seed = 70;
				case 33 -> seed = 140;
				case 34 -> seed = 31;
				case 35 -> seed = 21;
				case 36 -> seed = 219;
				case 37 -> seed = 87;
				case 38 -> seed = 198;
				case 39 -> seed = 165;
				case 40 -> seed = 59;
				case 41 -> seed = 85;
				case 42 -> seed = 101;
				case 43 -> seed = 32;
				case 44 -> seed = 48;
				case 45 -> seed = 209;
				case 46 -> seed = 55;
				case 47 -> seed = 33;
				case 48 -> seed = 58;
				case 49 -> seed = 243;
				case 50 -> seed = 79;
				case 51 -> seed = 138;
				case 52 -> seed = 186;
				case 53 -> seed = 247;
				case 54 -> seed = 167;
				case 55 -> seed = 176;
				case 56 -> seed = 199;
				case 57 -> seed = 188;
				case 58 -> seed = 75;
				case 59 -> seed = 203;
				case 60 -> seed = 202;
				case 61 -> seed = 10;
				case 62 -> seed = 118;
				case 63 -> seed = 250;
				case 64 -> seed = 142;
				case 65 -> seed = 135;
				case 66 -> seed = 162;
				case 67 -> seed = 17;
				case 68 -> seed = 251;
				case 69 -> seed = 127;
				case 70 -> seed = 67;
				case 71 -> seed = 218;
				case 72 -> seed = 96;
				case 73 -> seed = 241;
				case 74 -> seed = 195;
				case 75 -> seed = 41;
				case 76 -> seed = 208;
				case 77 -> seed = 30;
				case 78 -> seed = 12;
				case 79 -> seed = 122;
				case 80 -> seed = 252;
				case 81 -> seed = 193;
				case 82 -> seed = 211;
				case 83 -> seed = 51;
				case 84 -> seed = 115;
				case 85 -> seed = 53;
				case 86 -> seed = 222;
				case 87 -> seed = 106;
				case 88 -> seed = 44;
				case 89 -> seed = 72;
				case 90 -> seed = 86;
				case 91 -> seed = 107;
				case 92 -> seed = 20;
				case 93 -> seed = 158;
				case 94 -> seed = 99;
				case 95 -> seed = 3;
				case 96 -> seed = 98;
				case 97 -> seed = 82;
				case 98 -> seed = 224;
				case 99 -> seed = 221;
				case 100 -> seed = 196;
				case 101 -> seed = 139;
				case 102 -> seed = 214;
				case 103 -> seed = 229;
				case 104 -> seed = 81;
				case 105 -> seed = 156;
				case 106 -> seed = 18;
				case 107 -> seed = 249;
				case 108 -> seed = 38;
				case 109 -> seed = 111;
				case 110 -> seed = 119;
				case 111 -> seed = 124;
				case 112 -> seed = 134;
				case 113 -> seed = 189;
				case 114 -> seed = 42;
				case 115 -> seed = 22;
				case 116 -> seed = 180;
				case 117 -> seed = 231;
				case 118 -> seed = 109;
				case 119 -> seed = 25;
				case 120 -> seed = 154;
				case 121 -> seed = 228;
				case 122 -> seed = 6;
				case 123 -> seed = 187;
				case 124 -> seed = 183;
				case 125 -> seed = 148;
				case 126 -> seed = 84;
				case 127 -> seed = 24;
				case 128 -> seed = 28;
				case 129 -> seed = 100;
				case 130 -> seed = 93;
				case 131 -> seed = 90;
				case 132 -> seed = 157;
				case 133 -> seed = 95;
				case 134 -> seed = 137;
				case 135 -> seed = 147;
				case 136 -> seed = 141;
				case 137 -> seed = 80;
				case 138 -> seed = 253;
				case 139 -> seed = 83;
				case 140 -> seed = 133;
				case 141 -> seed = 177;
				case 142 -> seed = 61;
				case 143 -> seed = 173;
				case 144 -> seed = 184;
				case 145 -> seed = 220;
				case 146 -> seed = 236;
				case 147 -> seed = 78;
				case 148 -> seed = 254;
				case 149 -> seed = 120;
				case 150 -> seed = 181;
				case 151 -> seed = 73;
				case 152 -> seed = 94;
				case 153 -> seed = 46;
				case 154 -> seed = 105;
				case 155 -> seed = 190;
				case 156 -> seed = 11;
				case 157 -> seed = 76;
				case 158 -> seed = 0;
				case 159 -> seed = 114;
				case 160 -> seed = 36;
				case 161 -> seed = 23;
				case 162 -> seed = 144;
				case 163 -> seed = 57;
				case 164 -> seed = 117;
				case 165 -> seed = 227;
				case 166 -> seed = 204;
				case 167 -> seed = 174;
				case 168 -> seed = 152;
				case 169 -> seed = 110;
				case 170 -> seed = 49;
				case 171 -> seed = 63;
				case 172 -> seed = 153;
				case 173 -> seed = 160;
				case 174 -> seed = 27;
				case 175 -> seed = 210;
				case 176 -> seed = 192;
				case 177 -> seed = 54;
				case 178 -> seed = 62;
				case 179 -> seed = 145;
				case 180 -> seed = 35;
				case 181 -> seed = 172;
				case 182 -> seed = 13;
				case 183 -> seed = 185;
				case 184 -> seed = 71;
				case 185 -> seed = 150;
				case 186 -> seed = 19;
				case 187 -> seed = 194;
				case 188 -> seed = 244;
				case 189 -> seed = 52;
				case 190 -> seed = 223;
				case 191 -> seed = 125;
				case 192 -> seed = 34;
				case 193 -> seed = 230;
				case 194 -> seed = 16;
				case 195 -> seed = 29;
				case 196 -> seed = 255;
				case 197 -> seed = 200;
				case 198 -> seed = 1;
				case 199 -> seed = 108;
				case 200 -> seed = 74;
				case 201 -> seed = 113;
				case 202 -> seed = 191;
				case 203 -> seed = 5;
				case 204 -> seed = 47;
				case 205 -> seed = 50;
				case 206 -> seed = 43;
				case 207 -> seed = 232;
				case 208 -> seed = 233;
				case 209 -> seed = 175;
				case 210 -> seed = 37;
				case 211 -> seed = 121;
				case 212 -> seed = 45;
				case 213 -> seed = 164;
				case 214 -> seed = 123;
				case 215 -> seed = 197;
				case 216 -> seed = 104;
				case 217 -> seed = 242;
				case 218 -> seed = 14;
				case 219 -> seed = 239;
				case 220 -> seed = 92;
				case 221 -> seed = 26;
				case 222 -> seed = 68;
				case 223 -> seed = 69;
				case 224 -> seed = 130;
				case 225 -> seed = 102;
				case 226 -> seed = 226;
				case 227 -> seed = 237;
				case 228 -> seed = 143;
				case 229 -> seed = 248;
				case 230 -> seed = 8;
				case 231 -> seed = 245;
				case 232 -> seed = 77;
				case 233 -> seed = 170;
				case 234 -> seed = 132;
				case 235 -> seed = 128;
				case 236 -> seed = 171;
				case 237 -> seed = 131;
				case 238 -> seed = 60;
				case 239 -> seed = 103;
				case 240 -> seed = 166;
				case 241 -> seed = 212;
				case 242 -> seed = 2;
				case 243 -> seed = 161;
				case 244 -> seed = 205;
				case 245 -> seed = 116;
				case 246 -> seed = 201;
				case 247 -> seed = 234;
				case 248 -> seed = 40;
				case 249 -> seed = 39;
				case 250 -> seed = 89;
				case 251 -> seed = 65;
				case 252 -> seed = 136;
				case 253 -> seed = 15;
				case 254 -> seed = 215;
				default -> seed = 56;
			}

			// The low byte of key minus seed, wrapped into 0..255. For key 28567 (0x6F97) the low
			// byte is 151, so a seed of 200 gives 151 - 200 + 256 = 207.
			int low = (key & 0xff) - seed;
			if (low < 0) {
				low += 256;
			}

			// Masking with 0xffff first lets negative keys work. For -1441 the masked value is
			// 0xFA5F, so the high byte is 250 before the seed is subtracted.
			int high = ((key & 0xffff) >>> 8) - seed;
			if (high < 0) {
				high += 256;
			}

			// Even positions use the low stream and odd positions the high stream. After each
			// character, its stream is rotated right by 3 within 8 bits and XORed with the
			// character just produced, so every output depends on all earlier ones.
			for (int j = 0; j < chars.length; ++j) {
				if (j % 2 == 0) {
					chars[j] = (char)(chars[j] ^ low);
					low = ((low >>> 3 | low << 5) ^ chars[j]) & 0xff;
				} else {
					chars[j] = (char)(chars[j] ^ high);
					high = ((high >>> 3 | high << 5) ^ chars[j]) & 0xff;
				}
			}

			// Interning and caching mean later calls with the same id skip decoding and get the
			// identical String instance back.
			stringCache[slot] = (new String(chars)).intern();
		}

		return stringCache[slot];
	}

	static {
		// Five slots, matching the five indexes that decodeString can reach.
		String[] strings = new String[5];
		int count = 0;
		// Each part in packed is preceded by a char whose code gives the length of the next part.
		// index starts at -1 so the first increment lands on 0, and the first length is fixed at
		// 4.
		String packed = "";
		int packedLength = packed.length();
		char partLength = 4;
		int index = -1;

		outer:
		while (true) {
			// The first source uses mask 8, while the second source below uses 115.
			int mask = 8;
			index++;
			String part = packed.substring(index, index + partLength);
			int stage = -1;

			while (true) {
				char[] chars = part.toCharArray();
				int j = 0;
				do {
					int salt;
					// The salt cycles through seven values by position, and each char is XORed
					// with mask ^ salt.
					switch (j % 7) {
						case 0:
							salt = 70;
							break;
						case 1:
							salt = 40;
							break;
						case 2:
							salt = 21;
							break;
						case 3:
							salt = 9;
							break;
						case 4:
							salt = 71;
							break;
						case 5:
							salt = 101;
							break;
						default:
							salt = 8;
					}
					chars[j] = (char)(chars[j] ^ (mask ^ salt));
					j++;
				} while (j < chars.length);

				String decoded = (new String(chars)).intern();
				// Stage -1 handles the first source: each part is stored, the next length char is
				// read, and the outer loop starts again. When that source runs out, the loop
				// switches to the second source with a starting length of 3. Stage 0 stores the
				// second source's parts and leaves both loops once that source is used up.
				switch (stage) {
					case 0:
						strings[count++] = decoded;
						index += partLength;
						if (index < packedLength) {
							partLength = packed.charAt(index);
							break;
						}
						break outer;
					default:
						strings[count++] = decoded;
						index += partLength;
						if (index < packedLength) {
							partLength = packed.charAt(index);
							continue outer;
						}

						packed = "";
						packedLength = packed.length();
						partLength = 3;
						index = -1;
				}

				mask = 115;
				// Skips the length char that index was left on, so the substring starts at the
				// part itself.
				index++;
				part = packed.substring(index, index + partLength);
				stage = 0;
			}
		}

		// The table is published only after every part is stored.
		decodedStrings = strings;
		// Left empty so that each entry is decoded on first lookup.
		stringCache = new String[5];
	}

	private static JsonParseException unwrap(JsonParseException e) {
		// Returns its argument unchanged, so apply rethrows the original exception with its stack
		// trace intact.
		return e;
	}
}
