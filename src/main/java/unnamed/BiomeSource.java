/*
 * Maps world coordinates to biomes by turning the integer ids produced by a chain of generator
 * layers into Biome objects, looked up with Biome.getBiomeOrDefault, getBiomeOrNull or getBiome.
 * The constructor builds the chain once from a seed, a game type and optional custom settings,
 * then keeps two of its stages: primaryLayer serves fillBiomes, isNearBiome and findBiomePos, and
 * secondaryLayer serves fillBiomesInto. Single-position lookups and aligned 16x16 requests go
 * through a LayerMixer that holds a reference back to this instance. Most methods read
 * Flags.isEnabled or Flags.isTracing first and call Bootstrap.bootstrap before touching any layer.
 * Failures are packed into an ErrorReport and thrown as ErrorWrapper, with labels drawn from a
 * string table that the static initializer unpacks and decodeString decodes on first use.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

/**
 * Subclasses may use the protected no-argument constructor, which leaves data and both layers
 * null, so any method that reads a layer needs them set first.
 */
public class BiomeSource {
   /**
    * Parsed custom generator settings; stays null unless the game type is CUSTOMIZED and the
    * settings string is not empty, which isDataValid and getStoredBiome test for.
    */
   private RenderSettings data;
   /**
    * First stage of the chain returned by RandomSource.buildChain, read by fillBiomes, isNearBiome
    * and findBiomePos.
    */
   private RandomSource primaryLayer;
   /**
    * Second stage of the same chain, read only by fillBiomesInto when a request misses the mixer
    * cache.
    */
   private RandomSource secondaryLayer;
   /**
    * The mixer gets this instance while fields are still being initialised, so it must not read
    * the layers before the constructor has assigned them.
    */
   private final LayerMixer mixer = new LayerMixer(this);
   /**
    * Fixed list of seven biomes handed out as-is by getBiomes; callers receive the live list.
    */
   private final List biomes = Lists.newArrayList(new Biome[]{Biomes.PLAINS, Biomes.FOREST, Biomes.DESERT, Biomes.TAIGA, Biomes.SWAMP, Biomes.BEACH, Biomes.RIVER});
   /**
    * Filled by the static initializer with six packed entries, indexed by the slot computed in
    * decodeString.
    */
   private static final String[] encodedStrings;
   /**
    * Same size as encodedStrings; a null slot means that entry has not yet been decoded.
    */
   private static final String[] decodedStrings;

   protected BiomeSource() {
   }

   /**
    * Pulls the seed, game type and raw generator settings from the holder and hands them to the
    * private constructor.
    */
   public BiomeSource(PlayerSettings holder) {
      this(holder.getSeed(), holder.getChatVisibility(), holder.getGeneratorSettings());
   }

   private BiomeSource(long seed, ChatVisibility gameType, String settings) {
      this();
      boolean debug = Flags.isEnabled();
      // Settings are parsed only for the CUSTOMIZED game type with a non-empty string; copy()
      // keeps the stored object apart from whatever the parser returned.
      if (gameType == ChatVisibility.CUSTOMIZED && !settings.isEmpty()) {
         this.data = GeneratorSettingsParser.parse(settings).copy();
      }

      // with the flag off the settings are parsed again and the chain is rebuilt endlessly
      while (true) {
         // Built after data is set, because the chain depends on the parsed settings; with data
         // still null, buildChain receives null.
         RandomSource[] layers = RandomSource.buildChain(seed, gameType, this.data);
         this.primaryLayer = layers[0];
         if (debug) {
            // Indexes 0 and 1 are both read, so the chain array from buildChain must hold at least
            // two stages.
            this.secondaryLayer = layers[1];
            return;
         }

         this.data = GeneratorSettingsParser.parse(settings).copy();
      }
   }

   public List getBiomes() {
      return this.biomes;
   }

   public Biome biomeAt(BlockPos pos) {
      // Passing null as the default means a position the mixer cannot resolve yields null.
      return this.biomeAt(pos, null);
   }

