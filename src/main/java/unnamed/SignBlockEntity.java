/*
 * Keeps a block entity's custom name, base color and a list of NBT compound entries, and moves
 * them between item stacks and NBT tags. loadFromNbt and readFromNbt replace that state, clear the
 * derived caches and raise needsRebuild. getLines, getColors and getPlainText then call
 * ensureParsed, which fills the caches on first use. writeToNbt, getUpdateTag and getUpdatePacket
 * write the state back out, and the static helpers work on item stacks without an instance. Every
 * tag key comes from decodeString, which reads a string table built in the static initializer and
 * caches each entry after its first lookup.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;

public class SignBlockEntity extends TileEntity implements ICustomNameable {

   /**
    * Null when the loaded stack had no display name; readFromNbt only overwrites it when the tag
    * holds a name, so an older value can survive a reload.
    */
   private String customName;
   /**
    * Starts as BlockVariant.DEFAULT until a load method replaces it; it also becomes entry 0 of
    * the colors cache.
    */
   private BlockVariant color = BlockVariant.DEFAULT;
   /**
    * Null after loadFromNbt when the stack has no list under the list key; ensureParsed and
    * writeToNbt both check for that.
    */
   private ListTag lineTags;
   /**
    * Both load methods set this to true; ensureParsed builds the lists only when it is set.
    */
   private boolean needsRebuild;
   /**
    * This and the two fields below are caches built from lineTags; a null messages or colors
    * forces ensureParsed to rebuild all three.
    */
   private List messages;
   private List colors;
   private String plainText;

   /**
    * Builds messages, colors and plainText from lineTags once, and leaves them alone on later
    * calls.
    */
   private void ensureParsed() {
	   boolean active = Flags.isSet();
	   // When Flags.isSet() is false, only one entry (index 1 or 0, from needsRebuild) is parsed,
	   // its result is dropped, and no cache is filled.
	   if(!active) {
		   int first = this.needsRebuild ? 1 : 0;
		   if(first < this.lineTags.size()) {
			   NbtCompound map = this.lineTags.getCompound(first);
			   JsonText.parse(map.getString(decodeString(540, -21393)));
		   }
		   return;
	   }

	   // All three caches must be present to skip the work; loadFromNbt leaves plainText as "" but
	   // messages null, so a rebuild still happens.
	   if(this.messages != null && this.colors != null && this.plainText != null) {
		   return;
	   }

	   // Without a pending rebuild, only plainText is reset and the list caches keep whatever they
	   // held.
	   if(!this.needsRebuild) {
		   this.plainText = "";
		   return;
	   }

	   this.messages = Lists.newArrayList();
	   this.colors = Lists.newArrayList();
	   // Slot 0 of both lists is a base entry (empty text plus the block's own color), so messages
	   // and colors grow in step and stay the same size.
	   this.messages.add(JsonText.EMPTY);
	   this.colors.add(this.color);
	   // plainText begins with the base color's getName() value; with getName() 3, one entry of
	   // text "Hi" and color id 5, the result is "3Hi5".
	   this.plainText = "" + this.color.getName();
	   // With no entry list, the caches hold only the base slot.
	   if(this.lineTags == null) {
		   return;
	   }

	   for(int i = 0; i < this.lineTags.size(); ++i) {
		   NbtCompound map = this.lineTags.getCompound(i);
		   JsonText json = JsonText.parse(map.getString(decodeString(540, -21393)));
		   // entries whose text does not parse get neither a line nor a color
		   if(json != null) {
			   this.messages.add(json);
			   // The color id is read from the same compound as the text, and the raw id, not the
			   // variant, is appended to plainText.
			   int colorId = map.getInt(decodeString(543, 28949));
			   this.colors.add(BlockVariant.fromId(colorId));
			   this.plainText = this.plainText + json.getText() + colorId;
		   }
	   }
   }


   /**
    * Replaces this entity's state with what the item stack carries; the boolean chooses
    * readColor(stack) when true and TagCodec.readVariant(stack) when false.
    */
   public void loadFromNbt(ItemStack stack, boolean tag) {
	   boolean active = Flags.isActive();
	   // Cleared first so that a stack without an entry list leaves lineTags null instead of
	   // keeping the previous list.
	   this.lineTags = null;
	   NbtCompound tagdigit = stack.getSubCompound(decodeString(542, -20014));
	   if(active) {
		   tagdigit.hasKey(decodeString(541, 31720), 9);
		   while(true) {
			   this.lineTags = tagdigit.getList(decodeString(541, 31720), 10).deepCopy();
		   }
	   }

	   // The list is read only when the sub-compound exists and hasKey confirms the key with type
	   // 9.
	   if(tagdigit != null && tagdigit.hasKey(decodeString(541, 31720), 9)) {
		   this.lineTags = tagdigit.getList(decodeString(541, 31720), 10).deepCopy();
	   }

	   this.color = tag?readColor(stack):TagCodec.readVariant(stack);
	   // Dropping the caches makes the next getter call ensureParsed rebuild from the new
	   // lineTags.
	   this.messages = null;
	   this.colors = null;
	   this.plainText = "";
	   this.needsRebuild = true;
	   this.customName = stack.hasDisplayName()?stack.getDisplayName():null;
   }

   @Override
   public String getCustomName() {
	   boolean active = Flags.isActive();
	   // In the usual path, returns the stored name when hasCustomName is true and otherwise
	   // returns the fixed string from table entry 5 (539 ^ 542).
	   return active || this.hasCustomName()?this.customName:decodeString(539, -22458);
   }

   @Override
   public boolean hasCustomName() {
	   boolean active = Flags.isActive();
	   if(active) {
		   return this.customName.isEmpty();
	   }

	   // A null name and an empty name both count as having no custom name.
	   return this.customName != null && !this.customName.isEmpty();
   }

   @Override
   public Packet2 getDisplayName() {
	   // A custom name goes into an ErrorWithMessage; otherwise getCustomName yields the fallback
	   // string, which is passed to ChatComponentTranslation with no arguments.
	   return (Packet2)(this.hasCustomName()?new ErrorWithMessage(this.getCustomName()):new ChatComponentTranslation(this.getCustomName(), new Object[0]));
   }

   @Override
   public NbtCompound writeToNbt(NbtCompound tag) {
	   super.writeToNbt(tag);
	   boolean active = Flags.isSet();
	   if(!active) {
		   tag.put(decodeString(536, 11755), this.lineTags);
		   this.hasCustomName();
		   while(true) {
			   tag.putString(decodeString(538, 22028), this.customName);
		   }
	   }

	   // The color is stored as its getName() integer, and readFromNbt turns it back with
	   // BlockVariant.fromId under the same key, so saving and loading agree only while
	   // fromId(getName()) returns the same variant.
	   tag.putInt(decodeString(536, 11755), this.color.getName());
	   if(this.lineTags != null) {
		   // A null entry list writes no key at all, and readFromNbt then takes whatever getList
		   // returns for a missing key.
		   tag.put(decodeString(541, 31720), this.lineTags);
	   }

	   if(this.hasCustomName()) {
		   tag.putString(decodeString(538, 22028), this.customName);
	   }

	   return tag;
   }

   @Override
   public void readFromNbt(NbtCompound tag) {
	   boolean active = Flags.isActive();
	   super.readFromNbt(tag);
	   if(active) {
		   return;
	   }

	   // The name is read only when the key holds type 8, so a missing or differently typed value
	   // leaves customName unchanged.
	   if(tag.hasKey(decodeString(538, 22028), 8)) {
		   this.customName = tag.getString(decodeString(538, 22028));
	   }

	   this.color = BlockVariant.fromId(tag.getInt(decodeString(536, 11755)));
	   // lineTags is filled with the result of getList here, without the deepCopy that loadFromNbt
	   // uses.
	   this.lineTags = tag.getList(decodeString(541, 31720), 10);
	   // plainText is set to null here, unlike "" in loadFromNbt; either way the next getter
	   // rebuilds because messages is null.
	   this.messages = null;
	   this.colors = null;
	   this.plainText = null;
	   this.needsRebuild = true;
   }

   @Override
   @Nullable
   public SlotUpdatePacket getUpdatePacket() {
	   // Sends the block position, the integer 6, and the full state from getUpdateTag.
	   return new SlotUpdatePacket(pos, 6, this.getUpdateTag());
   }

   @Override
   public NbtCompound getUpdateTag() {
	   // Uses the same writer as saving, so the update carries exactly the keys that writeToNbt
	   // stores.
	   return this.writeToNbt(new NbtCompound());
   }

   /**
    * Returns 0 when the stack has no sub-compound or no list key, and otherwise the number of
    * entries in the list.
    */
   public static int getLineCount(ItemStack stack) {
	   boolean active = Flags.isActive();
	   NbtCompound tag = stack.getSubCompound(decodeString(542, -20014));
	   if(active) {
		   return tag.contains(decodeString(541, 31720))?1:0;
	   }

	   // This path checks the key with contains and does not check the tag type, unlike
	   // loadFromNbt.
	   if(tag != null && tag.contains(decodeString(541, 31720))) {
		   return tag.getList(decodeString(541, 31720), 10).size();
	   }

	   return 0;
   }

   /**
    * Returns the cache list itself, not a copy, so changes a caller makes show up in later calls
    * until the next reload.
    */
   public List getLines() {
	   this.ensureParsed();
	   return this.messages;
   }

   public List getColors() {
	   this.ensureParsed();
	   return this.colors;
   }

   /**
    * Example with base getName() 3 and entries ("Hi", 5) and ("Yo", 2): "3Hi5Yo2".
    */
   public String getPlainText() {
	   this.ensureParsed();
	   return this.plainText;
   }

   public static void stripEmptyLines(ItemStack stack) {
	   NbtCompound tag = stack.getSubCompound(decodeString(542, -20014));
	   boolean active = Flags.isActive();
	   if(active) {
		   if(tag.getList(decodeString(541, 31720), 9).isEmpty()) {
			   stack.setTag((NbtCompound)null);
		   }
		   return;
	   }

	   // Nothing happens when the stack lacks the sub-compound or the list key of type 9.
	   if(tag == null || !tag.hasKey(decodeString(541, 31720), 9)) {
		   return;
	   }

	   ListTag list = tag.getList(decodeString(541, 31720), 10);
	   // An empty list is left in place rather than removed together with its sub-compound.
	   if(list.isEmpty()) {
		   return;
	   }

	   // drops only the last entry
	   list.remove(list.size() - 1);
	   // The sub-compound is removed only when this removal left the list empty.
	   if(!list.isEmpty()) {
		   return;
	   }

	   // Example: a list of one entry loses that entry, the sub-compound is removed, and if the
	   // stack tag held nothing else the whole tag is set to null.
	   stack.getTag().remove(decodeString(542, -20014));
	   if(stack.getTag().isEmpty()) {
		   stack.setTag((NbtCompound)null);
	   }
	}

   /**
    * Builds a new item stack from the current color and entry list through TagCodec and copies the
    * custom name onto it.
    */
   public ItemStack createNbtTag() {
	   ItemStack stack = TagCodec.createStack(this.color, this.lineTags);
	   boolean active = Flags.isSet();
	   // The name is copied only when hasCustomName is true, so a stack made from an unnamed
	   // entity keeps its default display name.
	   if(this.hasCustomName()) {
		   stack.setDisplayName(this.getCustomName());
	   }

	   while(!active) {
	   }

	   return stack;
   }

   public static BlockVariant readColor(ItemStack stack) {
	   boolean active = Flags.isSet();
	   NbtCompound tag = stack.getSubCompound(decodeString(542, -20014));
	   if(!active) {
		   return BlockVariant.fromId(tag.contains(decodeString(536, 11755))?1:0);
	   }

	   // Returns the stored color id when the sub-compound and key exist, and BlockVariant.DEFAULT
	   // otherwise.
	   if(tag != null && tag.contains(decodeString(536, 11755))) {
		   return BlockVariant.fromId(tag.getInt(decodeString(536, 11755)));
	   }

	   return BlockVariant.DEFAULT;
   }

   private static final String encryptedStrings[];
   private static final String decodedStrings[];

   // Unpacks the string table; each chunk is stored with its length in front.
   static {
      String module, serial;
      int mod_pos;
      int offset = 0;
      // Length of the first chunk; after that, each chunk's length is read from the char just
      // before it.
      char c = 14;
      String res[] = new String[7];
      module = "";
      mod_pos = module.length();
      int id = -1;
      unpack:
      while(true) {
         // Every char of a chunk is XORed with key ^ mask, where the mask cycles through seven
         // values by position; the first segment uses key 48 and the second key 103.
         int key = 48;
         id++;
         serial = module.substring(id, id + c);
         int alg = -1;
         while(true) {
            char[] arrayOfChar = serial.toCharArray();
            int j = 0;
            do {
               int mask;
               switch(j % 7) {
                  case 0:
                     mask = 68;
                     break;
                  case 1:
                     mask = 119;
                     break;
                  case 2:
                     mask = 89;
                     break;
                  case 3:
                     mask = 84;
                     break;
                  case 4:
                     mask = 16;
                     break;
                  case 5:
                     mask = 77;
                     break;
                  default:
                     mask = 108;
                     break;
               }
               arrayOfChar[j] = (char) (arrayOfChar[j] ^ (key ^ mask));
               j++;
            } while(j < arrayOfChar.length);
            String value = new String(arrayOfChar).intern();
            // alg is -1 while the first segment is read and 0 for the second; when the first
            // segment runs out, the code switches to the second, which begins with a chunk of
            // length 6.
            if(alg == 0) {
               res[offset++] = value;
               id += c;
               if(id >= mod_pos) {
                  break unpack;
               }
               c = module.charAt(id);
            } else {
               res[offset++] = value;
               id += c;
               if(id < mod_pos) {
                  c = module.charAt(id);
                  continue unpack;
               }
               module = "";
               mod_pos = module.length();
               c = 6;
               id = -1;
            }
            key = 103;
            id++;
            serial = module.substring(id, id + c);
            alg = 0;
         }
      }
      encryptedStrings = res;
      // Same size as the table; entries stay null until decodeString fills them.
      decodedStrings = new String[7];
   }

   // Decodes and caches the table entry selected by id, keyed by seed.
   private static String decodeString(int id, int seed) {
      // XOR with 542 maps the ids used here to table slots: 542 to 0, 543 to 1, 540 to 2, 541 to
      // 3, 538 to 4, 539 to 5 and 536 to 6.
      id = (id ^ 542) & 65535;
      if(decodedStrings[id] == null) {
         char[] str = encryptedStrings[id].toCharArray();
         int v3;
         // The low byte of the entry's first char selects v3 from a fixed 256-entry table, and v3
         // offsets both starting keys.
         switch(str[0] & 255) {
            case 0: v3 = 109; break;
            case 1: v3 = 88; break;
            case 2: v3 = 11; break;
            case 3: v3 = 135; break;
            case 4: v3 = 9; break;
            case 5: v3 = 117; break;
            case 6: v3 = 77; break;
            case 7: v3 = 132; break;
            case 8: v3 = 133; break;
            case 9: v3 = 136; break;
            case 10: v3 = 158; break;
            case 11: v3 = 220; break;
            case 12: v3 = 231; break;
            case 13: v3 = 91; break;
            case 14: v3 = 41; break;
            case 15: v3 = 237; break;
            case 16: v3 = 89; break;
            case 17: v3 = 145; break;
            case 18: v3 = 134; break;
            case 19: v3 = 167; break;
            case 20: v3 = 175; break;
            case 21: v3 = 251; break;
            case 22: v3 = 164; break;
            case 23: v3 = 47; break;
            case 24: v3 = 10; break;
            case 25: v3 = 38; break;
            case 26: v3 = 3; break;
            case 27: v3 = 182; break;
            case 28: v3 = 208; break;
            case 29: v3 = 252; break;
            case 30: v3 = 4; break;
            case 31: v3 = 180; break;
            case 32: v3 = 211; break;
            case 33: v3 = 216; break;
            case 34: v3 = 194; break;
            case 35: v3 = 0; break;
            case 36: v3 = 19; break;
            case 37: v3 = 160; break;
            case 38: v3 = 153; break;
            case 39: v3 = 113; break;
            case 40: v3 = 8; break;
            case 41: v3 = 42; break;
            case 42: v3 = 143; break;
            case 43: v3 = 171; break;
            case 44: v3 = 232; break;
            case 45: v3 = 60; break;
            case 46: v3 = 79; break;
            case 47: v3 = 63; break;
            case 48: v3 = 186; break;
            case 49: v3 = 57; break;
            case 50: v3 = 94; break;
            case 51: v3 = 174; break;
            case 52: v3 = 75; break;
            case 53: v3 = 27; break;
            case 54: v3 = 80; break;
            case 55: v3 = 228; break;
            case 56: v3 = 124; break;
            case 57: v3 = 28; break;
            case 58: v3 = 55; break;
            case 59: v3 = 243; break;
            case 60: v3 = 82; break;
            case 61: v3 = 179; break;
            case 62: v3 = 177; break;
            case 63: v3 = 198; break;
            case 64: v3 = 221; break;
            case 65: v3 = 36; break;
            case 66: v3 = 248; break;
            case 67: v3 = 222; break;
            case 68: v3 = 236; break;
            case 69: v3 = 137; break;
            case 70: v3 = 65; break;
            case 71: v3 = 71; break;
            case 72: v3 = 114; break;
            case 73: v3 = 68; break;
            case 74: v3 = 166; break;
            case 75: v3 = 52; break;
            case 76: v3 = 53; break;
            case 77: v3 = 184; break;
            case 78: v3 = 140; break;
            case 79: v3 = 147; break;
            case 80: v3 = 16; break;
            case 81: v3 = 249; break;
            case 82: v3 = 157; break;
            case 83: v3 = 189; break;
            case 84: v3 = 33; break;
            case 85: v3 = 159; break;
            case 86: v3 = 106; break;
            case 87: v3 = 116; break;
            case 88: v3 = 31; break;
            case 89: v3 = 218; break;
            case 90: v3 = 170; break;
            case 91: v3 = 98; break;
            case 92: v3 = 99; break;
            case 93: v3 = 195; break;
            case 94: v3 = 238; break;
            case 95: v3 = 235; break;
            case 96: v3 = 225; break;
            case 97: v3 = 226; break;
            case 98: v3 = 22; break;
            case 99: v3 = 108; break;
            case 100: v3 = 209; break;
            case 101: v3 = 85; break;
            case 102: v3 = 48; break;
            case 103: v3 = 240; break;
            case 104: v3 = 1; break;
            case 105: v3 = 162; break;
            case 106: v3 = 34; break;
            case 107: v3 = 104; break;
            case 108: v3 = 151; break;
            case 109: v3 = 102; break;
            case 110: v3 = 7; break;
            case 111: v3 = 25; break;
            case 112: v3 = 74; break;
            case 113: v3 = 5; break;
            case 114: v3 = 61; break;
            case 115: v3 = 58; break;
            case 116: v3 = 146; break;
            case 117: v3 = 197; break;
            case 118: v3 = 190; break;
            case 119: v3 = 21; break;
            case 120: v3 = 101; break;
            case 121: v3 = 24; break;
            case 122: v3 = 181; break;
            case 123: v3 = 187; break;
            case 124: v3 = 45; break;
            case 125: v3 = 13; break;
            case 126: v3 = 178; break;
            case 127: v3 = 87; break;
            case 128: v3 = 148; break;
            case 129: v3 = 35; break;
            case 130: v3 = 224; break;
            case 131: v3 = 144; break;
            case 132: v3 = 92; break;
            case 133: v3 = 126; break;
            case 134: v3 = 183; break;
            case 135: v3 = 81; break;
            case 136: v3 = 50; break;
            case 137: v3 = 40; break;
            case 138: v3 = 241; break;
            case 139: v3 = 70; break;
            case 140: v3 = 66; break;
            case 141: v3 = 118; break;
            case 142: v3 = 83; break;
            case 143: v3 = 90; break;
            case 144: v3 = 219; break;
            case 145: v3 = 12; break;
            case 146: v3 = 255; break;
            case 147: v3 = 246; break;
            case 148: v3 = 112; break;
            case 149: v3 = 233; break;
            case 150: v3 = 234; break;
            case 151: v3 = 127; break;
            case 152: v3 = 59; break;
            case 153: v3 = 217; break;
            case 154: v3 = 244; break;
            case 155: v3 = 62; break;
            case 156: v3 = 32; break;
            case 157: v3 = 154; break;
            case 158: v3 = 95; break;
            case 159: v3 = 119; break;
            case 160: v3 = 213; break;
            case 161: v3 = 103; break;
            case 162: v3 = 97; break;
            case 163: v3 = 156; break;
            case 164: v3 = 37; break;
            case 165: v3 = 173; break;
            case 166: v3 = 129; break;
            case 167: v3 = 17; break;
            case 168: v3 = 69; break;
            case 169: v3 = 76; break;
            case 170: v3 = 185; break;
            case 171: v3 = 247; break;
            case 172: v3 = 115; break;
            case 173: v3 = 155; break;
            case 174: v3 = 142; break;
            case 175: v3 = 54; break;
            case 176: v3 = 39; break;
            case 177: v3 = 223; break;
            case 178: v3 = 227; break;
            case 179: v3 = 152; break;
            case 180: v3 = 245; break;
            case 181: v3 = 210; break;
            case 182: v3 = 72; break;
            case 183: v3 = 176; break;
            case 184: v3 = 125; break;
            case 185: v3 = 29; break;
            case 186: v3 = 201; break;
            case 187: v3 = 110; break;
            case 188: v3 = 121; break;
            case 189: v3 = 215; break;
            case 190: v3 = 168; break;
            case 191: v3 = 150; break;
            case 192: v3 = 96; break;
            case 193: v3 = 163; break;
            case 194: v3 = 229; break;
            case 195: v3 = 120; break;
            case 196: v3 = 206; break;
            case 197: v3 = 172; break;
            case 198: v3 = 242; break;
            case 199: v3 = 6; break;
            case 200: v3 = 30; break;
            case 201: v3 = 18; break;
            case 202: v3 = 100; break;
            case 203: v3 = 105; break;
            case 204: v3 = 23; break;
            case 205: v3 = 44; break;
            case 206: v3 = 67; break;
            case 207: v3 = 169; break;
            case 208: v3 = 204; break;
            case 209: v3 = 84; break;
            case 210: v3 = 64; break;
            case 211: v3 = 165; break;
            case 212: v3 = 253; break;
            case 213: v3 = 196; break;
            case 214: v3 = 254; break;
            case 215: v3 = 188; break;
            case 216: v3 = 56; break;
            case 217: v3 = 43; break;
            case 218: v3 = 139; break;
            case 219: v3 = 122; break;
            case 220: v3 = 203; break;
            case 221: v3 = 149; break;
            case 222: v3 = 239; break;
            case 223: v3 = 130; break;
            case 224: v3 = 128; break;
            case 225: v3 = 78; break;
            case 226: v3 = 111; break;
            case 227: v3 = 212; break;
            case 228: v3 = 214; break;
            case 229: v3 = 161; break;
            case 230: v3 = 2; break;
            case 231: v3 = 51; break;
            case 232: v3 = 207; break;
            case 233: v3 = 200; break;
            case 234: v3 = 86; break;
            case 235: v3 = 202; break;
            case 236: v3 = 107; break;
            case 237: v3 = 141; break;
            case 238: v3 = 205; break;
            case 239: v3 = 193; break;
            case 240: v3 = 26; break;
            case 241: v3 = 93; break;
            case 242: v3 = 49; break;
            case 243: v3 = 123; break;
            case 244: v3 = 20; break;
            case 245: v3 = 14; break;
            case 246: v3 = 73; break;
            case 247: v3 = 230; break;
            case 248: v3 = 138; break;
            case 249: v3 = 131; break;
            case 250: v3 = 199; break;
            case 251: v3 = 46; break;
            case 252: v3 = 15; break;
            case 253: v3 = 191; break;
            case 254: v3 = 192; break;
            default: v3 = 250; break;
         }
         // Each key is a byte of the seed's low 16 bits minus v3, wrapped into 0 to 255: seed
         // 31720 gives bytes 232 and 123, and seed -21393 becomes 44143, giving 111 and 172.
         int key1 = (seed & 255) - v3;
         if(key1 < 0) {
            key1 += 256;
         }
         int key2 = ((seed & 65535) >>> 8) - v3;
         if(key2 < 0) {
            key2 += 256;
         }
         // Even positions use key1 and odd positions use key2; after each char its key is rotated
         // right by three bits within a byte and XORed with the decoded char, so every char
         // depends on the ones before it in the same half.
         for(int d = 0; d < str.length; d++) {
            if(d % 2 == 0) {
               str[d] = (char) (str[d] ^ key1);
               key1 = ((key1 >>> 3 | key1 << 5) ^ str[d]) & 255;
            } else {
               str[d] = (char) (str[d] ^ key2);
               key2 = ((key2 >>> 3 | key2 << 5) ^ str[d]) & 255;
            }
         }
         // The result is cached by slot, so only the first call for a slot uses its seed, and
         // later calls return the stored string whatever seed they pass.
         decodedStrings[id] = new String(str).intern();
      }

      return decodedStrings[id];
   }
}
