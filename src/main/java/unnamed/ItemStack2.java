/*
 * Represents one active instance of a StatusEffect type, holding a level that consume counts down,
 * a depth passed to the effect when it is applied, and enabled, visible and hidden flags. Callers
 * combine two instances of the same type with mergeFrom, run them per step with consume, and
 * persist them through writeTo and readFrom on an NbtCompound. Every text it prints, logs or uses
 * as a compound key comes from a static string table that the static initializer fills and decode
 * turns into plain strings on first use, caching each one. compareWith defines the sort order, and
 * equals and hashCode agree on the same five fields.
 */
package unnamed;

import com.google.common.collect.ComparisonChain;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Uses the raw Comparable type, so compareTo receives an Object and casts it; sorting a collection
 * that mixes in other classes throws ClassCastException.
 */
public class ItemStack2 implements Comparable {
   /**
    * Assigned last in the static initializer and used only by mergeFrom to warn when two instances
    * of different types are merged.
    */
   private static final Logger LOGGER;
   /**
    * The only final field: merging never changes the type, it only logs a warning when the types
    * differ.
    */
   private final StatusEffect type;
   /**
    * Remaining count that consume lowers by one on each call while it is positive; applyTo and
    * consume do nothing once it reaches zero or below.
    */
   private int level;
   /**
    * Passed to rollChance and applyEffect; toString shows it as depth + 1, so depth 0 shows no
    * number and depth 1 shows 2.
    */
   private int depth;
   /**
    * Part of equals, hashCode and toString, but not written by writeTo or read by readFrom.
    */
   private boolean hidden;
   private boolean enabled;
   /**
    * Set only through setMarked; it takes no part in equals, hashCode, serialization or copying.
    */
   private boolean marked;
   /**
    * Left out of equals and hashCode, so two instances differing only here are equal; mergeFrom
    * always overwrites it from the other instance.
    */
   private boolean visible;
   /**
    * Holds the ten table entries still in encoded form; decode reads from it and never changes it.
    */
   private static final String[] encodedStrings;
   /**
    * Cache parallel to encodedStrings; a null slot means that entry has not been decoded yet.
    */
   private static final String[] decodedStrings;

   static {
      // Unpacks the encoded string table: two runs of length-prefixed chunks, each run XOR-ed with its own key
      String[] strings = new String[10];
      // Next free slot in the ten-entry table; more chunks than ten would overflow the array.
      int count = 0;
      String values = "";
      int valuesLength = "".length();
      // Length of the chunk about to be read; after each chunk, the character that follows it
      // gives the next chunk's length.
      int octet = 3;
      // Run-wide key, combined by XOR with a seven-step position mask, so positions seven apart
      // within a chunk share the same key.
      int data = 126;
      // Starts one before the chunk so that the increment at the top of the loop lands on its
      // first character; later increments step over the length character.
      int char1 = -1;
      boolean secondRun = false;
      while (true) {
         char1++;
         // Copies out exactly the current chunk, which is then decoded in place.
         char[] bytes = values.substring(char1, char1 + octet).toCharArray();
         int byteData = 0;
         do {
            int mask;
            switch (byteData % 7) {
            case 0:
               mask = 97;
               break;
            case 1:
               mask = 127;
               break;
            case 2:
               mask = 45;
               break;
            case 3:
               mask = 47;
               break;
            case 4:
               mask = 116;
               break;
            case 5:
               mask = 75;
               break;
            default:
               mask = 32;
               break;
            }
            // Each character is XOR-ed with the run key and the mask picked by its position modulo
            // 7, restarting at position 0 for every chunk.
            bytes[byteData] = (char) (bytes[byteData] ^ (data ^ mask));
            byteData++;
         } while (byteData < bytes.length);

         // Interning makes equal decoded texts share one String instance.
         strings[count++] = new String(bytes).intern();
         // Moves past the chunk; while input remains, the character at the new position is the
         // next chunk's length.
         if ((char1 += octet) < valuesLength) {
            octet = values.charAt(char1);
            continue;
         }

         // The loop ends only after the second run is used up, so the table holds the chunks of
         // both runs in order.
         if (secondRun) {
            break;
         }

         // Switches to the second run with its own key 8 and an initial chunk length of the
         // character '7', which has the value 55.
         secondRun = true;
         values = "";
         valuesLength = "".length();
         octet = '7';
         data = 8;
         char1 = -1;
      }

      // Both tables are assigned before LOGGER, and decode does not depend on LOGGER, so decoding
      // works from the first call.
      encodedStrings = strings;
      decodedStrings = new String[10];
      LOGGER = LogManager.getLogger();
   }