   public Biome biomeAt(BlockPos pos, Biome defaultBiome) {
      // Only the X and Z of the position reach the mixer; the Y coordinate plays no part in the
      // lookup.
      return this.mixer.getChunkOrDefault(pos.getX(), pos.getZ(), defaultBiome);
   }

   /**
    * Returns the input unchanged; height is ignored.
    */
   public float identity(float value, int height) {
      return value;
   }

   public Biome[] fillBiomes(Biome[] biomes, int x, int z, int width, int height) {
      boolean debug = Flags.isEnabled();
      Bootstrap.bootstrap();
      // The array is reused when it already holds width*height entries, for example 256 for a
      // 16x16 request; otherwise a fresh one is allocated, so callers should use the returned
      // array, not the one they passed in.
      if (debug && (biomes == null || biomes.length < width * height)) {
         biomes = new Biome[width * height];
      }

      // nextQuad is called outside the try block, so anything it throws propagates directly
      // instead of being wrapped in a report.
      int[] cache = this.primaryLayer.nextQuad(x, z, width, height);
      if (!debug) {
         // never returns when the flag is off
         while (true) {
         }
      }

      try {
         for (int i = 0; i < width * height; ++i) {
            // Ids with no registered biome fall back to Biomes.DEFAULT, so every slot of the
            // result is filled with a non-null value as long as DEFAULT is set.
            biomes[i] = Biome.getBiomeOrDefault(cache[i], Biomes.DEFAULT);
         }

         return biomes;
      } catch (Throwable error) {
         ErrorReport report = ErrorReport.create(error, decodeString(31278, 22114));
         ReportCategory category = report.makeCategory(decodeString(31272, 8905));
         category.addDetail(decodeString(31274, -24352), biomes.length);
         // The four coordinate and size details carry empty labels, so they are told apart only by
         // the order in which they are added.
         category.addDetail("", x);
         category.addDetail("", z);
         category.addDetail("", width);
         category.addDetail("", height);
         throw new ErrorWrapper(report);
      }
   }

   public Biome[] getBiomesSafe(@Nullable Biome[] biomes, int x, int z, int width, int height) {
      // Same as fillBiomesInto with the cache enabled, so aligned 16x16 requests are answered from
      // the mixer.
      return this.fillBiomesInto(biomes, x, z, width, height, true);
   }

   public Biome[] fillBiomesInto(@Nullable Biome[] biomes, int x, int z, int width, int height, boolean useCache) {
      boolean tracing = Flags.isTracing();
      Bootstrap.bootstrap();

      try {
         // With tracing on, no array is allocated here, so the caller must pass one large enough
         // for the copy below.
         if (!tracing && (biomes == null || biomes.length < width * height)) {
            biomes = new Biome[width * height];
         }

         // aligned 16x16 requests are served from the mixer's cache
         if (tracing || useCache && width == 16 && height == 16 && (x & 15) == 0 && (z & 15) == 0) {
            Biome[] cached = this.mixer.getSections(x, z);
            // Copies width*height entries, which is 256 on the untraced path, so the mixer's
            // section array must hold at least that many.
            System.arraycopy(cached, 0, biomes, 0, width * height);
            return biomes;
         }

         // Uncached requests read the second stage, not the primary one used by fillBiomes.
         int[] cache = this.secondaryLayer.nextQuad(x, z, width, height);

         for (int i = 0; i < width * height; ++i) {
            biomes[i] = Biome.getBiomeOrDefault(cache[i], Biomes.DEFAULT);
         }
      } catch (ErrorWrapper error) {
         // unwrap hands back the same exception, so the ErrorWrapper reaches the caller unchanged.
         throw unwrap(error);
      }

      return biomes;
   }

