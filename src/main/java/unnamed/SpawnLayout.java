package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class SpawnLayout extends AbstractLayout {
   private final List candidates;
   private boolean built;
   private ChunkPos[] slots = new ChunkPos[128];
   private double spacing = 32.0D;
   private int ringSize = 3;
   private static final String[] encodedStrings;
   private static final String[] decodedStrings;

   // Builds the encoded string table; each block is a run of length-prefixed, XOR-masked chunks.
   static {
      String[] strings = new String[4];
      int count = 0;
      String data = "";
      int dataLength = "".length();
      char chunkLength = '\n';
      int offset = -1;
      int xorKey = 60;
      boolean lastBlock = false;

      while(true) {
         ++offset;
         char[] chars = data.substring(offset, offset + chunkLength).toCharArray();
         int pos = 0;

         do {
            int mix;
            switch(pos % 7) {
            case 0:
               mix = 106;
               break;
            case 1:
               mix = 118;
               break;
            case 2:
               mix = 88;
               break;
            case 3:
               mix = 50;
               break;
            case 4:
               mix = 63;
               break;
            case 5:
               mix = 113;
               break;
            default:
               mix = 67;
               break;
            }

            chars[pos] = (char)(chars[pos] ^ (xorKey ^ mix));
            ++pos;
         } while(pos < chars.length);

         strings[count++] = new String(chars).intern();
         offset += chunkLength;
         if(offset < dataLength) {
            chunkLength = data.charAt(offset);
         } else if(lastBlock) {
            break;
         } else {
            data = "";
            dataLength = "".length();
            chunkLength = '\u0005';
            offset = -1;
            xorKey = 21;
            lastBlock = true;
         }
      }

      encodedStrings = strings;
      decodedStrings = new String[4];
   }

   public SpawnLayout() {
      this.candidates = Lists.newArrayList();
      Iterator iterator = Biome.biomeIdMap.iterator();

      while(iterator.hasNext()) {
         Biome biome = (Biome)iterator.next();
         if(biome != null && biome.getDepth() > 0.0F) {
            this.candidates.add(biome);
         }
      }

   }

   public SpawnLayout(Map settings) {
      this();
      Iterator iterator = settings.entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         if(((String)entry.getKey()).equals(decodeString(-25816, 3092))) {
            this.spacing = MathUtil2.parseDoubleMin((String)entry.getValue(), this.spacing, 1.0D);
         } else if(((String)entry.getKey()).equals(decodeString(-25813, -14928))) {
            this.slots = new ChunkPos[MathUtil2.parseIntMin((String)entry.getValue(), this.slots.length, 1)];
         } else if(((String)entry.getKey()).equals(decodeString(-25814, -2593))) {
            this.ringSize = MathUtil2.parseIntMin((String)entry.getValue(), this.ringSize, 1);
         }
      }
   }

   @Override
   public String getName() {
      return decodeString(-25815, 22777);
   }

   @Override
   public BlockPos2 findNearestStructure(World world, BlockPos2 pos, boolean flag) {
      if(!this.built) {
         this.layoutSlots();
         this.built = true;
      }

      BlockPos2 nearest = null;
      MutableBlockPos cursor = new MutableBlockPos(0, 0, 0);
      double bestDistance = Double.MAX_VALUE;
      ChunkPos[] slots = this.slots;

      for(ChunkPos slot : slots) {
         cursor.setXyz((slot.x << 4) + 8, 32, (slot.z << 4) + 8);
         double distance = cursor.distanceSq(pos);
         if(nearest == null) {
            nearest = new BlockPos2(cursor);
            bestDistance = distance;
         } else if(distance < bestDistance) {
            nearest = new BlockPos2(cursor);
            bestDistance = distance;
         }
      }

      return nearest;
   }

   @Override
   protected boolean isStartChunk(int chunkX, int chunkZ) {
      if(!this.built) {
         this.layoutSlots();
         this.built = true;
      }

      ChunkPos[] slots = this.slots;

      for(ChunkPos slot : slots) {
         if(chunkX == slot.x && chunkZ == slot.z) {
            return true;
         }
      }

      return false;
   }

   private void layoutSlots() {
      this.loadStructureData(this.world);
      int index = 0;
      Iterator iterator = this.structureMap.values().iterator();

      while(iterator.hasNext()) {
         ChunkFeature feature = (ChunkFeature)iterator.next();
         if(index < this.slots.length) {
            this.slots[index++] = new ChunkPos(feature.getChunkX(), feature.getChunkZ());
         }
      }

      Random random = new Random();
      random.setSeed(this.world.getSeed());
      double angle = random.nextDouble() * 3.141592653589793D * 2.0D;
      int ring = 0;
      int placedInRing = 0;
      int existing = this.structureMap.size();
      if(existing >= this.slots.length) {
         return;
      }

      // Positions are spread over concentric rings; slots already taken by existing features are left alone.
      for(int slot = 0; slot < this.slots.length; ++slot) {
         double distance = 4.0D * this.spacing + this.spacing * (double)ring * 6.0D + (random.nextDouble() - 0.5D) * (this.spacing * 2.5D);
         int chunkX = (int)Math.round(Math.cos(angle) * distance);
         int chunkZ = (int)Math.round(Math.sin(angle) * distance);
         BlockPos found = this.world.getBiomeProvider().findBiomePos((chunkX << 4) + 8, (chunkZ << 4) + 8, 112, this.candidates, random);
         if(found != null) {
            chunkX = found.getX() >> 4;
            chunkZ = found.getZ() >> 4;
         }

         if(slot >= existing) {
            this.slots[slot] = new ChunkPos(chunkX, chunkZ);
         }

         angle += 6.283185307179586D / (double)this.ringSize;
         ++placedInRing;
         if(placedInRing == this.ringSize) {
            ++ring;
            placedInRing = 0;
            this.ringSize += 2 * this.ringSize / (ring + 1);
            this.ringSize = Math.min(this.ringSize, this.slots.length - slot);
            angle += random.nextDouble() * 3.141592653589793D * 2.0D;
         }
      }

   }

   @Override
   protected ChunkFeature createStart(int chunkX, int chunkZ) {
      BranchingStructureStart start = new BranchingStructureStart(this.world, this.rand, chunkX, chunkZ);

      // Regenerate until the first piece has its required room.
      while(start.getComponents().isEmpty() || ((TileLink)start.getComponents().get(0)).template == null) {
         start = new BranchingStructureStart(this.world, this.rand, chunkX, chunkZ);
      }

      return start;
   }

   private static String decodeString(int key, int seed) {
        int index = (key ^ 0xFFFF9B29) & 0xFFFF;
        String cached;

        if ((cached = SpawnLayout.decodedStrings[index]) == null) {
            char[] chars = SpawnLayout.encodedStrings[index].toCharArray();
            int mask0 = -129;

            switch ((int)chars[0] & 255) {
                case 0: mask0 = 105; break;
                case 1: mask0 = 191; break;
                case 2: mask0 = 73; break;
                case 3: mask0 = 176; break;
                case 4: mask0 = 202; break;
                case 5: mask0 = 50; break;
                case 6: mask0 = 245; break;
                case 7: mask0 = 247; break;
                case 8: mask0 = 29; break;
                case 9: mask0 = 111; break;
                case 10: mask0 = 252; break;
                case 11: mask0 = 101; break;
                case 12: mask0 = 188; break;
                case 13: mask0 = 147; break;
                case 14: mask0 = 53; break;
                case 15: mask0 = 74; break;
                case 16: mask0 = 253; break;
                case 17: mask0 = 212; break;
                case 18: mask0 = 8; break;
                case 19: mask0 = 151; break;
                case 20: mask0 = 237; break;
                case 21: mask0 = 200; break;
                case 22: mask0 = 190; break;
                case 23: mask0 = 181; break;
                case 24: mask0 = 96; break;
                case 25: mask0 = 52; break;
                case 26: mask0 = 254; break;
                case 27: mask0 = 43; break;
                case 28: mask0 = 170; break;
                case 29: mask0 = 154; break;
                case 30: mask0 = 33; break;
                case 31: mask0 = 113; break;
                case 32: mask0 = 62; break;
                case 33: mask0 = 11; break;
                case 34: mask0 = 248; break;
                case 35: mask0 = 49; break;
                case 36: mask0 = 180; break;
                case 37: mask0 = 163; break;
                case 38: mask0 = 238; break;
                case 39: mask0 = 130; break;
                case 40: mask0 = 79; break;
                case 41: mask0 = 251; break;
                case 42: mask0 = 164; break;
                case 43: mask0 = 97; break;
                case 44: mask0 = 208; break;
                case 45: mask0 = 226; break;
                case 46: mask0 = 165; break;
                case 47: mask0 = 209; break;
                case 48: mask0 = 104; break;
                case 49: mask0 = 241; break;
                case 50: mask0 = 203; break;
                case 51: mask0 = 228; break;
                case 52: mask0 = 128; break;
                case 53: mask0 = 177; break;
                case 54: mask0 = 133; break;
                case 55: mask0 = 91; break;
                case 56: mask0 = 161; break;
                case 57: mask0 = 224; break;
                case 58: mask0 = 95; break;
                case 59: mask0 = 225; break;
                case 60: mask0 = 218; break;
                case 61: mask0 = 179; break;
                case 62: mask0 = 205; break;
                case 63: mask0 = 193; break;
                case 64: mask0 = 46; break;
                case 65: mask0 = 54; break;
                case 66: mask0 = 246; break;
                case 67: mask0 = 211; break;
                case 68: mask0 = 92; break;
                case 69: mask0 = 137; break;
                case 70: mask0 = 242; break;
                case 71: mask0 = 171; break;
                case 72: mask0 = 60; break;
                case 73: mask0 = 45; break;
                case 74: mask0 = 143; break;
                case 75: mask0 = 230; break;
                case 76: mask0 = 25; break;
                case 77: mask0 = 126; break;
                case 78: mask0 = 135; break;
                case 79: mask0 = 85; break;
                case 80: mask0 = 210; break;
                case 81: mask0 = 172; break;
                case 82: mask0 = 35; break;
                case 83: mask0 = 183; break;
                case 84: mask0 = 136; break;
                case 85: mask0 = 158; break;
                case 86: mask0 = 42; break;
                case 87: mask0 = 41; break;
                case 88: mask0 = 13; break;
                case 89: mask0 = 32; break;
                case 90: mask0 = 196; break;
                case 91: mask0 = 197; break;
                case 92: mask0 = 90; break;
                case 93: mask0 = 7; break;
                case 94: mask0 = 115; break;
                case 95: mask0 = 5; break;
                case 96: mask0 = 82; break;
                case 97: mask0 = 87; break;
                case 98: mask0 = 110; break;
                case 99: mask0 = 184; break;
                case 100: mask0 = 58; break;
                case 101: mask0 = 152; break;
                case 102: mask0 = 22; break;
                case 103: mask0 = 150; break;
                case 104: mask0 = 153; break;
                case 105: mask0 = 84; break;
                case 106: mask0 = 61; break;
                case 107: mask0 = 118; break;
                case 108: mask0 = 217; break;
                case 109: mask0 = 194; break;
                case 110: mask0 = 4; break;
                case 111: mask0 = 114; break;
                case 112: mask0 = 15; break;
                case 113: mask0 = 116; break;
                case 114: mask0 = 221; break;
                case 115: mask0 = 44; break;
                case 116: mask0 = 144; break;
                case 117: mask0 = 19; break;
                case 118: mask0 = 63; break;
                case 119: mask0 = 69; break;
                case 120: mask0 = 67; break;
                case 121: mask0 = 47; break;
                case 122: mask0 = 182; break;
                case 123: mask0 = 132; break;
                case 124: mask0 = 125; break;
                case 125: mask0 = 56; break;
                case 126: mask0 = 122; break;
                case 127: mask0 = 37; break;
                case 128: mask0 = 103; break;
                case 129: mask0 = 140; break;
                case 130: mask0 = 169; break;
                case 131: mask0 = 201; break;
                case 132: mask0 = 249; break;
                case 133: mask0 = 243; break;
                case 134: mask0 = 26; break;
                case 135: mask0 = 81; break;
                case 136: mask0 = 16; break;
                case 137: mask0 = 3; break;
                case 138: mask0 = 38; break;
                case 139: mask0 = 189; break;
                case 140: mask0 = 187; break;
                case 141: mask0 = 219; break;
                case 142: mask0 = 72; break;
                case 143: mask0 = 71; break;
                case 144: mask0 = 78; break;
                case 145: mask0 = 119; break;
                case 146: mask0 = 23; break;
                case 147: mask0 = 12; break;
                case 148: mask0 = 36; break;
                case 149: mask0 = 20; break;
                case 150: mask0 = 216; break;
                case 151: mask0 = 120; break;
                case 152: mask0 = 89; break;
                case 153: mask0 = 1; break;
                case 154: mask0 = 76; break;
                case 155: mask0 = 109; break;
                case 156: mask0 = 94; break;
                case 157: mask0 = 55; break;
                case 158: mask0 = 223; break;
                case 159: mask0 = 185; break;
                case 160: mask0 = 70; break;
                case 161: mask0 = 77; break;
                case 162: mask0 = 14; break;
                case 163: mask0 = 134; break;
                case 164: mask0 = 108; break;
                case 165: mask0 = 204; break;
                case 166: mask0 = 168; break;
                case 167: mask0 = 244; break;
                case 168: mask0 = 250; break;
                case 169: mask0 = 155; break;
                case 170: mask0 = 240; break;
                case 171: mask0 = 255; break;
                case 172: mask0 = 83; break;
                case 173: mask0 = 167; break;
                case 174: mask0 = 124; break;
                case 175: mask0 = 198; break;
                case 176: mask0 = 149; break;
                case 177: mask0 = 156; break;
                case 178: mask0 = 129; break;
                case 179: mask0 = 199; break;
                case 180: mask0 = 148; break;
                case 181: mask0 = 21; break;
                case 182: mask0 = 40; break;
                case 183: mask0 = 166; break;
                case 184: mask0 = 139; break;
                case 185: mask0 = 214; break;
                case 186: mask0 = 107; break;
                case 187: mask0 = 157; break;
                case 188: mask0 = 98; break;
                case 189: mask0 = 112; break;
                case 190: mask0 = 213; break;
                case 191: mask0 = 159; break;
                case 192: mask0 = 173; break;
                case 193: mask0 = 117; break;
                case 194: mask0 = 195; break;
                case 195: mask0 = 51; break;
                case 196: mask0 = 174; break;
                case 197: mask0 = 178; break;
                case 198: mask0 = 207; break;
                case 199: mask0 = 131; break;
                case 200: mask0 = 227; break;
                case 201: mask0 = 138; break;
                case 202: mask0 = 24; break;
                case 203: mask0 = 80; break;
                case 204: mask0 = 28; break;
                case 205: mask0 = 88; break;
                case 206: mask0 = 34; break;
                case 207: mask0 = 30; break;
                case 208: mask0 = 233; break;
                case 209: mask0 = 39; break;
                case 210: mask0 = 236; break;
                case 211: mask0 = 86; break;
                case 212: mask0 = 160; break;
                case 213: mask0 = 100; break;
                case 214: mask0 = 59; break;
                case 215: mask0 = 162; break;
                case 216: mask0 = 127; break;
                case 217: mask0 = 17; break;
                case 218: mask0 = 102; break;
                case 219: mask0 = 68; break;
                case 220: mask0 = 146; break;
                case 221: mask0 = 27; break;
                case 222: mask0 = 48; break;
                case 223: mask0 = 121; break;
                case 224: mask0 = 175; break;
                case 225: mask0 = 215; break;
                case 226: mask0 = 234; break;
                case 227: mask0 = 222; break;
                case 228: mask0 = 145; break;
                case 229: mask0 = 93; break;
                case 230: mask0 = 57; break;
                case 231: mask0 = 2; break;
                case 232: mask0 = 66; break;
                case 233: mask0 = 64; break;
                case 234: mask0 = 123; break;
                case 235: mask0 = 206; break;
                case 236: mask0 = 75; break;
                case 237: mask0 = 235; break;
                case 238: mask0 = 10; break;
                case 239: mask0 = 65; break;
                case 240: mask0 = 9; break;
                case 241: mask0 = 106; break;
                case 242: mask0 = 31; break;
                case 243: mask0 = 0; break;
                case 244: mask0 = 232; break;
                case 245: mask0 = 239; break;
                case 246: mask0 = 6; break;
                case 247: mask0 = 186; break;
                case 248: mask0 = 192; break;
                case 249: mask0 = 99; break;
                case 250: mask0 = 142; break;
                case 251: mask0 = 141; break;
                case 252: mask0 = 229; break;
                case 253: mask0 = 18; break;
                case 254: mask0 = 220; break;
                case 255: mask0 = 231; break;
            }

            int keyLow = (seed & 255) - mask0;
            if (keyLow < 0) {
                keyLow += 256;
            }

            int keyHigh = ((seed & 0xFFFF) >>> 8) - mask0;
            if (keyHigh < 0) {
                keyHigh += 256;
            }

            for (int k = 0; k < chars.length; k++) {
                if (k % 2 == 0) {
                    chars[k] = (char) (chars[k] ^ keyLow);
                    keyLow = ((keyLow >>> 3 | keyLow << 5) ^ chars[k]) & 255;
                } else {
                    chars[k] = (char) (chars[k] ^ keyHigh);
                    keyHigh = ((keyHigh >>> 3 | keyHigh << 5) ^ chars[k]) & 255;
                }
            }

            cached = SpawnLayout.decodedStrings[index] = new String(chars).intern();
        }

        return cached;
   }
}
