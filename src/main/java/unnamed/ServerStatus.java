/*
 * Carries a team name, a numeric mode and, depending on that mode, a block of descriptive text
 * fields plus level and slot bytes, and a list of player strings. The constructors fill these
 * fields from a Team2, and `read`/`write` move them through a PacketBuffer in one fixed field
 * order. Modes 0 and 2 carry the descriptive block, and modes 0, 3 and 4 carry the player list.
 * `Flags.isStrict()` is checked once in each of the two team constructors and `Flags.isLenient()`
 * once in each of `read` and `write`, and these flags switch between reduced and full handling.
 * Argument checks in the player constructor take their exception messages from `decodeString`,
 * which unmasks entries of a static string table on first use and caches them.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.Collection;

/**
 * Instances are mutable: `read` overwrites the scalar fields and appends to `players`. Whatever a
 * constructor or `read` leaves behind is what `write` sends and what the getters return.
 */
public class ServerStatus implements Streamable {
	private String name;
	private String description;
	private String version;
	private String author;
	private String type;
	private String tier;
	private int level;
	private int slot;
	private int mode;
	/**
	 * Raw collection, created once per instance and never replaced. It is only ever appended to.
	 * `write` casts every element to String, so only strings should be stored here.
	 */
	private final Collection players;

	/**
	 * Empty instance, meant to be filled by `read`. `mode` and `level` keep the int default 0. A
	 * non-lenient `write` on an untouched instance therefore takes the mode-0 path: it sends the
	 * descriptive block and a player count of zero.
	 */
	public ServerStatus() {
	    this.name = "";
	    this.description = "";
	    this.version = "";
	    this.author = "";
	    this.type = ModeType.DEFAULT.key;
	    this.tier = Outcome2.DEFAULT.key;
	    // -1 remains the slot until a team constructor copies one or a mode 0/2 `read` supplies
	    // one.
	    this.slot = -1;
	    this.players = Lists.newArrayList();
	}

	/**
	 * Builds a status from a team, copying more of it as the mode allows. `team` must be non-null
	 * because `getName` is called on it unconditionally. The mode is stored as given, without any
	 * range check.
	 */
	public ServerStatus(final Team2 team, final int mode) {
		// Read once up front, so every branch below sees the same flag value during construction.
		final boolean strict = Flags.isStrict();
	    this.name = "";
	    this.description = "";
	    this.version = "";
	    this.author = "";
	    this.type = ModeType.DEFAULT.key;
	    this.tier = Outcome2.DEFAULT.key;
	    this.slot = -1;
	    this.players = Lists.newArrayList();
		// Overwrites the empty default set just above. Every other default stays in place unless a
		// branch below replaces it.
		this.name = team.getName();
		this.mode = mode;

		// without the flag only the slot is taken over, whatever the mode
		if(!strict) {
			// Only the slot index is copied here. Description, version, author, level, type and
			// tier keep their defaults even for mode 0, and `players` stays empty.
			this.slot = team.getSlot().getIndex();
			return;
		}

		// In strict mode, modes 0 and 2 copy the descriptive fields and slot. For example, mode 2
		// yields name, description, version, author, level, type, tier and slot but no players.
		// Mode 1 passes neither test and keeps only name and mode.
		if(this.mode == 0 || this.mode == 2) {
			this.description = team.getDescription();
			this.version = team.getVersion();
			this.author = team.getAuthor();
			this.level = team.getLevel();
			this.type = team.getType().key;
			this.tier = team.getTier().key;
			this.slot = team.getSlot().getIndex();
		}

		if(this.mode == 0) {
			// Only mode 0 copies the team's members, which matches `write` sending the player list
			// for mode 0 but not for mode 2.
			this.players.addAll(team.getMembers());
		}
	}