   public boolean isNearBiome(int x, int z, int radius, List allowed) {
      boolean tracing = Flags.isTracing();
      Bootstrap.bootstrap();
      // Subtraction binds tighter than the shift, so this is (x - radius) >> 2; the arithmetic
      // shift rounds toward negative infinity, so x=-3, radius=2 gives -5 >> 2 = -2.
      int minX = x - radius >> 2;
      int minZ = z - radius >> 2;
      int maxX = x + radius >> 2;
      int maxZ = z + radius >> 2;

      // Both ends are inclusive: x=10, radius=5 gives minX 15>>2... no, minX 5>>2=1 and maxX
      // 15>>2=3, so width is 3 cells.
      int width = maxX - minX + 1;
      int depth = maxZ - minZ + 1;
      // The layer is sampled on a grid one quarter the block resolution, covering every cell that
      // touches the square of the given radius.
      int[] cache = this.primaryLayer.nextQuad(minX, minZ, width, depth);

      try {
         for (int i = 0; i < width * depth; ++i) {
            // A null result for an unknown id is passed straight to contains, so the allowed list
            // decides whether null counts as a match.
            Biome biome = Biome.getBiomeOrNull(cache[i]);
            if (tracing) {
               // With tracing on, the loop stops at the first cell and the method returns true
               // without testing any biome.
               break;
            }

            if (!allowed.contains(biome)) {
               // Returns at the first cell whose biome is not in the list, so true means every
               // cell in the window matched.
               return false;
            }
         }
      } catch (Throwable error) {
         ErrorReport report = ErrorReport.create(error, decodeString(31278, 22114));
         ReportCategory category = report.makeCategory(decodeString(31279, 32093));
         category.addDetail(decodeString(31279, 32093), this.primaryLayer.toString());
         category.addDetail("", x);
         category.addDetail("", z);
         category.addDetail(decodeString(31273, -4219), radius);
         category.addDetail(decodeString(31275, -27004), allowed);
         throw new ErrorWrapper(report);
      }

      return true;
   }

   @Nullable
   public BlockPos findBiomePos(int x, int z, int radius, List allowed, Random random) {
      // Uses the same quarter-resolution window as isNearBiome, so the search covers whole cells
      // around the radius.
      Bootstrap.bootstrap();
      int minX = x - radius >> 2;
      int minZ = z - radius >> 2;
      boolean debug = Flags.isEnabled();
      int maxX = x + radius >> 2;
      int maxZ = z + radius >> 2;
      int width = maxX - minX + 1;
      int depth = maxZ - minZ + 1;
      int[] cache = this.primaryLayer.nextQuad(minX, minZ, width, depth);
      BlockPos found = null;
      int matches = 0;

      for (int i = 0; i < width * depth; ++i) {
         // Cells are stored row by row: column i % width, row i / width, each shifted left by 2 to
         // get the block coordinate of the cell's corner; with minX=1, width=3 and i=4, blockX is
         // (1+1)<<2 = 8 and the row offset is 1.
         int blockX = minX + i % width << 2;
         int blockZ = minZ + i / width << 2;
         Biome biome = Biome.getBiomeOrNull(cache[i]);
         if (!debug) {
            // With the flag off, this returns at the first cell before any biome is tested, so the
            // result is null.
            return found;
         }

         if (allowed.contains(biome)) {
            // The first match is always taken; after that a match replaces the current pick with
            // chance 1/(matches+1). matches grows only when a pick is made, so after one pick the
            // next match replaces it with chance 1/2.
            if (found == null || random.nextInt(matches + 1) == 0) {
               // Y is always 0, since only the horizontal position is searched.
               found = new BlockPos(blockX, 0, blockZ);
               ++matches;
            }
         }
      }

      // Null when no cell in the window matched the allowed list.
      return found;
   }

   public void refresh() {
      // Lets the mixer drop whatever it has cached; later lookups rebuild it.
      this.mixer.cleanup();
   }

   public boolean isDataValid() {
      boolean debug = Flags.isEnabled();
      if (!debug) {
         // With the flag off, only the lowest bit of biomeId is tested, so 3 gives true and 4
         // gives false; data is read without a null check on this path, so it must be set.
         return (this.data.biomeId & 1) != 0;
      }

      // With the flag on, valid means settings were parsed and the stored id is not negative.
      return this.data != null && this.data.biomeId >= 0;
   }