   public ItemStack2(StatusEffect type) {
      // Starts with level 0, so consume and applyTo do nothing until level is raised, for example
      // by mergeFrom.
      this(type, 0, 0);
   }

   public ItemStack2(StatusEffect type, int level) {
      this(type, level, 0);
   }

   public ItemStack2(StatusEffect type, int level, int depth) {
      // The defaults are enabled false and visible true.
      this(type, level, depth, false, true);
   }

   /**
    * The fifth argument sets the visible field.
    */
   public ItemStack2(StatusEffect type, int level, int depth, boolean enabled, boolean on) {
      this.type = type;
      this.level = level;
      this.depth = depth;
      this.enabled = enabled;
      this.visible = on;
   }

   /**
    * Copies type, level, depth, enabled and visible; hidden and marked keep their default of false
    * in the new instance.
    */
   public ItemStack2(ItemStack2 copy) {
      this.type = copy.type;
      this.level = copy.level;
      this.depth = copy.depth;
      this.enabled = copy.enabled;
      this.visible = copy.visible;
   }

   /**
    * Folds another instance into this one using three exclusive branches: a greater depth replaces
    * both depth and level, even when the level drops (depth 0 level 100 merged with depth 1 level
    * 40 gives depth 1 level 40); an equal depth only raises level; otherwise a disabled head
    * clears enabled. Only the third branch can change enabled. visible is always copied from head.
    */
   public void mergeFrom(ItemStack2 head) {
      // A mismatch is only logged; the merge still goes ahead and copies the numbers from the
      // other type.
      if (this.type != head.type) {
         LOGGER.warn(decode(1381, 24336));
      }

      if (head.depth > this.depth) {
         this.depth = head.depth;
         this.level = head.level;
      } else if (head.depth == this.depth && this.level < head.level) {
         this.level = head.level;
      } else if (!head.enabled && this.enabled) {
         this.enabled = head.enabled;
      }

      this.visible = head.visible;
   }

   public StatusEffect getType() {
      return this.type;
   }

   public int getLevel() {
      return this.level;
   }

   public int getDepth() {
      return this.depth;
   }

   public boolean isEnabled() {
      return this.enabled;
   }

   public boolean isVisible() {
      return this.visible;
   }

   /**
    * Runs one step: while level is positive, rollChance with the current level and depth decides
    * whether the effect is applied, and the level drops by one whether or not it was applied.
    * Returns true while level stays positive. A level of 1 may apply once and then returns false.
    * A level of 0 or below does nothing and returns false.
    */
   public boolean consume(Entity entity) {
      if (this.level > 0) {
         // The roll sees the level before this step's decrement.
         if (this.type.rollChance(this.level, this.depth)) {
            this.applyTo(entity);
         }

         this.decrement();
      }

      return this.level > 0;
   }

   /**
    * Pre-decrement, so the returned value is the new level; consume ignores it and rechecks the
    * field.
    */
   private int decrement() {
      return --this.level;
   }

   /**
    * The level guard means a spent instance never reaches applyEffect, whether it is called from
    * consume or directly.
    */
   public void applyTo(Entity entity) {
      if (this.level > 0) {
         this.type.applyEffect(entity, this.depth);
      }
   }

   public String getName() {
      return this.type.getDescription();
   }

   @Override
   public String toString() {
      String out;
      // Depth 0 skips the depth text; otherwise the shown number is depth + 1.
      if (this.depth > 0) {
         out = this.getName() + decode(1389, 6553) + (this.depth + 1) + decode(1386, 29821) + this.level;
      } else {
         out = this.getName() + decode(1386, 29821) + this.level;
      }

      // Suffixes from the string table are appended in a fixed order: hidden first, then not
      // visible.
      if (this.hidden) {
         out = out + decode(1384, -8089);
      }

      if (!this.visible) {
         out = out + decode(1388, -10418);
      }

      return out;
   }