	/**
	 * Builds a player-list status. Acceptance depends on the strict flag: without it only mode 3
	 * passes, with it modes 3 and 4 pass and a non-empty collection is required.
	 */
	public ServerStatus(final Team2 team, final Collection players, final int mode) {
		final boolean strict = Flags.isStrict();
	    this.name = "";
	    this.description = "";
	    this.version = "";
	    this.author = "";
	    this.type = ModeType.DEFAULT.key;
	    this.tier = Outcome2.DEFAULT.key;
	    this.slot = -1;
	    this.players = Lists.newArrayList();

		// without the flag only mode 3 is accepted and nothing is stored
		if(!strict) {
			if(mode != 3) {
				// The message comes from cache slot 0 of `decodeString`. The same id is used at
				// the mode check in the strict path below.
				throw new IllegalArgumentException(decodeString(20475, 18338));
			}
			// fails on a null collection
			players.isEmpty();
			// Returning here skips the assignments below. The instance keeps an empty name, mode 0
			// and no players, whatever team and collection were passed.
			return;
		}

		// The mode is checked before the collection. A bad mode with a null or empty collection
		// reports the mode message, not the collection message.
		if(mode != 3 && mode != 4) {
			throw new IllegalArgumentException(decodeString(20475, 18338));
		}
		if(players == null || players.isEmpty()) {
			// This id maps to cache slot 1 of `decodeString`, the only other slot in the table.
			throw new IllegalArgumentException(decodeString(20474, -964));
		}

		this.mode = mode;
		this.name = team.getName();
		// Elements are appended to this instance's own list. Later changes to the caller's
		// collection do not show up here, though the element objects themselves are shared.
		this.players.addAll(players);
	}

	/**
	 * Consumes fields in exactly the order `write` produces them. Any change to one method's order
	 * or conditions must be mirrored in the other, or every field after the mismatch is misread.
	 */
	@Override
	public void read(final PacketBuffer buf) throws IOException {
		// The name always comes first, read with the bound 16. The mode byte follows it and
		// decides which blocks come next.
		this.name = buf.readString(16);
		final boolean lenient = Flags.isLenient();
		// Mode 1, or any value outside 0, 2, 3 and 4, ends the non-lenient read right after this
		// byte.
		this.mode = buf.readByte();

		// keeps overwriting the slot until reading fails
		if(lenient) {
			while(true) {
				this.slot = buf.readByte();
			}
		}

		// Descriptive block for modes 0 and 2. It holds three strings (bounds 32, 16, 16), a level
		// byte, two strings (bound 32 each) and finally the slot byte.
		if(this.mode == 0 || this.mode == 2) {
			this.description = buf.readString(32);
			this.version = buf.readString(16);
			this.author = buf.readString(16);
			this.level = buf.readByte();
			this.type = buf.readString(32);
			this.tier = buf.readString(32);
			this.slot = buf.readByte();
		}

		// Player block for modes 0, 3 and 4: a var-int count followed by that many strings. Mode 0
		// therefore reads both blocks, descriptive first.
		if(this.mode == 0 || this.mode == 3 || this.mode == 4) {
			final int count = buf.readVarInt();
			for(int i = 0; i < count; i++) {
				// Entries are appended, not replacing earlier ones. Reading twice into the same
				// instance accumulates players from both reads.
				this.players.add(buf.readString(40));
			}
		}
	}

	/**
	 * Serialises the fields in the order `read` expects. In non-lenient mode the mode value alone
	 * picks the blocks, regardless of which constructor built the instance.
	 */
	@Override
	public void write(final PacketBuffer buf) throws IOException {
		final boolean lenient = Flags.isLenient();
		// Name then mode byte lead every message, in both lenient and non-lenient form.
		buf.writeString(this.name);
		buf.writeByte(this.mode);

		// only the slot and at most one player follow
		if(lenient) {
			buf.writeByte(this.slot);
			// The loop stops after its first element, and no count prefix is written. An empty
			// list leaves the slot byte as the last thing written, and two players send only the
			// first.
			for(Object o : this.players) {
				// Each element must be a String, or this cast throws ClassCastException partway
				// through writing.
				final String s = (String) o;
				buf.writeString(s);
				break;
			}
			return;
		}

		// Same order and conditions as the descriptive block in `read`. For example, mode 2 writes
		// name, the byte 2, description, version, author, the level byte, type, tier and the slot
		// byte, then stops.
		if(this.mode == 0 || this.mode == 2) {
			buf.writeString(this.description);
			buf.writeString(this.version);
			buf.writeString(this.author);
			buf.writeByte(this.level);
			buf.writeString(this.type);
			buf.writeString(this.tier);
			buf.writeByte(this.slot);
		}

		// The count prefix lets `read` know how many strings follow. For mode 3 with two players,
		// the bytes after the name are the byte 3, the var-int 2 and the two strings.
		if(this.mode == 0 || this.mode == 3 || this.mode == 4) {
			buf.writeVarInt(this.players.size());
			for(Object o : this.players) {
				final String s = (String) o;
				buf.writeString(s);
			}
		}
	}

