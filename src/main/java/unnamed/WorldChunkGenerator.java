package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

public class WorldChunkGenerator implements ChunkProvider {

   private final World world;
   private final boolean generateFeatures;
   private final Random random;
   private final boolean hasVillages;
   private final BlockState[] blockColumns = new BlockState[256];
   private final Table2 chunkStorage;
   private final Map structureGenerators = new HashMap();
   private FeatureDecorator lakeGenerator;
   private FeatureDecorator ironGenerator;
   private static final String[] ENCODED_STRINGS;
   private static final String[] DECODED_STRINGS;

   // Builds the encoded string table from two packed parts, each entry prefixed by its length
   static {
      String[] strings = new String[15];
      int count = 0;
      String data = "";
      int dataLength = data.length();
      char partLength = '\n';
      int offset = -1;
      int xorKey = 3;
      boolean secondPart = false;

      while(true) {
         offset++;
         char[] chars = data.substring(offset, offset + partLength).toCharArray();
         int index = 0;

         do {
            int mask;
            switch(index % 7) {
               case 0:
                  mask = 71;
                  break;
               case 1:
                  mask = 78;
                  break;
               case 2:
                  mask = 89;
                  break;
               case 3:
                  mask = 27;
                  break;
               case 4:
                  mask = 42;
                  break;
               case 5:
                  mask = 46;
                  break;
               default:
                  mask = 82;
                  break;
            }

            chars[index] = (char)(chars[index] ^ (xorKey ^ mask));
            index++;
         } while(index < chars.length);

         strings[count++] = new String(chars).intern();
         if((offset += partLength) < dataLength) {
            partLength = data.charAt(offset);
            continue;
         }

         if(secondPart) {
            break;
         }

         secondPart = true;
         data = "";
         dataLength = data.length();
         partLength = '\u0007';
         offset = -1;
         xorKey = 15;
      }

      ENCODED_STRINGS = strings;
      DECODED_STRINGS = new String[15];
   }

   public WorldChunkGenerator(World world, long seed, boolean generateStructures, String settings) {
      boolean enabled = Flags.isEnabled();
      this.world = world;
      this.random = new Random(seed);
      this.chunkStorage = Table2.parse(settings);
      if(generateStructures) {
         Map groups = this.chunkStorage.getGroups();
         if(groups.containsKey(decode(-19614, 1647))) {
            Map options = (Map)groups.get(decode(-19614, 1647));
            if(!options.containsKey(decode(-19612, 7542))) {
               options.put(decode(-19612, 7542), "");
            }

            this.structureGenerators.put(decode(-19613, -231), new CaveGenerator(options));
         }

         if(groups.containsKey(decode(-19609, 15879))) {
            this.structureGenerators.put(decode(-19606, 19163), new StrongholdGenerator((Map)groups.get(decode(-19609, 15879))));
         }

         if(groups.containsKey(decode(-19610, -20570))) {
            this.structureGenerators.put(decode(-19607, 8502), new MineshaftGenerator((Map)groups.get(decode(-19610, -20570))));
         }

         if(groups.containsKey(decode(-19602, -206))) {
            this.structureGenerators.put(decode(-19616, 27300), new SpawnLayout((Map)groups.get(decode(-19602, -206))));
         }

         if(groups.containsKey(decode(-19605, 899))) {
            this.structureGenerators.put(decode(-19604, 792), new VillageGenerator((Map)groups.get(decode(-19605, 899))));
         }
      }

      if(this.chunkStorage.getGroups().containsKey(decode(-19608, 31746))) {
         this.lakeGenerator = new FeatureDecorator(Blocks.LAKE_FILL);
      }

      if(this.chunkStorage.getGroups().containsKey(decode(-19603, -21094))) {
         this.ironGenerator = new FeatureDecorator(Blocks.IRON_FILL);
      }

      this.generateFeatures = this.chunkStorage.getGroups().containsKey(decode(-19611, 11480));

      int seaLevel = 0;
      int airLayers = 0;
      boolean allAir = true;
      Iterator segments = this.chunkStorage.getSegments().iterator();

      while(segments.hasNext()) {
         Handle segment = (Handle)segments.next();
         if(!enabled) {
            break;
         }

         for(int y = segment.getIndex(); y < segment.getIndex() + segment.getCount(); ++y) {
            BlockState state = segment.getHandle();
            if(state.getBlock() != Blocks.AIR) {
               allAir = false;
               this.blockColumns[y] = state;
            }
         }

         // Air layers only count towards the sea level once a solid layer lies above them
         if(segment.getHandle().getBlock() == Blocks.AIR) {
            airLayers += segment.getCount();
         } else {
            seaLevel += segment.getCount() + airLayers;
            airLayers = 0;
         }
      }

      world.setSeaLevel(seaLevel);

      if(allAir && this.chunkStorage.getBiomeId() != Biome.getIdForBiome(Biomes.DEFAULT_BIOME)) {
         this.hasVillages = false;
      } else {
         this.hasVillages = this.chunkStorage.getGroups().containsKey(decode(-19601, 29797));
      }
   }

