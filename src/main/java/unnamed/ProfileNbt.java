/*
 * Converts between NBT compounds and game objects: player profiles (name, id and a multimap of
 * optionally signed properties), UUIDs, block positions and block states, and it also compares NBT
 * trees by subset matching. The tag keys for profiles and block states, and one log message, come
 * from a six-entry string table that the static initializer fills with XOR-packed text and that
 * decodeString turns into plain strings on first use, caching each one. The readers and writers
 * are paired: readGameProfile parses what writeGameProfile stores, and readBlockState parses what
 * writeBlockState stores, using the same table indices for the same fields. Every method is
 * static, and the only state that changes after class initialization is the decoded-string cache.
 */
package unnamed;

import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Optional;
import com.google.common.base.Strings;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class ProfileNbt {
  private static final Logger LOGGER;
  /**
   * Packed table entries built by the static initializer; decodeString addresses them by indices 0
   * to 5, so the array must hold exactly six entries in that order.
   */
  private static final String[] ENCODED_STRINGS;
  /**
   * Lazily filled cache parallel to ENCODED_STRINGS; an entry stays null until decodeString first
   * decodes that index.
   */
  private static final String[] DECODED_STRINGS;

  // Unpacks the length-prefixed string table; the second block uses another key.
  static {
    // The two blocks together must yield exactly six parts: a seventh would overflow this array,
    // and fewer would leave null entries for decodeString to fail on.
    String[] strings = new String[6];
    int count = 0;
    String packed = "";
    int packedLength = packed.length();
    // The first part's length is given here instead of inside the text, so offset starts at -1 and
    // the increment below brings it to 0 without skipping a length character.
    char partLength = '\t';
    int offset = -1;
    int key = 97;
    boolean lastBlock = false;
    while (true) {
      // For every later part this increment steps over the length character read at the bottom of
      // the loop.
      offset++;
      char[] chars = packed.substring(offset, offset + partLength).toCharArray();
      int index = 0;
      do {
        int mask;
        // The mask cycles with period 7 over each character's position within its part, and the
        // applied XOR is key ^ mask; with key 97, index 0 uses 97 ^ 32 = 65 and index 1 uses 97 ^
        // 91 = 58, while the second block's key 17 gives 17 ^ 32 = 49 at index 0.
        switch (index % 7) {
          case 0:
            mask = 32;
            break;
          case 1:
            mask = 91;
            break;
          case 2:
            mask = 21;
            break;
          case 3:
            mask = 53;
            break;
          case 4:
            mask = 33;
            break;
          case 5:
            mask = 121;
            break;
          default:
            mask = 15;
            break;
        }
        chars[index] = (char) (chars[index] ^ (key ^ mask));
        index++;
      } while (index < chars.length);
      // Parts are stored in the order they are unpacked, so the first block fills the lower
      // indices and the second block continues after it.
      strings[count++] = new String(chars).intern();
      // Moves past the finished part; if text remains, the character there is the next part's
      // length, and continue returns to the increment that skips it.
      if ((offset += partLength) < packedLength) {
        partLength = packed.charAt(offset);
        continue;
      }
      // Reached when the current block is used up; the second time through, unpacking ends.
      if (lastBlock) {
        break;
      }
      // Restarts the loop on the second block with its own key (17) and first-part length ('\n',
      // that is 10).
      packed = "";
      packedLength = packed.length();
      partLength = '\n';
      offset = -1;
      key = 17;
      lastBlock = true;
    }
    // The table is published only after both blocks are unpacked; decodeString depends on it, and
    // static initialization finishes before any static method of this class can run.
    ENCODED_STRINGS = strings;
    DECODED_STRINGS = new String[6];
    LOGGER = LogManager.getLogger();
  }

  /**
   * Builds a profile from the name string, id string and properties compound under table entries
   * 1, 2 and 4; it returns null instead of throwing when the profile cannot be built.
   */
  @Nullable
  public static GameProfile readGameProfile(NbtCompound nbt) {
    String name = null;
    String name2 = null;
    // The type check asks for tag id 8, the string tag, so a key holding some other tag type is
    // ignored and the name stays null.
    if (nbt.hasKey(decodeString(28528, 9821), 8)) {
      name = nbt.getString(decodeString(28528, 9821));
    }
    if (nbt.hasKey(decodeString(28531, -12471), 8)) {
      name2 = nbt.getString(decodeString(28531, -12471));
    }
    try {
      UUID uuid;
      try {
        // UUID.fromString throws NullPointerException when no id was stored and
        // IllegalArgumentException for a malformed string; both cases produce a profile with a
        // null id instead of a failure.
        uuid = UUID.fromString(name2);
      } catch (Throwable throwable) {
        uuid = null;
      }
      // If the GameProfile constructor rejects the name and id pair, or any later step throws, the
      // outer catch turns the whole read into a null result.
      GameProfile gameProfile = new GameProfile(uuid, name);
      if (nbt.hasKey(decodeString(28533, -27105), 10)) {
        NbtCompound nbtCompound = nbt.getCompound(decodeString(28533, -27105));

        // Each key of the properties compound is a property name, and its value is read as a list
        // of compound tags (id 10), one compound per property.
        for (String string : nbtCompound.getKeySet()) {
          ListTag listTag = nbtCompound.getTagList(string, 10);

          for (int i = 0; i < listTag.size(); ++i) {
            NbtCompound nbtCompound2 = listTag.getCompound(i);
            // The value string is read without a presence check; only the signature under entry 0
            // is optional.
            String string2 = nbtCompound2.getString(decodeString(28530, -28017));
            if (nbtCompound2.hasKey(decodeString(28529, 10461), 8)) {
              // Properties go into a multimap, so several entries listed under the same name all
              // survive and appear in list order.
              gameProfile
                  .getProperties()
                  .put(
                      string,
                      new Property(
                          string,
                          string2,
                          nbtCompound2.getString(decodeString(28529, 10461))));
            } else {
              gameProfile.getProperties().put(string, new Property(string, string2));
            }
          }
        }
      }
      return gameProfile;
    } catch (Throwable throwable) {
      return null;
    }
  }

  /**
   * Writes the profile into the given compound and returns that same compound; readGameProfile
   * reverses it, except that an empty name is read back as null.
   */
  public static NbtCompound writeGameProfile(NbtCompound nbt, GameProfile profile) {
    // Null and empty names are both skipped, so the name key is absent rather than holding an
    // empty string.
    if (!Strings.isNullOrEmpty(profile.getName())) {
      nbt.setString(decodeString(28528, 9821), profile.getName());
    }
    if (profile.getId() != null) {
      nbt.setString(decodeString(28531, -12471), profile.getId().toString());
    }
    // The properties compound is written only when there is at least one property, which matches
    // the reader treating it as optional.
    if (!profile.getProperties().isEmpty()) {
      NbtCompound nbtCompound = new NbtCompound();

      // keySet yields each distinct property name once, and get returns every property stored
      // under it, so each name maps to a single list with one compound per property.
      for (String string : profile.getProperties().keySet()) {
        ListTag listTag = new ListTag();

        for (Property property : profile.getProperties().get(string)) {
          NbtCompound nbtCompound2 = new NbtCompound();
          nbtCompound2.setString(decodeString(28530, -28017), property.getValue());
          // The signature is written only for signed properties, so the reader's check for entry 0
          // decides which Property constructor to use.
          if (property.hasSignature()) {
            nbtCompound2.setString(decodeString(28529, 10461), property.getSignature());
          }
          listTag.add(nbtCompound2);
        }

        nbtCompound.setTag(string, listTag);
      }

      nbt.setTag(decodeString(28533, -27105), nbtCompound);
    }

    return nbt;
  }

  /**
   * Asymmetric match: alpha acts as a pattern that beta must contain. Compound keys missing from
   * alpha are ignored, so {a:1} matches {a:1,b:2} but not the reverse. Lists are matched element
   * by element only when matchesInDepth is set.
   */
  @VisibleForTesting
  public static boolean nbtEquals(NbtBase alpha, NbtBase beta, boolean matchesInDepth) {
    if (alpha == beta) {
      return true;
    } else if (alpha == null) {
      return true;
    } else if (beta == null) {
      return false;
    } else if (!alpha.getClass().equals(beta.getClass())) {
      return false;
    } else if (alpha instanceof NbtCompound) {
      NbtCompound nbtCompound = (NbtCompound) alpha;
      NbtCompound nbtCompound2 = (NbtCompound) beta;

      // Only alpha's keys are checked, and each is compared recursively with whatever beta's
      // getTag gives for the same key; if that is null, the beta-null rule fails the match.
      for (String string : nbtCompound.getKeySet()) {
        NbtBase nbtElement2 = nbtCompound.getTag(string);
        if (!nbtEquals(nbtElement2, nbtCompound2.getTag(string), matchesInDepth)) {
          return false;
        }
      }

      return true;
    } else if (alpha instanceof ListTag && matchesInDepth) {
      ListTag nbtList = (ListTag) alpha;
      ListTag nbtList2 = (ListTag) beta;
      // An empty pattern list matches only an empty list, not any list.
      if (nbtList.isEmpty()) {
        return nbtList2.isEmpty();
      } else {
        // Each alpha element needs some match anywhere in beta, regardless of position, and one
        // beta element may satisfy several alpha elements; [x, x] therefore matches [x].
        for (int i = 0; i < nbtList.size(); ++i) {
          NbtBase element = nbtList.get(i);
          boolean bl = false;
          label63:
          for (int j = 0; j < nbtList2.size(); ++j) {
            if (nbtEquals(element, nbtList2.get(j), matchesInDepth)) {
              bl = true;
              break label63;
            }
          }

          if (!bl) {
            return false;
          }
        }

        return true;
      }
    } else {
      // Lists without matchesInDepth, and every other tag type, fall back to the tags' own equals.
      return alpha.equals(beta);
    }
  }

  /**
   * Splits the UUID into its most and least significant 64-bit halves and stores each as a long,
   * in that order.
   */
  public static NbtCompound uuidToNbt(UUID uuid) {
    NbtCompound nbtCompound = new NbtCompound();
    nbtCompound.setLong("", uuid.getMostSignificantBits());
    nbtCompound.setLong("", uuid.getLeastSignificantBits());
    return nbtCompound;
  }

  public static UUID nbtToUuid(NbtCompound nbt) {
    // Java evaluates the arguments left to right, so the first getLong result becomes the most
    // significant half.
    return new UUID(nbt.getLong(""), nbt.getLong(""));
  }

  public static BlockPos2 nbtToBlockPos(NbtCompound nbt) {
    // The three ints are read left to right and passed as x, y and z.
    return new BlockPos2(nbt.getInteger(""), nbt.getInteger(""), nbt.getInteger(""));
  }

  /**
   * Writes x, y and z in that order, matching the read order of nbtToBlockPos.
   */
  public static NbtCompound blockPosToNbt(BlockPos2 pos) {
    NbtCompound nbtCompound = new NbtCompound();
    nbtCompound.setInteger("", pos.getX());
    nbtCompound.setInteger("", pos.getY());
    nbtCompound.setInteger("", pos.getZ());
    return nbtCompound;
  }

  /**
   * Rebuilds a state from the block name under entry 1 and a compound of property-name to
   * value-name strings under entry 4, starting from the block's default state.
   */
  public static BlockState readBlockState(NbtCompound nbt) {
    // A missing or non-string name yields the air default state instead of an error.
    if (!nbt.hasKey(decodeString(28528, 9821), 8)) {
      return Blocks.AIR.getDefaultState();
    }
    Block block =
        Block.getBlockFromName(new NamespacedId(nbt.getString(decodeString(28528, 9821))).toString());
    BlockState blockState = block.getDefaultState();
    if (nbt.hasKey(decodeString(28533, -27105), 10)) {
      NbtCompound compoundTag = nbt.getCompound(decodeString(28533, -27105));
      // The block's own state container decides which stored property names are meaningful for
      // this block.
      BlockStateContainer stateFactory =
          block.getBlockState();
      for (String string : compoundTag.getKeySet()) {
        NameLookup property = stateFactory.getProperty(string);
        // Stored names the block does not define are skipped without a log entry; only values that
        // fail to parse are reported.
        if (property != null) {
          // Block states are replaced, not mutated, so each applied property yields a new state
          // that must be assigned back.
          blockState = applyStoredProperty(blockState, property, string, compoundTag, nbt);
        }
      }
    }

    return blockState;
  }

  /**
   * Parses one stored value string with the property's own parser and applies it, so the value
   * must be one of the names that property accepts.
   */
  private static BlockState applyStoredProperty(
      BlockState state,
      NameLookup property,
      String key,
      NbtCompound statePropertiesTag,
      NbtCompound rootTag) {
    Optional<? extends Comparable> optional =
        property.parseValue(statePropertiesTag.getString(key));
    if (optional.isPresent()) {
      return state.withProperty(property, optional.get());
    } else {
      // Entry 5 is used as a log4j parameterized message with three arguments: the property key,
      // its raw stored value and the whole root tag, for locating the bad entry.
      LOGGER.warn(
          decodeString(28532, 5013),
          key,
          statePropertiesTag.getString(key),
          rootTag.toString());
      // An unparseable value leaves the state as it was, so the property keeps its default or
      // earlier value.
      return state;
    }
  }

  /**
   * Writes the block's registry name under entry 1 and, if the state has properties, a compound of
   * property name to value name under entry 4; it returns the same compound it was given.
   */
  public static NbtCompound writeBlockState(NbtCompound nbt, BlockState state) {
    nbt.setString(
        decodeString(28528, 9821),
        Block.getBlockName(state.getBlock()));
    // The raw cast lets the entries be read as Comparable values, which propertyValueName then
    // narrows to the property's value type.
    Map<NameLookup, Comparable> immutableMap = (Map) state.getProperties();
    if (!immutableMap.isEmpty()) {
      NbtCompound nbtCompound = new NbtCompound();

      for (Map.Entry<NameLookup, Comparable> immutableEntry : immutableMap.entrySet()) {
        NameLookup property = immutableEntry.getKey();
        // Values are stored by name instead of by object, the same form that parseValue in
        // applyStoredProperty reads back.
        nbtCompound.setString(
            property.getName(),
            propertyValueName(property, immutableEntry.getValue()));
      }

      nbt.setTag(decodeString(28533, -27105), nbtCompound);
    }

    return nbt;
  }

  /**
   * The type parameter ties the unchecked cast to the property's value type, so nameOf can be
   * called without raw-type errors at the call site.
   */
  private static <T extends Comparable<T>> String propertyValueName(
      NameLookup property, Comparable<T> value) {
    return property.nameOf((T) value);
  }

  // Decodes and caches an entry of the string table; the salt bytes seed two rolling XOR keys.
  private static String decodeString(int key, int salt) {
    // Maps the key to a table index: 28528 is 0x6F70, and 0x6F70 ^ 0x6F71 = 1; likewise 28529
    // gives 0, 28530 gives 3, 28531 gives 2, 28532 gives 5 and 28533 gives 4, so the keys used
    // here cover indices 0 to 5.
    int arrIdx = (key ^ 0x6f71) & 0xffff;
    // Each index is decoded once; later calls return the cached, interned string.
    if (DECODED_STRINGS[arrIdx] == null) {
      char[] chars = ENCODED_STRINGS[arrIdx].toCharArray();
      int shift;
      // The low byte of the entry's first character selects a base value from a fixed 256-way
      // table, and that first character is then decoded along with the rest.
      switch (chars[0] & 0xff) {
        case 0:
          shift = 41;
          break;
        case 1:
          shift = 88;
          break;
        case 2:
          shift = 62;
          break;
        case 3:
          shift = 141;
          break;
        case 4:
          shift = 193;
          break;
        case 5:
          shift = 230;
          break;
        case 6:
          shift = 185;
          break;
        case 7:
          shift = 10;
          break;
        case 8:
          shift = 51;
          break;
        case 9:
          shift = 246;
          break;
        case 10:
          shift = 29;
          break;
        case 11:
          shift = 133;
          break;
        case 12:
          shift = 64;
          break;
        case 13:
          shift = 63;
          break;
        case 14:
          shift = 11;
          break;
        case 15:
          shift = 178;
          break;
        case 16:
          shift = 131;
          break;
        case 17:
          shift = 45;
          break;
        case 18:
          shift = 180;
          break;
        case 19:
          shift = 34;
          break;
        case 20:
          shift = 105;
          break;
        case 21:
          shift = 27;
          break;
        case 22:
          shift = 116;
          break;
        case 23:
          shift = 165;
          break;
        case 24:
          shift = 240;
          break;
        case 25:
          shift = 96;
          break;
        case 26:
          shift = 194;
          break;
        case 27:
          shift = 77;
          break;
        case 28:
          shift = 211;
          break;
        case 29:
          shift = 164;
          break;
        case 30:
          shift = 179;
          break;
        case 31:
          shift = 205;
          break;
        case 32:
          shift = 152;
          break;
        case 33:
          shift = 107;
          break;
        case 34:
          shift = 217;
          break;
        case 35:
          shift = 135;
          break;
        case 36:
          shift = 254;
          break;
        case 37:
          shift = 212;
          break;
        case 38:
          shift = 221;
          break;
        case 39:
          shift = 0;
          break;
        case 40:
          shift = 232;
          break;
        case 41:
          shift = 42;
          break;
        case 42:
          shift = 47;
          break;
        case 43:
          shift = 147;
          break;
        case 44:
          shift = 119;
          break;
        case 45:
          shift = 139;
          break;
        case 46:
          shift = 219;
          break;
        case 47:
          shift = 149;
          break;
        case 48:
          shift = 216;
          break;
        case 49:
          shift = 181;
          break;
        case 50:
          shift = 155;
          break;
        case 51:
          shift = 249;
          break;
        case 52:
          shift = 92;
          break;
        case 53:
          shift = 247;
          break;
        case 54:
          shift = 157;
          break;
        case 55:
          shift = 38;
          break;
        case 56:
          shift = 137;
          break;
        case 57:
          shift = 20;
          break;
        case 58:
          shift = 167;
          break;
        case 59:
          shift = 199;
          break;
        case 60:
          shift = 33;
          break;
        case 61:
          shift = 150;
          break;
        case 62:
          shift = 55;
          break;
        case 63:
          shift = 104;
          break;
        case 64:
          shift = 148;
          break;
        case 65:
          shift = 25;
          break;
        case 66:
          shift = 202;
          break;
        case 67:
          shift = 7;
          break;
        case 68:
          shift = 140;
          break;
        case 69:
          shift = 136;
          break;
        case 70:
          shift = 229;
          break;
        case 71:
          shift = 166;
          break;
        case 72:
          shift = 237;
          break;
        case 73:
          shift = 15;
          break;
        case 74:
          shift = 201;
          break;
        case 75:
          shift = 66;
          break;
        case 76:
          shift = 110;
          break;
        case 77:
          shift = 54;
          break;
        case 78:
          shift = 236;
          break;
        case 79:
          shift = 87;
          break;
        case 80:
          shift = 143;
          break;
        case 81:
          shift = 97;
          break;
        case 82:
          shift = 129;
          break;
        case 83:
          shift = 127;
          break;
        case 84:
          shift = 102;
          break;
        case 85:
          shift = 132;
          break;
        case 86:
          shift = 158;
          break;
        case 87:
          shift = 153;
          break;
        case 88:
          shift = 31;
          break;
        case 89:
          shift = 12;
          break;
        case 90:
          shift = 174;
          break;
        case 91:
          shift = 126;
          break;
        case 92:
          shift = 86;
          break;
        case 93:
          shift = 191;
          break;
        case 94:
          shift = 228;
          break;
        case 95:
          shift = 182;
          break;
        case 96:
          shift = 184;
          break;
        case 97:
          shift = 122;
          break;
        case 98:
          shift = 231;
          break;
        case 99:
          shift = 251;
          break;
        case 100:
          shift = 13;
          break;
        case 101:
          shift = 253;
          break;
        case 102:
          shift = 32;
          break;
        case 103:
          shift = 239;
          break;
        case 104:
          shift = 171;
          break;
        case 105:
          shift = 220;
          break;
        case 106:
          shift = 85;
          break;
        case 107:
          shift = 30;
          break;
        case 108:
          shift = 16;
          break;
        case 109:
          shift = 222;
          break;
        case 110:
          shift = 39;
          break;
        case 111:
          shift = 5;
          break;
        case 112:
          shift = 113;
          break;
        case 113:
          shift = 108;
          break;
        case 114:
          shift = 57;
          break;
        case 115:
          shift = 123;
          break;
        case 116:
          shift = 214;
          break;
        case 117:
          shift = 227;
          break;
        case 118:
          shift = 21;
          break;
        case 119:
          shift = 189;
          break;
        case 120:
          shift = 144;
          break;
        case 121:
          shift = 82;
          break;
        case 122:
          shift = 37;
          break;
        case 123:
          shift = 138;
          break;
        case 124:
          shift = 89;
          break;
        case 125:
          shift = 111;
          break;
        case 126:
          shift = 1;
          break;
        case 127:
          shift = 245;
          break;
        case 128:
          shift = 177;
          break;
        case 129:
          shift = 26;
          break;
        case 130:
          shift = 75;
          break;
        case 131:
          shift = 130;
          break;
        case 132:
          shift = 134;
          break;
        case 133:
          shift = 242;
          break;
        case 134:
          shift = 73;
          break;
        case 135:
          shift = 95;
          break;
        case 136:
          shift = 58;
          break;
        case 137:
          shift = 65;
          break;
        case 138:
          shift = 146;
          break;
        case 139:
          shift = 115;
          break;
        case 140:
          shift = 59;
          break;
        case 141:
          shift = 215;
          break;
        case 142:
          shift = 235;
          break;
        case 143:
          shift = 188;
          break;
        case 144:
          shift = 68;
          break;
        case 145:
          shift = 19;
          break;
        case 146:
          shift = 8;
          break;
        case 147:
          shift = 44;
          break;
        case 148:
          shift = 190;
          break;
        case 149:
          shift = 106;
          break;
        case 150:
          shift = 48;
          break;
        case 151:
          shift = 14;
          break;
        case 152:
          shift = 241;
          break;
        case 153:
          shift = 207;
          break;
        case 154:
          shift = 125;
          break;
        case 155:
          shift = 70;
          break;
        case 156:
          shift = 244;
          break;
        case 157:
          shift = 213;
          break;
        case 158:
          shift = 225;
          break;
        case 159:
          shift = 17;
          break;
        case 160:
          shift = 145;
          break;
        case 161:
          shift = 120;
          break;
        case 162:
          shift = 28;
          break;
        case 163:
          shift = 168;
          break;
        case 164:
          shift = 200;
          break;
        case 165:
          shift = 218;
          break;
        case 166:
          shift = 183;
          break;
        case 167:
          shift = 101;
          break;
        case 168:
          shift = 9;
          break;
        case 169:
          shift = 93;
          break;
        case 170:
          shift = 74;
          break;
        case 171:
          shift = 197;
          break;
        case 172:
          shift = 90;
          break;
        case 173:
          shift = 81;
          break;
        case 174:
          shift = 23;
          break;
        case 175:
          shift = 43;
          break;
        case 176:
          shift = 169;
          break;
        case 177:
          shift = 118;
          break;
        case 178:
          shift = 198;
          break;
        case 179:
          shift = 114;
          break;
        case 180:
          shift = 208;
          break;
        case 181:
          shift = 159;
          break;
        case 182:
          shift = 186;
          break;
        case 183:
          shift = 161;
          break;
        case 184:
          shift = 206;
          break;
        case 185:
          shift = 91;
          break;
        case 186:
          shift = 98;
          break;
        case 187:
          shift = 49;
          break;
        case 188:
          shift = 172;
          break;
        case 189:
          shift = 78;
          break;
        case 190:
          shift = 94;
          break;
        case 191:
          shift = 151;
          break;
        case 192:
          shift = 46;
          break;
        case 193:
          shift = 112;
          break;
        case 194:
          shift = 100;
          break;
        case 195:
          shift = 250;
          break;
        case 196:
          shift = 117;
          break;
        case 197:
          shift = 76;
          break;
        case 198:
          shift = 175;
          break;
        case 199:
          shift = 52;
          break;
        case 200:
          shift = 196;
          break;
        case 201:
          shift = 176;
          break;
        case 202:
          shift = 142;
          break;
        case 203:
          shift = 61;
          break;
        case 204:
          shift = 18;
          break;
        case 205:
          shift = 223;
          break;
        case 206:
          shift = 79;
          break;
        case 207:
          shift = 84;
          break;
        case 208:
          shift = 3;
          break;
        case 209:
          shift = 124;
          break;
        case 210:
          shift = 4;
          break;
        case 211:
          shift = 204;
          break;
        case 212:
          shift = 109;
          break;
        case 213:
          shift = 173;
          break;
        case 214:
          shift = 162;
          break;
        case 215:
          shift = 195;
          break;
        case 216:
          shift = 224;
          break;
        case 217:
          shift = 234;
          break;
        case 218:
          shift = 6;
          break;
        case 219:
          shift = 255;
          break;
        case 220:
          shift = 160;
          break;
        case 221:
          shift = 24;
          break;
        case 222:
          shift = 22;
          break;
        case 223:
          shift = 2;
          break;
        case 224:
          shift = 163;
          break;
        case 225:
          shift = 103;
          break;
        case 226:
          shift = 243;
          break;
        case 227:
          shift = 56;
          break;
        case 228:
          shift = 203;
          break;
        case 229:
          shift = 156;
          break;
        case 230:
          shift = 248;
          break;
        case 231:
          shift = 40;
          break;
        case 232:
          shift = 192;
          break;
        case 233:
          shift = 69;
          break;
        case 234:
          shift = 233;
          break;
        case 235:
          shift = 187;
          break;
        case 236:
          shift = 50;
          break;
        case 237:
          shift = 210;
          break;
        case 238:
          shift = 209;
          break;
        case 239:
          shift = 128;
          break;
        case 240:
          shift = 226;
          break;
        case 241:
          shift = 83;
          break;
        case 242:
          shift = 238;
          break;
        case 243:
          shift = 53;
          break;
        case 244:
          shift = 60;
          break;
        case 245:
          shift = 36;
          break;
        case 246:
          shift = 121;
          break;
        case 247:
          shift = 80;
          break;
        case 248:
          shift = 35;
          break;
        case 249:
          shift = 99;
          break;
        case 250:
          shift = 154;
          break;
        case 251:
          shift = 72;
          break;
        case 252:
          shift = 71;
          break;
        case 253:
          shift = 170;
          break;
        case 254:
          shift = 252;
          break;
        default:
          shift = 67;
      }
      int shiftBase = shift;
      // The salt's low byte seeds the even-position key and its second byte the odd-position key,
      // each minus the base and wrapped into 0 to 255; for salt 9821 (0x265D) with a base of 41,
      // k1 = 93 - 41 = 52 and k2 = 38 - 41 + 256 = 253.
      int k1 = (salt & 0xff) - shiftBase;
      if (k1 < 0) {
        k1 += 256;
      }
      // Masking with 0xffff first makes negative salts usable: -12471 becomes 0xCF49, giving a low
      // byte of 73 and a second byte of 207.
      int k2 = ((salt & 0xffff) >>> 8) - shiftBase;
      if (k2 < 0) {
        k2 += 256;
      }
      for (int n = 0; n < chars.length; n++) {
        int parity = n % 2;
        int idx = n;
        char ch = chars[idx];
        if (parity == 0) {
          chars[idx] = (char) (ch ^ k1);
          // After each character, its key is rotated right by 3 within 8 bits and XORed with the
          // character just decoded, so each key depends on all earlier decoded characters at the
          // same parity.
          k1 = ((k1 >>> 3 | k1 << 5) ^ chars[n]) & 0xff;
        } else {
          chars[idx] = (char) (ch ^ k2);
          k2 = ((k2 >>> 3 | k2 << 5) ^ chars[n]) & 0xff;
        }
      }
      // Interning lets repeated lookups of the same key share one String instance.
      DECODED_STRINGS[arrIdx] = new String(chars).intern();
    }
    return DECODED_STRINGS[arrIdx];
  }
}