   @Override
   public boolean equals(Object object) {
      if (this == object) {
         return true;
      }

      if (!(object instanceof ItemStack2)) {
         return false;
      }

      ItemStack2 stack = (ItemStack2) object;
      if (this.level != stack.level) {
         return false;
      }

      if (this.depth != stack.depth) {
         return false;
      }

      if (this.hidden != stack.hidden) {
         return false;
      }

      if (this.enabled != stack.enabled) {
         return false;
      }

      return this.type.equals(stack.type);
   }

   @Override
   public int hashCode() {
      int result = this.type.hashCode();
      result = 31 * result + this.level;
      result = 31 * result + this.depth;
      result = 31 * result + (this.hidden ? 1 : 0);
      result = 31 * result + (this.enabled ? 1 : 0);
      return result;
   }

   /**
    * Stores type id and depth as single bytes, so values outside -128 to 127 wrap: a depth of 200
    * is written as -56. Level is stored as a full int. Returns dest so calls can be chained.
    */
   public NbtCompound writeTo(NbtCompound dest) {
      dest.putByte(decode(1380, -16545), (byte) StatusEffect.getIdOf(this.getType()));
      dest.putByte(decode(1385, 16608), (byte) this.getDepth());
      dest.putInt(decode(1387, 6000), this.getLevel());
      dest.putBoolean(decode(1391, -2442), this.isEnabled());
      dest.putBoolean(decode(1390, 19732), this.isVisible());
      return dest;
   }

   /**
    * Reverses writeTo using the same table keys. Returns null when the stored id maps to no
    * StatusEffect.
    */
   public static ItemStack2 readFrom(NbtCompound source) {
      StatusEffect type = StatusEffect.getById(source.getByte(decode(1380, -16545)));
      if (type == null) {
         return null;
      }

      // The byte comes back signed, so a wrapped depth such as 200 returns as -56, which the
      // constructor call below clamps to 0.
      int depth = source.getByte(decode(1385, 16608));
      int level = source.getInt(decode(1387, 6000));
      boolean enabled = source.getBoolean(decode(1391, -2442));
      // Defaults to visible for compounds that lack this key; the second argument to contains is
      // the tag type 1, the NBT byte tag used for booleans.
      boolean visible = true;
      if (source.contains(decode(1390, 19732), 1)) {
         visible = source.getBoolean(decode(1390, 19732));
      }

      return new ItemStack2(type, level, depth < 0 ? 0 : depth, enabled, visible);
   }

   public void setMarked(boolean marked) {
      this.marked = marked;
   }

   public boolean isMarked() {
      return this.marked;
   }

   /**
    * Disabled sorts before enabled, because Boolean orders false before true. The first chain,
    * which also compares level before color, is used only when at least one level is at most 32147
    * and at least one of the two is disabled. For example, if both are enabled the levels are
    * never compared, and if one is disabled but both levels exceed 32147 the order uses only
    * enabled and color.
    */
   public int compareWith(ItemStack2 stack) {
      if ((this.getLevel() <= 32147 || stack.getLevel() <= 32147) && (!this.isEnabled() || !stack.isEnabled())) {
         return ComparisonChain.start().compare(Boolean.valueOf(this.isEnabled()), Boolean.valueOf(stack.isEnabled())).compare(this.getLevel(), stack.getLevel()).compare(this.getType().getColor(), stack.getType().getColor()).result();
      }

      return ComparisonChain.start().compare(Boolean.valueOf(this.isEnabled()), Boolean.valueOf(stack.isEnabled())).compare(this.getType().getColor(), stack.getType().getColor()).result();
   }

   @Override
   public int compareTo(Object x$0) {
      // Throws ClassCastException when given anything that is not an ItemStack2, and
      // NullPointerException on null when compareWith reads its fields.
      return this.compareWith((ItemStack2) x$0);
   }