   @Override
   public Chunk getCell(int chunkX, int chunkZ) {
      boolean enabled = Flags.isEnabled();
      BlockStorage primer = new BlockStorage();

      for(int y = 0; y < this.blockColumns.length; ++y) {
         BlockState state = this.blockColumns[y];
         if(state == null) {
            continue;
         }

         for(int x = 0; x < 16; ++x) {
            for(int z = 0; z < 16; ++z) {
               primer.setBlockState(x, y, z, state);
            }
         }
      }

      Iterator decorators = this.structureGenerators.values().iterator();

      while(decorators.hasNext()) {
         ((RandomDecorator)decorators.next()).decorate(this.world, chunkX, chunkZ, primer);
         if(!enabled) {
            break;
         }
      }

      Chunk chunk = new Chunk(this.world, primer, chunkX, chunkZ);
      Biome[] biomes = this.world.getBiomeProvider().getBiomesSafe(null, chunkX * 16, chunkZ * 16, 16, 16);
      byte[] biomeArray = chunk.getBiomeArray();

      for(int i = 0; i < biomeArray.length; ++i) {
         biomeArray[i] = (byte)Biome.getIdForBiome(biomes[i]);
         if(!enabled) {
            return chunk;
         }
      }

      chunk.generateHeightMap();
      return chunk;
   }

   @Override
   public void clearCell(int chunkX, int chunkZ) {
      int blockX = chunkX * 16;
      int blockZ = chunkZ * 16;
      boolean active = Flags.isActive();
      BlockPos2 origin = new BlockPos2(blockX, 0, blockZ);
      Biome biome = this.world.getBiome(new BlockPos2(blockX + 16, 0, blockZ + 16));
      boolean caveGenerated = false;
      this.random.setSeed(this.world.getSeed());
      long xFactor = this.random.nextLong() / 2L * 2L + 1L;
      long zFactor = this.random.nextLong() / 2L * 2L + 1L;
      this.random.setSeed((long)chunkX * xFactor + (long)chunkZ * zFactor ^ this.world.getSeed());
      ChunkPos chunkPos = new ChunkPos(chunkX, chunkZ);
      Iterator layouts = this.structureGenerators.values().iterator();

      while(layouts.hasNext()) {
         AbstractLayout layout = (AbstractLayout)layouts.next();
         boolean generated = layout.generateStructure(this.world, this.random, chunkPos);
         if(layout instanceof CaveGenerator) {
            caveGenerated |= generated;
         }
      }

      if(this.lakeGenerator != null && !caveGenerated && this.random.nextInt(4) == 0) {
         this.lakeGenerator.generate(this.world, this.random, origin.offset(this.random.nextInt(16) + 8, this.random.nextInt(256), this.random.nextInt(16) + 8));
      }

      if(this.ironGenerator != null && !caveGenerated && this.random.nextInt(8) == 0) {
         BlockPos2 target = origin.offset(this.random.nextInt(16) + 8, this.random.nextInt(this.random.nextInt(248) + 8), this.random.nextInt(16) + 8);
         if(target.getY() < this.world.getSeaLevel() || this.random.nextInt(10) == 0) {
            this.ironGenerator.generate(this.world, this.random, target);
         }
      }

      if(this.generateFeatures) {
         for(int i = 0; i < 8; ++i) {
            new DungeonGenerator().generate(this.world, this.random, origin.offset(this.random.nextInt(16) + 8, this.random.nextInt(256), this.random.nextInt(16) + 8));
            if(active) {
               return;
            }
         }
      }

      if(this.hasVillages) {
         biome.decorate(this.world, this.random, origin);
      }

   }