   public Biome getStoredBiome() {
      boolean tracing = Flags.isTracing();

      try {
         // Null settings or a negative id yield null instead of a lookup; with tracing on this
         // guard is skipped, so data must be set.
         if (!tracing && (this.data == null || this.data.biomeId < 0)) {
            return null;
         }

         return Biome.getBiome(this.data.biomeId);
      } catch (ErrorWrapper error) {
         throw unwrap(error);
      }
   }

   private static RuntimeException unwrap(RuntimeException t) {
      // Returns its argument untouched; callers write throw unwrap(e), so the original exception
      // object is what propagates.
      return t;
   }

   // looks up and lazily decodes an entry of the string table
   private static String decodeString(int index, int key) {
      // The index is XORed with a fixed constant and masked to 16 bits to pick a table slot: 31278
      // ^ 0x7a2b is 5 and 31275 gives 0, so the call sites in this class use slots 0 through 5.
      int slot = index ^ 0x7a2b;
      slot &= '\uffff';
      // Each slot is decoded once and the interned result reused, so the per-call key only matters
      // on the first request for that slot.
      if (decodedStrings[slot] == null) {
         char[] chars = encodedStrings[slot].toCharArray();
         int seed;
         // The low byte of the first encoded character selects an offset from this fixed table;
         // any byte not listed falls to the default.
         switch(chars[0] & 255) {
         case 0:
            seed = 96;
            break;
         case 1:
            seed = 32;
            break;
         case 2:
            seed = 88;
            break;
         case 3:
            seed = 1;
            break;
         case 4:
            seed = 196;
            break;
         case 5:
            seed = 12;
            break;
         case 6:
            seed = 82;
            break;
         case 7:
            seed = 78;
            break;
         case 8:
            seed = 52;
            break;
         case 9:
            seed = 35;
            break;
         case 10:
            seed = 21;
            break;
         case 11:
            seed = 7;
            break;
         case 12:
            seed = 104;
            break;
         case 13:
            seed = 165;
            break;
         case 14:
            seed = 171;
            break;
         case 15:
            seed = 25;
            break;
         case 16:
            seed = 173;
            break;
         case 17:
            seed = 202;
            break;
         case 18:
            seed = 112;
            break;
         case 19:
            seed = 29;
            break;
         case 20:
            seed = 241;
            break;
         case 21:
            seed = 109;
            break;
         case 22:
            seed = 182;
            break;
         case 23:
            seed = 97;
            break;
         case 24:
            seed = 122;
            break;
         case 25:
            seed = 254;
            break;
         case 26:
            seed = 23;
            break;
         case 27:
            seed = 20;
            break;
         case 28:
            seed = 49;
            break;
         case 29:
            seed = 167;
            break;
         case 30:
            seed = 5;
            break;
         case 31:
            seed = 83;
            break;
         case 32:
            seed = 30;
            break;
         case 33:
            seed = 92;
            break;
         case 34:
            seed = 111;
            break;
         case 35:
            seed = 176;
            break;
         case 36:
            seed = 4;
            break;
         case 37:
            seed = 209;
            break;
         case 38:
            seed = 221;
            break;
         case 39:
            seed = 93;
            break;
         case 40:
            seed = 77;
            break;
         case 41:
            seed = 197;
            break;
         case 42:
            seed = 105;
            break;
         case 43:
            seed = 44;
            break;
         case 44:
            seed = 14;
            break;
         case 45:
            seed = 59;
            break;
         case 46:
            seed = 141;
            break;
         case 47:
            seed = 248;
            break;
         case 48:
            seed = 188;
            break;
         case 49:
            seed = 192;
            break;
         case 50:
            seed = 60;
            break;
         case 51:
            seed = 115;
            break;
         case 52:
            seed = 43;
            break;
         case 53:
            seed = 163;
            break;
         case 54:
            seed = 169;
            break;
         case 55:
            seed = 9;
            break;
         case 56:
            seed = 36;
            break;
         case 57:
            seed = 41;
            break;
         case 58:
            seed = 217;
            break;
         case 59:
            seed = 149;
            break;
         case 60:
            seed = 95;
            break;
         case 61:
            seed = 227;
            break;
         case 62:
            seed = 124;
            break;
         case 63:
            seed = 201;
            break;
         case 64:
            seed = 70;
            break;
         case 65:
            seed = 232;
            break;
         case 66:
            seed = 48;
            break;
         case 67:
            seed = 90;
            break;
         case 68:
            seed = 244;
            break;
         case 69:
            seed = 172;
            break;
         case 70:
            seed = 106;
            break;
         case 71:
            seed = 191;
            break;
         case 72:
            seed = 142;
            break;
         case 73:
            seed = 216;
            break;
         case 74:
            seed = 231;
            break;
         case 75:
            seed = 131;
            break;
         case 76:
            seed = 133;
            break;
         case 77:
            seed = 24;
            break;
         case 78:
            seed = 212;
            break;
         case 79:
            seed = 98;
            break;
         case 80:
            seed = 245;
            break;
         case 81:
            seed = 225;
            break;
         case 82:
            seed = 116;
            break;
         case 83:
            seed = 84;
            break;
         case 84:
            seed = 31;
            break;
         case 85:
            seed = 118;
            break;
         case 86:
            seed = 136;
            break;
         case 87:
            seed = 39;
            break;
         case 88:
            seed = 28;
            break;
         case 89:
            seed = 183;
            break;
         case 90:
            seed = 151;
            break;
         case 91:
            seed = 193;
            break;
         case 92:
            seed = 242;
            break;
         case 93:
            seed = 16;
            break;
         case 94:
            seed = 51;
            break;
         case 95:
            seed = 110;
            break;
         case 96:
            seed = 210;
            break;
         case 97:
            seed = 153;
            break;
         case 98:
            seed = 235;
            break;
         case 99:
            seed = 246;
            break;
         case 100:
            seed = 27;
            break;
         case 101:
            seed = 161;
            break;
         case 102:
            seed = 108;
            break;
         case 103:
            seed = 126;
            break;
         case 104:
            seed = 17;
            break;
         case 105:
            seed = 140;
            break;
         case 106:
            seed = 247;
            break;
         case 107:
            seed = 102;
            break;
         case 108:
            seed = 211;
            break;
         case 109:
            seed = 69;
            break;
         case 110:
            seed = 15;
            break;
         case 111:
            seed = 194;
            break;
         case 112:
            seed = 33;
            break;
         case 113:
            seed = 239;
            break;
         case 114:
            seed = 206;
            break;
         case 115:
            seed = 184;
            break;
         case 116:
            seed = 56;
            break;
         case 117:
            seed = 55;
            break;
         case 118:
            seed = 80;
            break;
         case 119:
            seed = 220;
            break;
         case 120:
            seed = 252;
            break;
         case 121:
            seed = 87;
            break;
         case 122:
            seed = 117;
            break;
         case 123:
            seed = 66;
            break;
         case 124:
            seed = 146;
            break;
         case 125:
            seed = 160;
            break;
         case 126:
            seed = 62;
            break;
         case 127:
            seed = 54;
            break;
         case 128:
            seed = 226;
            break;
         case 129:
            seed = 166;
            break;
         case 130:
            seed = 101;
            break;
         case 131:
            seed = 132;
            break;
         case 132:
            seed = 123;
            break;
         case 133:
            seed = 178;
            break;
         case 134:
            seed = 119;
            break;
         case 135:
            seed = 114;
            break;
         case 136:
            seed = 67;
            break;
         case 137:
            seed = 157;
            break;
         case 138:
            seed = 148;
            break;
         case 139:
            seed = 79;
            break;
         case 140:
            seed = 0;
            break;
         case 141:
            seed = 223;
            break;
         case 142:
            seed = 156;
            break;
         case 143:
            seed = 37;
            break;
         case 144:
            seed = 120;
            break;
         case 145:
            seed = 143;
            break;
         case 146:
            seed = 218;
            break;
         case 147:
            seed = 3;
            break;
         case 148:
            seed = 8;
            break;
         case 149:
            seed = 42;
            break;
         case 150:
            seed = 205;
            break;
         case 151:
            seed = 190;
            break;
         case 152:
            seed = 249;
            break;
         case 153:
            seed = 222;
            break;
         case 154:
            seed = 127;
            break;
         case 155:
            seed = 107;
            break;
         case 156:
            seed = 147;
            break;
         case 157:
            seed = 135;
            break;
         case 158:
            seed = 159;
            break;
         case 159:
            seed = 75;
            break;
         case 160:
            seed = 208;
            break;
         case 161:
            seed = 38;
            break;
         case 162:
            seed = 61;
            break;
         case 163:
            seed = 174;
            break;
         case 164:
            seed = 76;
            break;
         case 165:
            seed = 34;
            break;
         case 166:
            seed = 204;
            break;
         case 167:
            seed = 40;
            break;
         case 168:
            seed = 207;
            break;
         case 169:
            seed = 170;
            break;
         case 170:
            seed = 113;
            break;
         case 171:
            seed = 128;
            break;
         case 172:
            seed = 57;
            break;
         case 173:
            seed = 99;
            break;
         case 174:
            seed = 13;
            break;
         case 175:
            seed = 155;
            break;
         case 176:
            seed = 187;
            break;
         case 177:
            seed = 162;
            break;
         case 178:
            seed = 234;
            break;
         case 179:
            seed = 22;
            break;
         case 180:
            seed = 2;
            break;
         case 181:
            seed = 168;
            break;
         case 182:
            seed = 154;
            break;
         case 183:
            seed = 198;
            break;
         case 184:
            seed = 91;
            break;
         case 185:
            seed = 199;
            break;
         case 186:
            seed = 85;
            break;
         case 187:
            seed = 139;
            break;
         case 188:
            seed = 158;
            break;
         case 189:
            seed = 203;
            break;
         case 190:
            seed = 89;
            break;
         case 191:
            seed = 228;
            break;
         case 192:
            seed = 179;
            break;
         case 193:
            seed = 181;
            break;
         case 194:
            seed = 134;
            break;
         case 195:
            seed = 68;
            break;
         case 196:
            seed = 71;
            break;
         case 197:
            seed = 253;
            break;
         case 198:
            seed = 125;
            break;
         case 199:
            seed = 46;
            break;
         case 200:
            seed = 50;
            break;
         case 201:
            seed = 233;
            break;
         case 202:
            seed = 229;
            break;
         case 203:
            seed = 121;
            break;
         case 204:
            seed = 18;
            break;
         case 205:
            seed = 186;
            break;
         case 206:
            seed = 94;
            break;
         case 207:
            seed = 19;
            break;
         case 208:
            seed = 250;
            break;
         case 209:
            seed = 10;
            break;
         case 210:
            seed = 74;
            break;
         case 211:
            seed = 200;
            break;
         case 212:
            seed = 175;
            break;
         case 213:
            seed = 238;
            break;
         case 214:
            seed = 65;
            break;
         case 215:
            seed = 215;
            break;
         case 216:
            seed = 63;
            break;
         case 217:
            seed = 236;
            break;
         case 218:
            seed = 145;
            break;
         case 219:
            seed = 53;
            break;
         case 220:
            seed = 150;
            break;
         case 221:
            seed = 180;
            break;
         case 222:
            seed = 224;
            break;
         case 223:
            seed = 243;
            break;
         case 224:
            seed = 45;
            break;
         case 225:
            seed = 129;
            break;
         case 226:
            seed = 189;
            break;
         case 227:
            seed = 72;
            break;
         case 228:
            seed = 164;
            break;
         case 229:
            seed = 152;
            break;
         case 230:
            seed = 144;
            break;
         case 231:
            seed = 214;
            break;
         case 232:
            seed = 237;
            break;
         case 233:
            seed = 213;
            break;
         case 234:
            seed = 255;
            break;
         case 235:
            seed = 47;
            break;
         case 236:
            seed = 240;
            break;
         case 237:
            seed = 185;
            break;
         case 238:
            seed = 195;
            break;
         case 239:
            seed = 73;
            break;
         case 240:
            seed = 219;
            break;
         case 241:
            seed = 103;
            break;
         case 242:
            seed = 11;
            break;
         case 243:
            seed = 86;
            break;
         case 244:
            seed = 58;
            break;
         case 245:
            seed = 177;
            break;
         case 246:
            seed = 100;
            break;
         case 247:
            seed = 137;
            break;
         case 248:
            seed = 130;
            break;
         case 249:
            seed = 251;
            break;
         case 250:
            seed = 138;
            break;
         case 251:
            seed = 81;
            break;
         case 252:
            seed = 26;
            break;
         case 253:
            seed = 6;
            break;
         case 254:
            seed = 64;
            break;
         default:
            seed = 230;
         }

         int offset = seed;
         // The key's low byte, minus the offset and wrapped into 0..255, seeds the key for even
         // positions.
         int evenKey = (key & 255) - offset;
         if (evenKey < 0) {
            evenKey += 256;
         }

         // Bits 8 to 15 of the key seed odd positions; masking to 16 bits first makes negative
         // keys usable, for example -24352 becomes 41184, high byte 160 and low byte 224.
         int highByte = (key & '\uffff') >>> 8;
         int oddKey = highByte - offset;
         if (oddKey < 0) {
            oddKey += 256;
         }

         // Even and odd positions each carry their own rolling key, so the string must be decoded
         // from the start in order.
         for (int i = 0; i < chars.length; ++i) {
            if (i % 2 == 0) {
               chars[i] = (char)(chars[i] ^ evenKey);
               // The next even key is the just-decoded character XOR the current key rotated right
               // by 3 within 8 bits, so each output character feeds the key for the next position
               // of the same parity.
               evenKey = (chars[i] ^ (evenKey >>> 3 | evenKey << 5) & 255) & 255;
            } else {
               chars[i] = (char)(chars[i] ^ oddKey);
               oddKey = (chars[i] ^ (oddKey >>> 3 | oddKey << 5) & 255) & 255;
            }
         }

         // Interning makes repeated lookups of one slot return the identical String instance.
         decodedStrings[slot] = (new String(chars)).intern();
      }

      return decodedStrings[slot];
   }