   // Decodes and caches one entry of the string table; the seed supplies the two rolling XOR keys
   private static String decode(int id, int seed) {
      // Maps each id to a table slot: 1381 is 0x565, and 0x565 ^ 0x56d gives 8. Each of the ten
      // ids used in this class maps to a different slot from 0 to 9.
      int index = (id ^ 0x56d) & 0xffff;
      // Decodes each slot at most once and afterwards returns the cached interned String.
      if (decodedStrings[index] == null) {
         char[] chars = encodedStrings[index].toCharArray();
         int base;
         // The low byte of the still-encoded first character selects the base subtracted from both
         // key bytes; the first character is decoded afterwards like the others.
         switch (chars[0] & 0xff) {
         case 0:
            base = 115;
            break;
         case 1:
            base = 187;
            break;
         case 2:
            base = 92;
            break;
         case 3:
            base = 52;
            break;
         case 4:
            base = 95;
            break;
         case 5:
            base = 116;
            break;
         case 6:
            base = 51;
            break;
         case 7:
            base = 176;
            break;
         case 8:
            base = 11;
            break;
         case 9:
            base = 47;
            break;
         case 10:
            base = 252;
            break;
         case 11:
            base = 82;
            break;
         case 12:
            base = 43;
            break;
         case 13:
            base = 86;
            break;
         case 14:
            base = 101;
            break;
         case 15:
            base = 2;
            break;
         case 16:
            base = 140;
            break;
         case 17:
            base = 163;
            break;
         case 18:
            base = 12;
            break;
         case 19:
            base = 7;
            break;
         case 20:
            base = 41;
            break;
         case 21:
            base = 240;
            break;
         case 22:
            base = 167;
            break;
         case 23:
            base = 98;
            break;
         case 24:
            base = 203;
            break;
         case 25:
            base = 236;
            break;
         case 26:
            base = 111;
            break;
         case 27:
            base = 146;
            break;
         case 28:
            base = 211;
            break;
         case 29:
            base = 165;
            break;
         case 30:
            base = 4;
            break;
         case 31:
            base = 182;
            break;
         case 32:
            base = 27;
            break;
         case 33:
            base = 153;
            break;
         case 34:
            base = 149;
            break;
         case 35:
            base = 77;
            break;
         case 36:
            base = 9;
            break;
         case 37:
            base = 214;
            break;
         case 38:
            base = 105;
            break;
         case 39:
            base = 244;
            break;
         case 40:
            base = 237;
            break;
         case 41:
            base = 135;
            break;
         case 42:
            base = 38;
            break;
         case 43:
            base = 109;
            break;
         case 44:
            base = 138;
            break;
         case 45:
            base = 235;
            break;
         case 46:
            base = 247;
            break;
         case 47:
            base = 122;
            break;
         case 48:
            base = 8;
            break;
         case 49:
            base = 91;
            break;
         case 50:
            base = 113;
            break;
         case 51:
            base = 255;
            break;
         case 52:
            base = 117;
            break;
         case 53:
            base = 154;
            break;
         case 54:
            base = 65;
            break;
         case 55:
            base = 197;
            break;
         case 56:
            base = 83;
            break;
         case 57:
            base = 46;
            break;
         case 58:
            base = 188;
            break;
         case 59:
            base = 31;
            break;
         case 60:
            base = 102;
            break;
         case 61:
            base = 67;
            break;
         case 62:
            base = 212;
            break;
         case 63:
            base = 189;
            break;
         case 64:
            base = 169;
            break;
         case 65:
            base = 222;
            break;
         case 66:
            base = 60;
            break;
         case 67:
            base = 21;
            break;
         case 68:
            base = 94;
            break;
         case 69:
            base = 241;
            break;
         case 70:
            base = 125;
            break;
         case 71:
            base = 186;
            break;
         case 72:
            base = 79;
            break;
         case 73:
            base = 13;
            break;
         case 74:
            base = 118;
            break;
         case 75:
            base = 84;
            break;
         case 76:
            base = 71;
            break;
         case 77:
            base = 207;
            break;
         case 78:
            base = 144;
            break;
         case 79:
            base = 76;
            break;
         case 80:
            base = 228;
            break;
         case 81:
            base = 139;
            break;
         case 82:
            base = 229;
            break;
         case 83:
            base = 220;
            break;
         case 84:
            base = 208;
            break;
         case 85:
            base = 164;
            break;
         case 86:
            base = 87;
            break;
         case 87:
            base = 54;
            break;
         case 88:
            base = 209;
            break;
         case 89:
            base = 200;
            break;
         case 90:
            base = 14;
            break;
         case 91:
            base = 6;
            break;
         case 92:
            base = 78;
            break;
         case 93:
            base = 63;
            break;
         case 94:
            base = 180;
            break;
         case 95:
            base = 66;
            break;
         case 96:
            base = 136;
            break;
         case 97:
            base = 30;
            break;
         case 98:
            base = 74;
            break;
         case 99:
            base = 242;
            break;
         case 100:
            base = 253;
            break;
         case 101:
            base = 198;
            break;
         case 102:
            base = 173;
            break;
         case 103:
            base = 130;
            break;
         case 104:
            base = 178;
            break;
         case 105:
            base = 45;
            break;
         case 106:
            base = 28;
            break;
         case 107:
            base = 48;
            break;
         case 108:
            base = 166;
            break;
         case 109:
            base = 120;
            break;
         case 110:
            base = 49;
            break;
         case 111:
            base = 205;
            break;
         case 112:
            base = 150;
            break;
         case 113:
            base = 170;
            break;
         case 114:
            base = 80;
            break;
         case 115:
            base = 104;
            break;
         case 116:
            base = 22;
            break;
         case 117:
            base = 32;
            break;
         case 118:
            base = 16;
            break;
         case 119:
            base = 177;
            break;
         case 120:
            base = 75;
            break;
         case 121:
            base = 152;
            break;
         case 122:
            base = 39;
            break;
         case 123:
            base = 181;
            break;
         case 124:
            base = 250;
            break;
         case 125:
            base = 202;
            break;
         case 126:
            base = 194;
            break;
         case 127:
            base = 106;
            break;
         case 128:
            base = 70;
            break;
         case 129:
            base = 248;
            break;
         case 130:
            base = 148;
            break;
         case 131:
            base = 56;
            break;
         case 132:
            base = 172;
            break;
         case 133:
            base = 62;
            break;
         case 134:
            base = 145;
            break;
         case 135:
            base = 143;
            break;
         case 136:
            base = 114;
            break;
         case 137:
            base = 34;
            break;
         case 138:
            base = 59;
            break;
         case 139:
            base = 184;
            break;
         case 140:
            base = 103;
            break;
         case 141:
            base = 239;
            break;
         case 142:
            base = 35;
            break;
         case 143:
            base = 90;
            break;
         case 144:
            base = 185;
            break;
         case 145:
            base = 233;
            break;
         case 146:
            base = 162;
            break;
         case 147:
            base = 68;
            break;
         case 148:
            base = 57;
            break;
         case 149:
            base = 37;
            break;
         case 150:
            base = 196;
            break;
         case 151:
            base = 246;
            break;
         case 152:
            base = 155;
            break;
         case 153:
            base = 81;
            break;
         case 154:
            base = 232;
            break;
         case 155:
            base = 156;
            break;
         case 156:
            base = 191;
            break;
         case 157:
            base = 42;
            break;
         case 158:
            base = 238;
            break;
         case 159:
            base = 133;
            break;
         case 160:
            base = 230;
            break;
         case 161:
            base = 151;
            break;
         case 162:
            base = 160;
            break;
         case 163:
            base = 33;
            break;
         case 164:
            base = 183;
            break;
         case 165:
            base = 17;
            break;
         case 166:
            base = 128;
            break;
         case 167:
            base = 192;
            break;
         case 168:
            base = 10;
            break;
         case 169:
            base = 93;
            break;
         case 170:
            base = 147;
            break;
         case 171:
            base = 18;
            break;
         case 172:
            base = 24;
            break;
         case 173:
            base = 225;
            break;
         case 174:
            base = 53;
            break;
         case 175:
            base = 58;
            break;
         case 176:
            base = 224;
            break;
         case 177:
            base = 89;
            break;
         case 178:
            base = 108;
            break;
         case 179:
            base = 121;
            break;
         case 180:
            base = 0;
            break;
         case 181:
            base = 100;
            break;
         case 182:
            base = 249;
            break;
         case 183:
            base = 195;
            break;
         case 184:
            base = 50;
            break;
         case 185:
            base = 243;
            break;
         case 186:
            base = 159;
            break;
         case 187:
            base = 217;
            break;
         case 188:
            base = 3;
            break;
         case 189:
            base = 168;
            break;
         case 190:
            base = 131;
            break;
         case 191:
            base = 201;
            break;
         case 192:
            base = 127;
            break;
         case 193:
            base = 161;
            break;
         case 194:
            base = 110;
            break;
         case 195:
            base = 73;
            break;
         case 196:
            base = 175;
            break;
         case 197:
            base = 119;
            break;
         case 198:
            base = 216;
            break;
         case 199:
            base = 123;
            break;
         case 200:
            base = 221;
            break;
         case 201:
            base = 206;
            break;
         case 202:
            base = 129;
            break;
         case 203:
            base = 20;
            break;
         case 204:
            base = 210;
            break;
         case 205:
            base = 223;
            break;
         case 206:
            base = 36;
            break;
         case 207:
            base = 112;
            break;
         case 208:
            base = 5;
            break;
         case 209:
            base = 218;
            break;
         case 210:
            base = 158;
            break;
         case 211:
            base = 107;
            break;
         case 212:
            base = 40;
            break;
         case 213:
            base = 97;
            break;
         case 214:
            base = 55;
            break;
         case 215:
            base = 23;
            break;
         case 216:
            base = 190;
            break;
         case 217:
            base = 15;
            break;
         case 218:
            base = 88;
            break;
         case 219:
            base = 64;
            break;
         case 220:
            base = 213;
            break;
         case 221:
            base = 61;
            break;
         case 222:
            base = 126;
            break;
         case 223:
            base = 199;
            break;
         case 224:
            base = 219;
            break;
         case 225:
            base = 171;
            break;
         case 226:
            base = 234;
            break;
         case 227:
            base = 231;
            break;
         case 228:
            base = 245;
            break;
         case 229:
            base = 19;
            break;
         case 230:
            base = 69;
            break;
         case 231:
            base = 193;
            break;
         case 232:
            base = 29;
            break;
         case 233:
            base = 96;
            break;
         case 234:
            base = 179;
            break;
         case 235:
            base = 85;
            break;
         case 236:
            base = 1;
            break;
         case 237:
            base = 226;
            break;
         case 238:
            base = 204;
            break;
         case 239:
            base = 215;
            break;
         case 240:
            base = 72;
            break;
         case 241:
            base = 254;
            break;
         case 242:
            base = 142;
            break;
         case 243:
            base = 227;
            break;
         case 244:
            base = 44;
            break;
         case 245:
            base = 137;
            break;
         case 246:
            base = 25;
            break;
         case 247:
            base = 174;
            break;
         case 248:
            base = 251;
            break;
         case 249:
            base = 157;
            break;
         case 250:
            base = 99;
            break;
         case 251:
            base = 132;
            break;
         case 252:
            base = 124;
            break;
         case 253:
            base = 141;
            break;
         case 254:
            base = 26;
            break;
         default:
            base = 134;
            break;
         }

         // The low byte of seed, minus base and wrapped into 0 to 255, keys the even positions.
         // With seed 6000 (0x1770) the low byte is 112, and a base of 115 would give 112 - 115 +
         // 256 = 253.
         int evenKey = (seed & 0xff) - base;
         if (evenKey < 0) {
            evenKey += 256;
         }

         // Bits 8 to 15 of seed key the odd positions. A negative seed such as -8089 is first
         // masked to 57447, giving a high byte of 224.
         int oddKey = ((seed & 0xffff) >>> 8) - base;
         if (oddKey < 0) {
            oddKey += 256;
         }

         // Even and odd positions run as two separate key streams, so each stream's key depends
         // only on the characters at its own positions.
         for (int pos = 0; pos < chars.length; pos++) {
            if (pos % 2 == 0) {
               chars[pos] = (char) (chars[pos] ^ evenKey);
               // After each character, the key is rotated right by three bits within a byte and
               // XOR-ed with the character just decoded, so every later key depends on all earlier
               // decoded characters of that stream.
               evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
            } else {
               chars[pos] = (char) (chars[pos] ^ oddKey);
               oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
            }
         }

         // Interning lets equal decoded strings share one instance across the class.
         decodedStrings[index] = new String(chars).intern();
      }

      return decodedStrings[index];
   }
}