   @Override
   public boolean canPlace(Chunk chunk, int chunkX, int chunkZ) {
      return false;
   }

   @Override
   public List findMatches(EnumCreatureType type, BlockPos2 pos) {
      Biome biome = this.world.getBiome(pos);
      return biome.getSpawns(type);
   }

   @Override
   @Nullable
   public BlockPos2 resolve(World world, String name, BlockPos2 pos, boolean flag) {
      boolean active = Flags.isActive();
      AbstractLayout layout = (AbstractLayout)this.structureGenerators.get(name);
      if(!active && layout == null) {
         return null;
      }

      return layout.findNearest(world, pos, flag);
   }

   @Override
   public boolean canResolve(World world, String name, BlockPos2 pos) {
      AbstractLayout layout = (AbstractLayout)this.structureGenerators.get(name);
      boolean enabled = Flags.isEnabled();
      if(enabled && layout == null) {
         return false;
      }

      return layout.isValidAt(pos);
   }

   @Override
   public void placeCell(Chunk chunk, int chunkX, int chunkZ) {
      boolean enabled = Flags.isEnabled();
      Iterator layouts = this.structureGenerators.values().iterator();

      while(layouts.hasNext()) {
         AbstractLayout layout = (AbstractLayout)layouts.next();
         layout.prepare(this.world, chunkX, chunkZ, null);
         if(!enabled) {
            break;
         }
      }

   }

    private static ErrorWrapper wrapException(ErrorWrapper exception) {
        return exception;
    }