   // unpacks the encoded string table
   static {
      // Sized for exactly six entries, matching decodedStrings and the slots 0 to 5 that
      // decodeString produces.
      String[] strings = new String[6];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      // The first chunk's length and key are fixed here; every later chunk's length is read from
      // the character that precedes it in the packed text.
      int chunkLength = 7;
      int key = 17;
      boolean lastBlock = false;
      // Starts at -1 because the loop increments pos before reading, which also skips over each
      // length character.
      int pos = -1;

      while (true) {
         ++pos;
         char[] chars = packed.substring(pos, pos + chunkLength).toCharArray();
         int i = 0;

         do {
            int mask;
            // The mask cycles every seven characters by position within the chunk and is combined
            // with the block key, so one character value decodes differently at different
            // positions.
            switch(i % 7) {
            case 0:
               mask = 50;
               break;
            case 1:
               mask = 48;
               break;
            case 2:
               mask = 35;
               break;
            case 3:
               mask = 79;
               break;
            case 4:
               mask = 53;
               break;
            case 5:
               mask = 110;
               break;
            default:
               mask = 11;
            }

            chars[i] = (char)(chars[i] ^ (key ^ mask));
            ++i;
         } while (i < chars.length);

         strings[count++] = (new String(chars)).intern();
         // After this, pos points at the next chunk's length character, or at or past the end of
         // the packed text.
         pos += chunkLength;
         if (pos < packedLength) {
            chunkLength = packed.charAt(pos);
         } else {
            if (lastBlock) {
               break;
            }

            // The second block restarts at position -1 with its own chunk length of 5 and key 12;
            // lastBlock makes the loop stop when that block ends.
            packed = "";
            packedLength = "".length();
            chunkLength = 5;
            key = 12;
            lastBlock = true;
            pos = -1;
         }
      }

      // Published only after unpacking finishes, with a matching empty cache for decoded results.
      encodedStrings = strings;
      decodedStrings = new String[6];
   }
}