	/**
	 * Double dispatch: the visitor's overload for this type receives the instance.
	 */
	public void handle(final ClientPacketVisitor visitor) {
		visitor.visit(this);
	}

	/**
	 * Entry point from the Streamable side. The handler must also be a ClientPacketVisitor,
	 * otherwise the cast throws ClassCastException before any visit happens.
	 */
	@Override
	public void visit(final Handler visitor) {
		handle((ClientPacketVisitor) visitor);
	}

	public String getName() {
		return this.name;
	}

	public String getDescription() {
		return this.description;
	}
	
	public String getVersion() {
		return this.version;
	}
	
	public String getAuthor() {
		return this.author;
	}
	
	/**
	 * Returns the internal list itself, not a copy. Elements added through it are sent by the next
	 * `write`, and a non-String element will fail that write's cast.
	 */
	public Collection getPlayers() {
		return this.players;
	}

	/**
	 * 0 unless set by a team constructor (strict mode 3/4 or any mode in the two-argument one) or
	 * by `read`.
	 */
	public int getMode() {
		return this.mode;
	}
	
	public int getLevel() {
		return this.level;
	}

	/**
	 * -1 unless a team constructor or a mode 0/2 `read` set it. In lenient `read` it holds the
	 * last byte read before the loop ended.
	 */
	public int getSlot() {
		return this.slot;
	}
	
	public String getType() {
		return this.type;
	}
	
	public String getTier() {
		return this.tier;
	}

	/**
	 * Returns the given exception unchanged, neither wrapping nor throwing it.
	 */
	private static Exception passThrough(Exception e)
    {
        return e;
    }

	/**
	 * Masked entries produced by the static initialiser, indexed the same way as `stringCache`.
	 */
	private static final String[] encodedStrings;
	/**
	 * Same length as `encodedStrings`. A null entry means that index has not been requested from
	 * `decodeString` yet.
	 */
	private static final String[] stringCache;

    /**
     * Splits one data string into length-prefixed chunks, XORs each character with a
     * position-dependent key, and stores the interned results in order.
     */
    static
    {
        // Room for exactly two entries. The data must yield at most two chunks, or
        // `strings[count++]` runs past the end of the array.
        String[] strings = new String[2];
        int count = 0;
        String s = "";
        int dataLength = s.length();
        // Only the first chunk's length is fixed here, as the char value of '3', i.e. 51. Each
        // later length is read from the data itself.
        char chunkLength = '3';
        // Starts at -1 so that the increment at the top of the loop lands on 0 for the first
        // chunk. Later iterations use the same increment to step past each length character.
        int position = -1;

        while(true)
        {
            position++;
            // With position 0 and length 51, this takes characters 0 to 50. The end check then
            // finds the next length character at 51, and the next chunk starts at 52.
            char chars[] = s.substring(position, position + chunkLength).toCharArray();
            int index = 0;

            // the first character is decoded even before the length is checked
            do
            {
                char c0;
                // The key component repeats with period 7. Characters 0 and 7 of a chunk, for
                // example, are masked with the same value.
                switch (index % 7)
                {
                case 0:
                    c0 = 'i';
                    break;
                case 1:
                    c0 = '\025';
                    break;
                case 2:
                    c0 = '2';
                    break;
                case 3:
                    c0 = 'J';
                    break;
                case 4:
                    c0 = '>';
                    break;
                case 5:
                    c0 = 'J';
                    break;
                default:
                    c0 = '\037';
                    break;
                }

                // Each character is XORed with 78 ^ c0. Applying the same XOR again would restore
                // the input, so the masking is symmetric.
                chars[index] = (char)(chars[index] ^ (78 ^ c0));
                index++;
            } while(index < chars.length);

            // Chunks are stored in the order they appear, so the first chunk becomes index 0 and
            // the second index 1.
            strings[count++] = (new String(chars)).intern();
            // After this, position points at the character just past the chunk, which is either
            // the end of the data or the next chunk's length character.
            position += chunkLength;
            if(position >= dataLength)
            {
                break;
            }
            // The length is taken as a raw char value. The increment at the top of the next
            // iteration then skips this character before the substring is taken.
            chunkLength = s.charAt(position);
        }

        encodedStrings = strings;
        // All slots start null and are filled by `decodeString` on first request.
        stringCache = new String[2];
    }

