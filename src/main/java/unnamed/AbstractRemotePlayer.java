/*
 * Client-side player entity that works out its display data (game mode, skin, cape, elytra
 * texture, model name) from a PlayerInfo record. It finds that record through the client
 * connection, keyed by the player's UUID, and uses defaults chosen from the UUID when no record
 * exists. Most getters go through getPlayerInfo, which caches the record once a lookup succeeds;
 * isSpectator and isCreative query the connection on every call instead. Static helpers build and
 * register a downloadable skin texture for a player name. Their string constants come from a table
 * that the static initializer unpacks and that decodeString decodes on first use.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

import java.io.File;

import javax.annotation.Nullable;

public abstract class AbstractRemotePlayer extends EntityPlayer {
	/**
	 * Holds the cached lookup result. It stays null until a lookup returns a record, so every call
	 * made before then queries the connection again.
	 */
	private PlayerInfo playerInfo;
	public float prevCapeX;
	/** Set while the player is using an item that lasts, such as one that ticks until put away. */
	public boolean itemActive;
	public float capeX;
	public float capeZ;
	/**
	 * Holds an explicit override set by setElytraTexture. While it is null, getElytraTexture falls
	 * back to the record's elytra location.
	 */
	private NamespacedId elytraTexture = null;
	/**
	 * Holds the profile name, sanitized in the constructor only when it is non-empty. getName
	 * returns it unchanged.
	 */
	private String playerName;
	public ModelPart2 leftHandPos;
	public ModelPart2 rightHandPos;
	/**
	 * This fallback skin id is assigned as the last step of the static initializer, because
	 * building it needs the decoding tables to be ready.
	 */
	static final NamespacedId DEFAULT_SKIN;

	/**
	 * Holds one packed entry per slot, filled by the static block. decodedStrings, with the same
	 * length, caches each slot's decoded result once it is first requested.
	 */
	private static final String[] ENCODED_STRINGS;
	private static final String[] decodedStrings;

	public AbstractRemotePlayer(World world, GameProfile profile) {
		super(world, profile);
		this.playerName = profile.getName();
		// A null or empty name is stored as it is and is not sanitized.
		if (this.playerName != null && !this.playerName.isEmpty()) {
			this.playerName = StringChecks.sanitize(this.playerName);
		}

		// These calls run after playerName has been assigned, so the object they receive already
		// holds the final name.
		ImageUtils.runAsync(this);
		PropertyUtils.putAll(this);
	}

	/**
	 * Queries the connection by profile id on every call and does not use or fill the cached
	 * record. With no record the result is false.
	 */
	@Override
	public boolean isSpectator() {
		PlayerInfo info = GameClient.getInstance().getConnection().getPlayerInfo(this.getGameProfile().getId());
		return info != null && info.getGameMode() == GameMode.SPECTATOR;
	}

	/**
	 * Works the same way as isSpectator but tests for creative mode, and it is also false when no
	 * record exists.
	 */
	@Override
	public boolean isCreative() {
		PlayerInfo info = GameClient.getInstance().getConnection().getPlayerInfo(this.getGameProfile().getId());
		return info != null && info.getGameMode() == GameMode.CREATIVE;
	}

	/**
	 * Does the same check as hasLoadedPlayerInfo. A true result also leaves the record cached.
	 */
	public boolean hasPlayerInfo() {
		return this.getPlayerInfo() != null;
	}

	@Nullable
	protected PlayerInfo getPlayerInfo() {
		if (this.playerInfo == null) {
			this.playerInfo = GameClient.getInstance().getConnection().getPlayerInfo(this.getUniqueId());
		}

		return this.playerInfo;
	}

	/**
	 * Requires both a record and that record reporting a skin location. Without a record the
	 * result is false, even though getSkinLocation still returns a default.
	 */
	public boolean isSkinLoaded() {
		PlayerInfo info = this.getPlayerInfo();
		return info != null && info.hasSkinLocation();
	}

	/**
	 * With no record, the default skin is picked from the UUID. With a record, the record's
	 * location is returned as is.
	 */
	public NamespacedId getSkinLocation() {
		PlayerInfo info = this.getPlayerInfo();
		return info == null ? DefaultSkin.getSkin(this.getUniqueId()) : info.getSkinLocation();
	}

	@Nullable
	public NamespacedId getElytraTexture() {
		if (!Log.elytraTexturesEnabled()) {
			return null;
		} else {
			if (this.elytraTexture == null) {
				PlayerInfo info = this.getPlayerInfo();
				if (info == null) {
					return null;
				}

				return info.getElytraLocation();
			}

			return this.elytraTexture;
		}
	}

	public boolean hasLoadedPlayerInfo() {
		return this.getPlayerInfo() != null;
	}

	@Nullable
	public NamespacedId getCapeLocation() {
		// Returns null both when no record exists and when the record itself has no cape location.
		PlayerInfo info = this.getPlayerInfo();
		return info == null ? null : info.getCapeLocation();
	}

	/**
	 * Reuses any texture already registered at loc. The final cast throws ClassCastException if
	 * that texture is not an ImageDownloader.
	 */
	public static ImageDownloader loadSkinTexture(NamespacedId loc, String name) {
		TextureManager textureManager = GameClient.getInstance().getTextureManager();
		Texture texture = textureManager.getTexture(loc);
		if (texture == null) {
			// The new downloader gets no file and a string formatted from a decoded pattern with
			// the sanitized name. Its fallback skin is chosen from the name's offline UUID, and
			// its converter is a SkinImageConverter.
			texture = new ImageDownloader((File) null, String.format(decodeString(1574, -13416), StringChecks.sanitize(name)), DefaultSkin.getSkin(getOfflineUuid(name)), new SkinImageConverter());
			// Registering the texture under loc means later calls with the same loc take the reuse
			// branch instead of creating a second downloader.
			textureManager.loadTexture(loc, texture);
		}

		return (ImageDownloader) texture;
	}

	public static NamespacedId getSkinResourceFor(String name) {
		// The id is a decoded prefix followed by the sanitized name. Equal names therefore map to
		// equal ids, which fits the reuse check in loadSkinTexture.
		return new NamespacedId(decodeString(1572, -24527) + StringChecks.sanitize(name));
	}

	public String getModelName() {
		PlayerInfo info = this.getPlayerInfo();
		// Uses the record's model name when a record exists, and otherwise a default chosen from
		// the UUID.
		return info == null ? DefaultSkin.getModelName(this.getUniqueId()) : info.getModelName();
	}

	public float getFovModifier() {
		// Starts at 1.0. Flying multiplies it by 1.1, and the speed step then scales it by the
		// average of 1 and the speed attribute divided by the walk speed.
		float modifier = 1.0F;
		if (this.abilities.flying) {
			modifier *= 1.1F;
		}

		PlayerTracker speedAttribute = this.getAttribute(Attributes2.MOVEMENT_SPEED);
		// For example, flying with attribute 0.13 and walk speed 0.1 gives 1.1 × ((1.3 + 1) / 2) =
		// 1.1 × 1.15 = 1.265. With an attribute equal to the walk speed the factor is exactly 1.
		modifier = (float) ((double) modifier * ((speedAttribute.getValue() / (double) this.abilities.getWalkSpeed() + 1.0D) / 2.0D));
		// A zero walk speed makes the double division produce Infinity or NaN rather than throw.
		// This check runs after the division and resets the value to 1.0, which also drops the
		// flying bonus.
		if (this.abilities.getWalkSpeed() == 0.0F || Float.isNaN(modifier) || Float.isInfinite(modifier)) {
			modifier = 1.0F;
		}

		// While a Chooser item is in use, the draw fraction is the use ticks divided by 20. Above
		// 1 it is clamped to 1; otherwise it is squared. For example, 10 ticks gives 0.5, squared
		// to 0.25, so the modifier is multiplied by 1 − 0.0375 = 0.9625. At 20 or more ticks the
		// factor bottoms out at 0.85.
		if (this.isHandActive() && this.getActiveItem().getItem() instanceof Chooser) {
			int useTicks = this.getUseDuration();
			float pull = (float) useTicks / 20.0F;
			if (pull > 1.0F) {
				pull = 1.0F;
			} else {
				pull *= pull;
			}
			modifier *= 1.0F - pull * 0.15F;
		}

		// When the reflective hook exists, its float result, called with this player and the
		// computed modifier, replaces the computed value entirely.
		return Reflector.fovModifierHook.exists() ? Reflector.callFloat(Reflector.fovModifierHook, new Object[]{this, modifier}) : modifier;
	}

	public String getName() {
		return this.playerName;
	}

	/**
	 * Passing null clears the override, so getElytraTexture falls back to the record again.
	 */
	public void setElytraTexture(NamespacedId texture) {
		this.elytraTexture = texture;
	}

	/**
	 * Goes through getElytraTexture, so it reports false whenever the elytra switch is off, even
	 * when an override is set.
	 */
	public boolean hasElytraTexture() {
		NamespacedId texture = this.getElytraTexture();
		return texture != null;
	}

	// Unpacks the length-prefixed, XOR-masked string table
	static {
		// Has room for exactly three entries, which matches decodedStrings. More than three chunks
		// in the packed data would make the store below throw ArrayIndexOutOfBoundsException.
		String[] strings = new String[3];
		int count = 0;
		String packed = "";
		int packedLength = packed.length();
		// The first chunk's length is fixed. Each later length is read from the character that
		// directly follows the previous chunk.
		char chunkLength = 6;
		int pos = -1;
		while (true) {
			// Starting pos at −1 and incrementing before each chunk steps over the length
			// character. The first chunk covers [0, 6); if the next length L sits at 6, the next
			// chunk covers [7, 7 + L).
			pos++;
			char[] chars = packed.substring(pos, pos + chunkLength).toCharArray();
			for (int j = 0; j < chars.length; j++) {
				int mask;
				// The mask cycles with period 7 over the positions within a chunk. Each character
				// is XORed with 113 ^ mask, and applying the same XOR again would restore it.
				switch (j % 7) {
					case 0:
						mask = 80;
						break;
					case 1:
						mask = 91;
						break;
					case 2:
						mask = 83;
						break;
					case 3:
						mask = 75;
						break;
					case 4:
						mask = 34;
						break;
					case 5:
						mask = 122;
						break;
					default:
						mask = 111;
				}
				chars[j] = (char) (chars[j] ^ (113 ^ mask));
			}

			strings[count++] = new String(chars).intern();
			// The loop ends once the position after the current chunk reaches the packed length.
			// Otherwise the character at that position becomes the next chunk length.
			if ((pos += chunkLength) < packedLength) {
				chunkLength = packed.charAt(pos);
				continue;
			}
			break;
		}

		ENCODED_STRINGS = strings;
		decodedStrings = new String[3];
		// This must come after both arrays are assigned, because decodeString reads
		// ENCODED_STRINGS and writes decodedStrings.
		DEFAULT_SKIN = new NamespacedId(decodeString(1573, 8402));
	}

	private static String decodeString(int index, int key) {
		// XOR with 0x624 (1572), kept to 16 bits, selects the slot. The three call sites, using
		// 1572, 1573 and 1574, map to slots 0, 1 and 2.
		int id = (index ^ 0x624) & '\uffff';
		// Each slot is decoded only on its first request. Later calls for the same slot return the
		// cached string and ignore the key they pass.
		if (decodedStrings[id] == null) {
			char[] bytes = ENCODED_STRINGS[id].toCharArray();
			int base;
			// The low byte of the entry's first character selects a base value from this 256-way
			// table. Cases 0 to 254 are explicit, and 255 falls to default.
			switch (bytes[0] & 255) {
				case 0:
					base = 183;
					break;
				case 1:
					base = 246;
					break;
				case 2:
					base = 239;
					break;
				case 3:
					base = 62;
					break;
				case 4:
					base = 7;
					break;
				case 5:
					base = 255;
					break;
				case 6:
					base = 218;
					break;
				case 7:
					base = 11;
					break;
				case 8:
					base = 159;
					break;
				case 9:
					base = 26;
					break;
				case 10:
					base = 32;
					break;
				case 11:
					base = 116;
					break;
				case 12:
					base = 124;
					break;
				case 13:
					base = 64;
					break;
				case 14:
					base = 166;
					break;
				case 15:
					base = 52;
					break;
				case 16:
					base = 28;
					break;
				case 17:
					base = 75;
					break;
				case 18:
					base = 20;
					break;
				case 19:
					base = 15;
					break;
				case 20:
					base = 30;
					break;
				case 21:
					base = 165;
					break;
				case 22:
					base = 41;
					break;
				case 23:
					base = 212;
					break;
				case 24:
					base = 235;
					break;
				case 25:
					base = 83;
					break;
				case 26:
					base = 185;
					break;
				case 27:
					base = 243;
					break;
				case 28:
					base = 132;
					break;
				case 29:
					base = 72;
					break;
				case 30:
					base = 114;
					break;
				case 31:
					base = 224;
					break;
				case 32:
					base = 135;
					break;
				case 33:
					base = 79;
					break;
				case 34:
					base = 105;
					break;
				case 35:
					base = 226;
					break;
				case 36:
					base = 230;
					break;
				case 37:
					base = 129;
					break;
				case 38:
					base = 240;
					break;
				case 39:
					base = 53;
					break;
				case 40:
					base = 78;
					break;
				case 41:
					base = 211;
					break;
				case 42:
					base = 202;
					break;
				case 43:
					base = 36;
					break;
				case 44:
					base = 205;
					break;
				case 45:
					base = 71;
					break;
				case 46:
					base = 191;
					break;
				case 47:
					base = 154;
					break;
				case 48:
					base = 38;
					break;
				case 49:
					base = 66;
					break;
				case 50:
					base = 86;
					break;
				case 51:
					base = 8;
					break;
				case 52:
					base = 27;
					break;
				case 53:
					base = 209;
					break;
				case 54:
					base = 89;
					break;
				case 55:
					base = 112;
					break;
				case 56:
					base = 88;
					break;
				case 57:
					base = 142;
					break;
				case 58:
					base = 231;
					break;
				case 59:
					base = 222;
					break;
				case 60:
					base = 125;
					break;
				case 61:
					base = 145;
					break;
				case 62:
					base = 60;
					break;
				case 63:
					base = 82;
					break;
				case 64:
					base = 51;
					break;
				case 65:
					base = 22;
					break;
				case 66:
					base = 92;
					break;
				case 67:
					base = 104;
					break;
				case 68:
					base = 24;
					break;
				case 69:
					base = 150;
					break;
				case 70:
					base = 100;
					break;
				case 71:
					base = 37;
					break;
				case 72:
					base = 248;
					break;
				case 73:
					base = 44;
					break;
				case 74:
					base = 207;
					break;
				case 75:
					base = 76;
					break;
				case 76:
					base = 21;
					break;
				case 77:
					base = 85;
					break;
				case 78:
					base = 45;
					break;
				case 79:
					base = 140;
					break;
				case 80:
					base = 106;
					break;
				case 81:
					base = 34;
					break;
				case 82:
					base = 54;
					break;
				case 83:
					base = 91;
					break;
				case 84:
					base = 188;
					break;
				case 85:
					base = 49;
					break;
				case 86:
					base = 59;
					break;
				case 87:
					base = 42;
					break;
				case 88:
					base = 119;
					break;
				case 89:
					base = 134;
					break;
				case 90:
					base = 172;
					break;
				case 91:
					base = 16;
					break;
				case 92:
					base = 40;
					break;
				case 93:
					base = 12;
					break;
				case 94:
					base = 107;
					break;
				case 95:
					base = 216;
					break;
				case 96:
					base = 164;
					break;
				case 97:
					base = 157;
					break;
				case 98:
					base = 177;
					break;
				case 99:
					base = 121;
					break;
				case 100:
					base = 233;
					break;
				case 101:
					base = 221;
					break;
				case 102:
					base = 182;
					break;
				case 103:
					base = 4;
					break;
				case 104:
					base = 151;
					break;
				case 105:
					base = 244;
					break;
				case 106:
					base = 80;
					break;
				case 107:
					base = 101;
					break;
				case 108:
					base = 58;
					break;
				case 109:
					base = 133;
					break;
				case 110:
					base = 126;
					break;
				case 111:
					base = 220;
					break;
				case 112:
					base = 176;
					break;
				case 113:
					base = 122;
					break;
				case 114:
					base = 146;
					break;
				case 115:
					base = 214;
					break;
				case 116:
					base = 204;
					break;
				case 117:
					base = 127;
					break;
				case 118:
					base = 184;
					break;
				case 119:
					base = 70;
					break;
				case 120:
					base = 147;
					break;
				case 121:
					base = 242;
					break;
				case 122:
					base = 137;
					break;
				case 123:
					base = 199;
					break;
				case 124:
					base = 136;
					break;
				case 125:
					base = 39;
					break;
				case 126:
					base = 148;
					break;
				case 127:
					base = 0;
					break;
				case 128:
					base = 163;
					break;
				case 129:
					base = 98;
					break;
				case 130:
					base = 87;
					break;
				case 131:
					base = 117;
					break;
				case 132:
					base = 29;
					break;
				case 133:
					base = 74;
					break;
				case 134:
					base = 2;
					break;
				case 135:
					base = 187;
					break;
				case 136:
					base = 173;
					break;
				case 137:
					base = 251;
					break;
				case 138:
					base = 193;
					break;
				case 139:
					base = 57;
					break;
				case 140:
					base = 186;
					break;
				case 141:
					base = 169;
					break;
				case 142:
					base = 161;
					break;
				case 143:
					base = 68;
					break;
				case 144:
					base = 131;
					break;
				case 145:
					base = 241;
					break;
				case 146:
					base = 103;
					break;
				case 147:
					base = 250;
					break;
				case 148:
					base = 174;
					break;
				case 149:
					base = 115;
					break;
				case 150:
					base = 33;
					break;
				case 151:
					base = 152;
					break;
				case 152:
					base = 55;
					break;
				case 153:
					base = 23;
					break;
				case 154:
					base = 139;
					break;
				case 155:
					base = 232;
					break;
				case 156:
					base = 160;
					break;
				case 157:
					base = 93;
					break;
				case 158:
					base = 63;
					break;
				case 159:
					base = 67;
					break;
				case 160:
					base = 110;
					break;
				case 161:
					base = 56;
					break;
				case 162:
					base = 170;
					break;
				case 163:
					base = 215;
					break;
				case 164:
					base = 10;
					break;
				case 165:
					base = 13;
					break;
				case 166:
					base = 109;
					break;
				case 167:
					base = 102;
					break;
				case 168:
					base = 95;
					break;
				case 169:
					base = 149;
					break;
				case 170:
					base = 175;
					break;
				case 171:
					base = 253;
					break;
				case 172:
					base = 90;
					break;
				case 173:
					base = 9;
					break;
				case 174:
					base = 31;
					break;
				case 175:
					base = 238;
					break;
				case 176:
					base = 171;
					break;
				case 177:
					base = 111;
					break;
				case 178:
					base = 73;
					break;
				case 179:
					base = 50;
					break;
				case 180:
					base = 227;
					break;
				case 181:
					base = 96;
					break;
				case 182:
					base = 236;
					break;
				case 183:
					base = 210;
					break;
				case 184:
					base = 113;
					break;
				case 185:
					base = 252;
					break;
				case 186:
					base = 94;
					break;
				case 187:
					base = 144;
					break;
				case 188:
					base = 196;
					break;
				case 189:
					base = 179;
					break;
				case 190:
					base = 17;
					break;
				case 191:
					base = 237;
					break;
				case 192:
					base = 48;
					break;
				case 193:
					base = 229;
					break;
				case 194:
					base = 19;
					break;
				case 195:
					base = 195;
					break;
				case 196:
					base = 1;
					break;
				case 197:
					base = 156;
					break;
				case 198:
					base = 178;
					break;
				case 199:
					base = 120;
					break;
				case 200:
					base = 200;
					break;
				case 201:
					base = 14;
					break;
				case 202:
					base = 3;
					break;
				case 203:
					base = 69;
					break;
				case 204:
					base = 189;
					break;
				case 205:
					base = 219;
					break;
				case 206:
					base = 168;
					break;
				case 207:
					base = 46;
					break;
				case 208:
					base = 254;
					break;
				case 209:
					base = 234;
					break;
				case 210:
					base = 138;
					break;
				case 211:
					base = 249;
					break;
				case 212:
					base = 47;
					break;
				case 213:
					base = 167;
					break;
				case 214:
					base = 203;
					break;
				case 215:
					base = 225;
					break;
				case 216:
					base = 141;
					break;
				case 217:
					base = 153;
					break;
				case 218:
					base = 65;
					break;
				case 219:
					base = 208;
					break;
				case 220:
					base = 123;
					break;
				case 221:
					base = 245;
					break;
				case 222:
					base = 5;
					break;
				case 223:
					base = 162;
					break;
				case 224:
					base = 97;
					break;
				case 225:
					base = 130;
					break;
				case 226:
					base = 43;
					break;
				case 227:
					base = 213;
					break;
				case 228:
					base = 190;
					break;
				case 229:
					base = 158;
					break;
				case 230:
					base = 35;
					break;
				case 231:
					base = 61;
					break;
				case 232:
					base = 118;
					break;
				case 233:
					base = 128;
					break;
				case 234:
					base = 198;
					break;
				case 235:
					base = 181;
					break;
				case 236:
					base = 192;
					break;
				case 237:
					base = 84;
					break;
				case 238:
					base = 18;
					break;
				case 239:
					base = 197;
					break;
				case 240:
					base = 155;
					break;
				case 241:
					base = 77;
					break;
				case 242:
					base = 247;
					break;
				case 243:
					base = 223;
					break;
				case 244:
					base = 194;
					break;
				case 245:
					base = 143;
					break;
				case 246:
					base = 217;
					break;
				case 247:
					base = 180;
					break;
				case 248:
					base = 81;
					break;
				case 249:
					base = 6;
					break;
				case 250:
					base = 25;
					break;
				case 251:
					base = 108;
					break;
				case 252:
					base = 206;
					break;
				case 253:
					base = 99;
					break;
				case 254:
					base = 228;
					break;
				default:
					base = 201;
			}

			int offset = base;
			// Each lane key is a key byte minus the base, wrapped into 0..255. For example, key
			// 0x1234 with base 0x40 gives evenKey 0x34 − 0x40 + 256 = 0xF4 and oddKey 0x12 − 0x40
			// + 256 = 0xD2. The masks keep both key bytes in range even for a negative key.
			int lowKey = key & 255;
			int evenKey = lowKey - offset;
			if (evenKey < 0) {
				evenKey += 256;
			}

			int highKey = (key & '\uffff') >>> 8;
			int oddKey = highKey - offset;
			if (oddKey < 0) {
				oddKey += 256;
			}

			// Even and odd positions each use their own running key. After each character, that
			// lane's key is rotated right by 3 within 8 bits and XORed with the decoded
			// character's low byte, so every output depends on the earlier ones in its lane. For
			// example, 0xF4 rotates to 0x9E.
			for (int pos = 0; pos < bytes.length; ++pos) {
				if (pos % 2 == 0) {
					bytes[pos] = (char) (bytes[pos] ^ evenKey);
					evenKey = (((evenKey >>> 3) | (evenKey << 5)) ^ bytes[pos]) & 255;
				} else {
					bytes[pos] = (char) (bytes[pos] ^ oddKey);
					oddKey = (((oddKey >>> 3) | (oddKey << 5)) ^ bytes[pos]) & 255;
				}
			}

			// The result is interned and cached, so later calls for this slot return the same
			// String instance.
			decodedStrings[id] = (new String(bytes)).intern();
		}

		return decodedStrings[id];
	}
}