    // Decrypt obfuscated string constants
    private static String decode(int id, int key) {
        int index = (id ^ 0xffffb36e) & 0xffff;

        if (DECODED_STRINGS[index] != null) {
            return DECODED_STRINGS[index];
        }

        // Derive the starting key from the first character
        char[] chars = ENCODED_STRINGS[index].toCharArray();
        byte first = (byte) chars[0];

        int shift = 0;
        switch (first & 255) {
            case 0: shift = 136; break;
            case 1: shift = 246; break;
            case 2: shift = 36; break;
            case 3: shift = 54; break;
            case 4: shift = 112; break;
            case 5: shift = 129; break;
            case 6: shift = 89; break;
            case 7: shift = 227; break;
            case 8: shift = 218; break;
            case 9: shift = 210; break;
            case 10: shift = 103; break;
            case 11: shift = 199; break;
            case 12: shift = 240; break;
            case 13: shift = 24; break;
            case 14: shift = 131; break;
            case 15: shift = 250; break;
            case 16: shift = 63; break;
            case 17: shift = 49; break;
            case 18: shift = 236; break;
            case 19: shift = 154; break;
            case 20: shift = 35; break;
            case 21: shift = 237; break;
            case 22: shift = 80; break;
            case 23: shift = 167; break;
            case 24: shift = 187; break;
            case 25: shift = 15; break;
            case 26: shift = 117; break;
            case 27: shift = 164; break;
            case 28: shift = 224; break;
            case 29: shift = 163; break;
            case 30: shift = 183; break;
            case 31: shift = 248; break;
            case 32: shift = 3; break;
            case 33: shift = 102; break;
            case 34: shift = 146; break;
            case 35: shift = 126; break;
            case 36: shift = 171; break;
            case 37: shift = 85; break;
            case 38: shift = 31; break;
            case 39: shift = 8; break;
            case 40: shift = 165; break;
            case 41: shift = 170; break;
            case 42: shift = 207; break;
            case 43: shift = 9; break;
            case 44: shift = 144; break;
            case 45: shift = 242; break;
            case 46: shift = 69; break;
            case 47: shift = 233; break;
            case 48: shift = 139; break;
            case 49: shift = 16; break;
            case 50: shift = 191; break;
            case 51: shift = 123; break;
            case 52: shift = 61; break;
            case 53: shift = 55; break;
            case 54: shift = 67; break;
            case 55: shift = 44; break;
            case 56: shift = 47; break;
            case 57: shift = 178; break;
            case 58: shift = 105; break;
            case 59: shift = 156; break;
            case 60: shift = 1; break;
            case 61: shift = 101; break;
            case 62: shift = 226; break;
            case 63: shift = 232; break;
            case 64: shift = 100; break;
            case 65: shift = 19; break;
            case 66: shift = 244; break;
            case 67: shift = 255; break;
            case 68: shift = 10; break;
            case 69: shift = 17; break;
            case 70: shift = 42; break;
            case 71: shift = 180; break;
            case 72: shift = 74; break;
            case 73: shift = 27; break;
            case 74: shift = 213; break;
            case 75: shift = 133; break;
            case 76: shift = 195; break;
            case 77: shift = 30; break;
            case 78: shift = 179; break;
            case 79: shift = 147; break;
            case 80: shift = 182; break;
            case 81: shift = 197; break;
            case 82: shift = 37; break;
            case 83: shift = 223; break;
            case 84: shift = 194; break;
            case 85: shift = 148; break;
            case 86: shift = 176; break;
            case 87: shift = 160; break;
            case 88: shift = 73; break;
            case 89: shift = 184; break;
            case 90: shift = 92; break;
            case 91: shift = 249; break;
            case 92: shift = 96; break;
            case 93: shift = 118; break;
            case 94: shift = 46; break;
            case 95: shift = 209; break;
            case 96: shift = 43; break;
            case 97: shift = 202; break;
            case 98: shift = 152; break;
            case 99: shift = 18; break;
            case 100: shift = 107; break;
            case 101: shift = 26; break;
            case 102: shift = 150; break;
            case 103: shift = 99; break;
            case 104: shift = 168; break;
            case 105: shift = 212; break;
            case 106: shift = 91; break;
            case 107: shift = 119; break;
            case 108: shift = 214; break;
            case 109: shift = 205; break;
            case 110: shift = 86; break;
            case 111: shift = 231; break;
            case 112: shift = 51; break;
            case 113: shift = 11; break;
            case 114: shift = 243; break;
            case 115: shift = 25; break;
            case 116: shift = 5; break;
            case 117: shift = 189; break;
            case 118: shift = 230; break;
            case 119: shift = 206; break;
            case 120: shift = 76; break;
            case 121: shift = 203; break;
            case 122: shift = 106; break;
            case 123: shift = 81; break;
            case 124: shift = 53; break;
            case 125: shift = 149; break;
            case 126: shift = 75; break;
            case 127: shift = 142; break;
            case 128: shift = 132; break;
            case 129: shift = 222; break;
            case 130: shift = 143; break;
            case 131: shift = 229; break;
            case 132: shift = 72; break;
            case 133: shift = 124; break;
            case 134: shift = 77; break;
            case 135: shift = 135; break;
            case 136: shift = 216; break;
            case 137: shift = 127; break;
            case 138: shift = 128; break;
            case 139: shift = 111; break;
            case 140: shift = 134; break;
            case 141: shift = 70; break;
            case 142: shift = 32; break;
            case 143: shift = 161; break;
            case 144: shift = 185; break;
            case 145: shift = 208; break;
            case 146: shift = 4; break;
            case 147: shift = 48; break;
            case 148: shift = 225; break;
            case 149: shift = 97; break;
            case 150: shift = 12; break;
            case 151: shift = 198; break;
            case 152: shift = 38; break;
            case 153: shift = 98; break;
            case 154: shift = 14; break;
            case 155: shift = 60; break;
            case 156: shift = 79; break;
            case 157: shift = 58; break;
            case 158: shift = 177; break;
            case 159: shift = 33; break;
            case 160: shift = 234; break;
            case 161: shift = 151; break;
            case 162: shift = 93; break;
            case 163: shift = 83; break;
            case 164: shift = 88; break;
            case 165: shift = 211; break;
            case 166: shift = 57; break;
            case 167: shift = 175; break;
            case 168: shift = 29; break;
            case 169: shift = 50; break;
            case 170: shift = 115; break;
            case 171: shift = 56; break;
            case 172: shift = 192; break;
            case 173: shift = 52; break;
            case 174: shift = 95; break;
            case 175: shift = 0; break;
            case 176: shift = 247; break;
            case 177: shift = 22; break;
            case 178: shift = 68; break;
            case 179: shift = 114; break;
            case 180: shift = 23; break;
            case 181: shift = 235; break;
            case 182: shift = 204; break;
            case 183: shift = 59; break;
            case 184: shift = 158; break;
            case 185: shift = 64; break;
            case 186: shift = 174; break;
            case 187: shift = 41; break;
            case 188: shift = 116; break;
            case 189: shift = 40; break;
            case 190: shift = 78; break;
            case 191: shift = 172; break;
            case 192: shift = 200; break;
            case 193: shift = 190; break;
            case 194: shift = 94; break;
            case 195: shift = 145; break;
            case 196: shift = 140; break;
            case 197: shift = 122; break;
            case 198: shift = 241; break;
            case 199: shift = 169; break;
            case 200: shift = 66; break;
            case 201: shift = 253; break;
            case 202: shift = 13; break;
            case 203: shift = 45; break;
            case 204: shift = 215; break;
            case 205: shift = 104; break;
            case 206: shift = 254; break;
            case 207: shift = 153; break;
            case 208: shift = 113; break;
            case 209: shift = 130; break;
            case 210: shift = 138; break;
            case 211: shift = 20; break;
            case 212: shift = 90; break;
            case 213: shift = 6; break;
            case 214: shift = 82; break;
            case 215: shift = 217; break;
            case 216: shift = 219; break;
            case 217: shift = 239; break;
            case 218: shift = 221; break;
            case 219: shift = 173; break;
            case 220: shift = 21; break;
            case 221: shift = 251; break;
            case 222: shift = 162; break;
            case 223: shift = 252; break;
            case 224: shift = 34; break;
            case 225: shift = 109; break;
            case 226: shift = 120; break;
            case 227: shift = 220; break;
            case 228: shift = 121; break;
            case 229: shift = 110; break;
            case 230: shift = 245; break;
            case 231: shift = 71; break;
            case 232: shift = 166; break;
            case 233: shift = 28; break;
            case 234: shift = 193; break;
            case 235: shift = 181; break;
            case 236: shift = 155; break;
            case 237: shift = 228; break;
            case 238: shift = 87; break;
            case 239: shift = 39; break;
            case 240: shift = 62; break;
            case 241: shift = 125; break;
            case 242: shift = 108; break;
            case 243: shift = 84; break;
            case 244: shift = 186; break;
            case 245: shift = 2; break;
            case 246: shift = 65; break;
            case 247: shift = 141; break;
            case 248: shift = 159; break;
            case 249: shift = 137; break;
            case 250: shift = 196; break;
            case 251: shift = 238; break;
            case 252: shift = 188; break;
            case 253: shift = 157; break;
            case 254: shift = 201; break;
            default: shift = 7;
        }

        int base = shift;
        int scratch = key & 255;
        int evenKey = scratch - base;
        if (evenKey < 0) evenKey += 256;

        int high = (key & 65535) >>> 8;
        int oddKey = high - base;
        if (oddKey < 0) oddKey += 256;

        int i = 0;
        while (i < chars.length) {
            if (i % 2 == 0) {
                chars[i] = (char)(chars[i] ^ evenKey);
                scratch = evenKey;
                evenKey = (scratch >>> 3 | scratch << 5) & 255;
                evenKey ^= chars[i] & 255;
            } else {
                chars[i] = (char)(chars[i] ^ oddKey);
                scratch = oddKey;
                oddKey = (scratch >>> 3 | scratch << 5) & 255;
                oddKey ^= chars[i] & 255;
            }
            i++;
        }

        DECODED_STRINGS[index] = new String(chars).intern();
        return DECODED_STRINGS[index];
    }

}