    /**
     * Returns the cached string for `id`, unmasking it first if this is the first request. `id`
     * selects the table entry and `seed` supplies the two starting keys, so the same id with a
     * different seed would produce different text.
     */
    private static String decodeString(int id, int seed)
    {
        // 0x4ffb equals 20475, so id 20475 maps to slot 0 and 20474 maps to slot 1. Any id giving
        // an index of 2 or more would overrun the two-entry arrays.
        int index = (id ^ 0x4ffb) & 0xffff;
        // Each slot is computed once and afterwards served from the cache. The seed given on later
        // calls for the same id is then ignored.
        if(stringCache[index] == null)
        {
            int cacheIndex = index;
            char chars[] = encodedStrings[cacheIndex].toCharArray();
            int mask;
            // The key is chosen by the low byte of the entry's first character, read before that
            // character is itself transformed in the loop below. The 256 cases plus the default
            // cover every possible byte value.
            switch(chars[0] & 0xff)
            {
            case 0: // '\0'
                mask = 117;
                break;

            case 1: // '\001'
                mask = 63;
                break;

            case 2: // '\002'
                mask = 104;
                break;

            case 3: // '\003'
                mask = 126;
                break;

            case 4: // '\004'
                mask = 182;
                break;

            case 5: // '\005'
                mask = 251;
                break;

            case 6: // '\006'
                mask = 40;
                break;

            case 7: // '\007'
                mask = 23;
                break;

            case 8: // '\b'
                mask = 164;
                break;

            case 9: // '\t'
                mask = 100;
                break;

            case 10: // '\n'
                mask = 150;
                break;

            case 11: // '\013'
                mask = 169;
                break;

            case 12: // '\f'
                mask = 167;
                break;

            case 13: // '\r'
                mask = 39;
                break;

            case 14: // '\016'
                mask = 120;
                break;

            case 15: // '\017'
                mask = 229;
                break;

            case 16: // '\020'
                mask = 253;
                break;

            case 17: // '\021'
                mask = 114;
                break;

            case 18: // '\022'
                mask = 59;
                break;

            case 19: // '\023'
                mask = 136;
                break;

            case 20: // '\024'
                mask = 224;
                break;

            case 21: // '\025'
                mask = 91;
                break;

            case 22: // '\026'
                mask = 80;
                break;

            case 23: // '\027'
                mask = 52;
                break;

            case 24: // '\030'
                mask = 214;
                break;

            case 25: // '\031'
                mask = 138;
                break;

            case 26: // '\032'
                mask = 90;
                break;

            case 27: // '\033'
                mask = 179;
                break;

            case 28: // '\034'
                mask = 200;
                break;

            case 29: // '\035'
                mask = 231;
                break;

            case 30: // '\036'
                mask = 144;
                break;

            case 31: // '\037'
                mask = 246;
                break;

            case 32: // ' '
                mask = 31;
                break;

            case 33: // '!'
                mask = 66;
                break;

            case 34: // '"'
                mask = 175;
                break;

            case 35: // '#'
                mask = 121;
                break;

            case 36: // '$'
                mask = 241;
                break;

            case 37: // '%'
                mask = 115;
                break;

            case 38: // '&'
                mask = 37;
                break;

            case 39: // '\''
                mask = 240;
                break;

            case 40: // '('
                mask = 248;
                break;

            case 41: // ')'
                mask = 171;
                break;

            case 42: // '*'
                mask = 68;
                break;

            case 43: // '+'
                mask = 170;
                break;

            case 44: // ','
                mask = 140;
                break;

            case 45: // '-'
                mask = 191;
                break;

            case 46: // '.'
                mask = 192;
                break;

            case 47: // '/'
                mask = 64;
                break;

            case 48: // '0'
                mask = 239;
                break;

            case 49: // '1'
                mask = 41;
                break;

            case 50: // '2'
                mask = 21;
                break;

            case 51: // '3'
                mask = 209;
                break;

            case 52: // '4'
                mask = 112;
                break;

            case 53: // '5'
                mask = 55;
                break;

            case 54: // '6'
                mask = 230;
                break;

            case 55: // '7'
                mask = 6;
                break;

            case 56: // '8'
                mask = 133;
                break;

            case 57: // '9'
                mask = 186;
                break;

            case 58: // ':'
                mask = 87;
                break;

            case 59: // ';'
                mask = 193;
                break;

            case 60: // '<'
                mask = 247;
                break;

            case 61: // '='
                mask = 208;
                break;

            case 62: // '>'
                mask = 18;
                break;

            case 63: // '?'
                mask = 3;
                break;

            case 64: // '@'
                mask = 190;
                break;

            case 65: // 'A'
                mask = 141;
                break;

            case 66: // 'B'
                mask = 236;
                break;

            case 67: // 'C'
                mask = 109;
                break;

            case 68: // 'D'
                mask = 16;
                break;

            case 69: // 'E'
                mask = 51;
                break;

            case 70: // 'F'
                mask = 38;
                break;

            case 71: // 'G'
                mask = 212;
                break;

            case 72: // 'H'
                mask = 56;
                break;

            case 73: // 'I'
                mask = 9;
                break;

            case 74: // 'J'
                mask = 145;
                break;

            case 75: // 'K'
                mask = 65;
                break;

            case 76: // 'L'
                mask = 196;
                break;

            case 77: // 'M'
                mask = 22;
                break;

            case 78: // 'N'
                mask = 197;
                break;

            case 79: // 'O'
                mask = 130;
                break;

            case 80: // 'P'
                mask = 157;
                break;

            case 81: // 'Q'
                mask = 254;
                break;

            case 82: // 'R'
                mask = 250;
                break;

            case 83: // 'S'
                mask = 205;
                break;

            case 84: // 'T'
                mask = 24;
                break;

            case 85: // 'U'
                mask = 225;
                break;

            case 86: // 'V'
                mask = 72;
                break;

            case 87: // 'W'
                mask = 71;
                break;

            case 88: // 'X'
                mask = 49;
                break;

            case 89: // 'Y'
                mask = 184;
                break;

            case 90: // 'Z'
                mask = 177;
                break;

            case 91: // '['
                mask = 235;
                break;

            case 92: // '\\'
                mask = 10;
                break;

            case 93: // ']'
                mask = 148;
                break;

            case 94: // '^'
                mask = 110;
                break;

            case 95: // '_'
                mask = 128;
                break;

            case 96: // '`'
                mask = 125;
                break;

            case 97: // 'a'
                mask = 127;
                break;

            case 98: // 'b'
                mask = 69;
                break;

            case 99: // 'c'
                mask = 185;
                break;

            case 100: // 'd'
                mask = 101;
                break;

            case 101: // 'e'
                mask = 44;
                break;

            case 102: // 'f'
                mask = 189;
                break;

            case 103: // 'g'
                mask = 227;
                break;

            case 104: // 'h'
                mask = 60;
                break;

            case 105: // 'i'
                mask = 82;
                break;

            case 106: // 'j'
                mask = 156;
                break;

            case 107: // 'k'
                mask = 132;
                break;

            case 108: // 'l'
                mask = 216;
                break;

            case 109: // 'm'
                mask = 134;
                break;

            case 110: // 'n'
                mask = 147;
                break;

            case 111: // 'o'
                mask = 223;
                break;

            case 112: // 'p'
                mask = 76;
                break;

            case 113: // 'q'
                mask = 1;
                break;

            case 114: // 'r'
                mask = 28;
                break;

            case 115: // 's'
                mask = 135;
                break;

            case 116: // 't'
                mask = 102;
                break;

            case 117: // 'u'
                mask = 46;
                break;

            case 118: // 'v'
                mask = 8;
                break;

            case 119: // 'w'
                mask = 73;
                break;

            case 120: // 'x'
                mask = 243;
                break;

            case 121: // 'y'
                mask = 57;
                break;

            case 122: // 'z'
                mask = 122;
                break;

            case 123: // '{'
                mask = 47;
                break;

            case 124: // '|'
                mask = 12;
                break;

            case 125: // '}'
                mask = 13;
                break;

            case 126: // '~'
                mask = 89;
                break;

            case 127: // '\177'
                mask = 129;
                break;

            case 128: // '\200'
                mask = 168;
                break;

            case 129: // '\201'
                mask = 149;
                break;

            case 130: // '\202'
                mask = 137;
                break;

            case 131: // '\203'
                mask = 194;
                break;

            case 132: // '\204'
                mask = 34;
                break;

            case 133: // '\205'
                mask = 11;
                break;

            case 134: // '\206'
                mask = 99;
                break;

            case 135: // '\207'
                mask = 207;
                break;

            case 136: // '\210'
                mask = 83;
                break;

            case 137: // '\211'
                mask = 32;
                break;

            case 138: // '\212'
                mask = 151;
                break;

            case 139: // '\213'
                mask = 88;
                break;

            case 140: // '\214'
                mask = 228;
                break;

            case 141: // '\215'
                mask = 70;
                break;

            case 142: // '\216'
                mask = 29;
                break;

            case 143: // '\217'
                mask = 81;
                break;

            case 144: // '\220'
                mask = 43;
                break;

            case 145: // '\221'
                mask = 50;
                break;

            case 146: // '\222'
                mask = 118;
                break;

            case 147: // '\223'
                mask = 153;
                break;

            case 148: // '\224'
                mask = 96;
                break;

            case 149: // '\225'
                mask = 15;
                break;

            case 150: // '\226'
                mask = 97;
                break;

            case 151: // '\227'
                mask = 181;
                break;

            case 152: // '\230'
                mask = 139;
                break;

            case 153: // '\231'
                mask = 244;
                break;

            case 154: // '\232'
                mask = 107;
                break;

            case 155: // '\233'
                mask = 163;
                break;

            case 156: // '\234'
                mask = 198;
                break;

            case 157: // '\235'
                mask = 2;
                break;

            case 158: // '\236'
                mask = 27;
                break;

            case 159: // '\237'
                mask = 84;
                break;

            case 160: // '\240'
                mask = 252;
                break;

            case 161: // '\241'
                mask = 202;
                break;

            case 162: // '\242'
                mask = 206;
                break;

            case 163: // '\243'
                mask = 176;
                break;

            case 164: // '\244'
                mask = 17;
                break;

            case 165: // '\245'
                mask = 14;
                break;

            case 166: // '\246'
                mask = 245;
                break;

            case 167: // '\247'
                mask = 94;
                break;

            case 168: // '\250'
                mask = 183;
                break;

            case 169: // '\251'
                mask = 255;
                break;

            case 170: // '\252'
                mask = 77;
                break;

            case 171: // '\253'
                mask = 33;
                break;

            case 172: // '\254'
                mask = 226;
                break;

            case 173: // '\255'
                mask = 62;
                break;

            case 174: // '\256'
                mask = 61;
                break;

            case 175: // '\257'
                mask = 195;
                break;

            case 176: // '\260'
                mask = 249;
                break;

            case 177: // '\261'
                mask = 93;
                break;

            case 178: // '\262'
                mask = 108;
                break;

            case 179: // '\263'
                mask = 0;
                break;

            case 180: // '\264'
                mask = 203;
                break;

            case 181: // '\265'
                mask = 166;
                break;

            case 182: // '\266'
                mask = 234;
                break;

            case 183: // '\267'
                mask = 165;
                break;

            case 184: // '\270'
                mask = 161;
                break;

            case 185: // '\271'
                mask = 58;
                break;

            case 186: // '\272'
                mask = 131;
                break;

            case 187: // '\273'
                mask = 111;
                break;

            case 188: // '\274'
                mask = 92;
                break;

            case 189: // '\275'
                mask = 19;
                break;

            case 190: // '\276'
                mask = 20;
                break;

            case 191: // '\277'
                mask = 119;
                break;

            case 192: // '\300'
                mask = 174;
                break;

            case 193: // 'Á'
                mask = 106;
                break;

            case 194: // 'Â'
                mask = 217;
                break;

            case 195: // 'Ã'
                mask = 222;
                break;

            case 196: // 'Ä'
                mask = 180;
                break;

            case 197: // 'Å'
                mask = 204;
                break;

            case 198: // 'Æ'
                mask = 67;
                break;

            case 199: // 'Ç'
                mask = 187;
                break;

            case 200: // 'È'
                mask = 123;
                break;

            case 201: // 'É'
                mask = 218;
                break;

            case 202: // 'Ê'
                mask = 162;
                break;

            case 203: // 'Ë'
                mask = 35;
                break;

            case 204: // 'Ì'
                mask = 178;
                break;

            case 205: // 'Í'
                mask = 98;
                break;

            case 206: // 'Î'
                mask = 221;
                break;

            case 207: // 'Ï'
                mask = 238;
                break;

            case 208: // 'Ð'
                mask = 74;
                break;

            case 209: // 'Ñ'
                mask = 124;
                break;

            case 210: // 'Ò'
                mask = 155;
                break;

            case 211: // 'Ó'
                mask = 201;
                break;

            case 212: // 'Ô'
                mask = 219;
                break;

            case 213: // 'Õ'
                mask = 160;
                break;

            case 214: // 'Ö'
                mask = 7;
                break;

            case 215: // '×'
                mask = 215;
                break;

            case 216: // 'Ø'
                mask = 210;
                break;

            case 217: // 'Ù'
                mask = 36;
                break;

            case 218: // 'Ú'
                mask = 159;
                break;

            case 219: // 'Û'
                mask = 45;
                break;

            case 220: // 'Ü'
                mask = 4;
                break;

            case 221: // 'Ý'
                mask = 30;
                break;

            case 222: // 'Þ'
                mask = 142;
                break;

            case 223: // 'ß'
                mask = 86;
                break;

            case 224: // 'à'
                mask = 172;
                break;

            case 225: // 'á'
                mask = 173;
                break;

            case 226: // 'â'
                mask = 152;
                break;

            case 227: // 'ã'
                mask = 213;
                break;

            case 228: // 'ä'
                mask = 199;
                break;

            case 229: // 'å'
                mask = 242;
                break;

            case 230: // 'æ'
                mask = 188;
                break;

            case 231: // 'ç'
                mask = 42;
                break;

            case 232: // 'è'
                mask = 79;
                break;

            case 233: // 'é'
                mask = 78;
                break;

            case 234: // 'ê'
                mask = 53;
                break;

            case 235: // 'ë'
                mask = 143;
                break;

            case 236: // 'ì'
                mask = 220;
                break;

            case 237: // 'í'
                mask = 211;
                break;

            case 238: // 'î'
                mask = 103;
                break;

            case 239: // 'ï'
                mask = 154;
                break;

            case 240: // 'ð'
                mask = 48;
                break;

            case 241: // 'ñ'
                mask = 113;
                break;

            case 242: // 'ò'
                mask = 95;
                break;

            case 243: // 'ó'
                mask = 237;
                break;

            case 244: // 'ô'
                mask = 105;
                break;

            case 245: // 'õ'
                mask = 232;
                break;

            case 246: // 'ö'
                mask = 116;
                break;

            case 247: // '÷'
                mask = 146;
                break;

            case 248: // 'ø'
                mask = 85;
                break;

            case 249: // 'ù'
                mask = 5;
                break;

            case 250: // 'ú'
                mask = 233;
                break;

            case 251: // 'û'
                mask = 54;
                break;

            case 252: // 'ü'
                mask = 75;
                break;

            case 253: // 'ý'
                mask = 158;
                break;

            case 254: // 'þ'
                mask = 26;
                break;

            default:
                mask = 25;
                break;
            }
            // The table value becomes the key. The same key is subtracted from both seed bytes
            // below.
            int key = mask;
            // The even-position key is the seed's low byte minus the key, wrapped into 0–255. For
            // seed 18338 the low byte is 162, so a key of 200 would give 162 - 200 = -38, then 218
            // after adding 256.
            mask = (seed & 0xff) - key;
            if(mask < 0)
            {
                mask += 256;
            }
            // The odd-position key uses seed bits 8–15 in the same way. For seed 18338 that byte
            // is 71, and the 0xffff mask makes a negative seed such as -964 contribute 252 here.
            int oddMask = ((seed & 0xffff) >>> 8) - key;
            if(oddMask < 0)
            {
                oddMask += 256;
            }
            // Even and odd positions use separate running keys. Each key evolves only from the
            // characters at its own parity.
            for(int position = 0; position < chars.length; position++)
            {
                if(position % 2 == 0)
                {
                    chars[position] = (char)(chars[position] ^ mask);
                    // The key is rotated right by 3 within 8 bits and then mixed with the
                    // character just produced. A key of 1, for example, becomes 32 before the XOR,
                    // so every later even character depends on all earlier even ones.
                    mask = ((mask >>> 3 | mask << 5) ^ chars[position]) & 0xff;
                } else
                {
                    chars[position] = (char)(chars[position] ^ oddMask);
                    // Same rotate-and-mix step as for even positions, applied to the odd key using
                    // the odd character just produced.
                    oddMask = ((oddMask >>> 3 | oddMask << 5) ^ chars[position]) & 0xff;
                }
            }

            // The result is interned and cached under the slot index, so later calls return the
            // same String instance.
            stringCache[cacheIndex] = (new String(chars)).intern();
        }
        // Read from the cache on every path, whether the entry was just computed or filled by an
        // earlier call.
        return stringCache[index];
    }

}
