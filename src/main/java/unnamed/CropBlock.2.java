package unnamed;

import java.util.Random;

public class CropBlock extends BushBlock implements Mutator
{
    public static final NamedEnumLookup VARIANT;
    public static final IntegerProperty LEVEL;

    protected static final BoundingBox SHAPE5;

    private static final String[] encodedStrings;

    private static final String[] decodedStrings;

    static  {
      String[] strings = new String[3];
      int count = 0;
      String packed = "";
      int packedLength = packed.length();
      char chunkLength = '\u0005';
      int offset = -1;

      // each chunk is prefixed by its length and xor-masked per position
      while(true) {
         offset++;
         char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
         int index = 0;

         do {
            int key;
            switch(index % 7) {
            case 0:
               key = 99;
               break;
            case 1:
               key = 120;
               break;
            case 2:
               key = 23;
               break;
            case 3:
               key = 2;
               break;
            case 4:
               key = 53;
               break;
            case 5:
               key = 99;
               break;
            default:
               key = 15;
               break;
            }

            chars[index] = (char)(chars[index] ^ (58 ^ key));
            index++;
         } while(index < chars.length);

         strings[count++] = new String(chars).intern();
         if((offset += chunkLength) < packedLength) {
            chunkLength = packed.charAt(offset);
            continue;
         }

         break;
      }

      encodedStrings = strings;
      decodedStrings = new String[3];
      VARIANT = NamedEnumLookup.createAll(decodeString(-7866, -23160), Cell.class);
      LEVEL = IntegerProperty.create(decodeString(-7865, -19503), 0, 1);
      SHAPE5 = new BoundingBox(0.09999999403953552D, 0.0D, 0.09999999403953552D, 0.8999999761581421D, 0.800000011920929D, 0.8999999761581421D);
   }

   protected CropBlock() {
      this.setDefaultState(this.stateContainer.getBaseState().setValue(VARIANT, Cell.DEFAULT).setValue(LEVEL, Integer.valueOf(0)));
      this.setSoundType(SoundType.PLANT);
   }

   @Override
   public BoundingBox getShape(BlockState state, BlockAccess access, BlockPos2 pos) {
      return SHAPE5;
   }

   @Override
   public String getName() {
      return Translations.translate(this.getDescriptionId() + "." + Cell.DEFAULT.getName() + decodeString(-7867, 28145));
   }

   @Override
   public void randomTick(World world, BlockPos2 pos, BlockState state, Random random) {
      boolean flag = Flags.isEnabled();
      int result = world.isClientSide ? 1 : 0;
      if(flag) {
         if(result != 0) {
            return;
         }

         super.randomTick(world, pos, state, random);
         result = world.getRawBrightness(pos.up());
         if(result < 9) {
            return;
         }

         result = random.nextInt(7);
      }

      if(result == 0) {
         this.tickGrowth(world, pos, state, random);
      }

   }

   public void tickGrowth(World world, BlockPos2 pos, BlockState state, Random random) {
      boolean flag = Flags.isEnabled();
      int stage = (Integer)state.getValue(LEVEL);
      if(flag && stage == 0) {
         world.setBlock(pos, state.next(LEVEL), 4);
         return;
      }

      this.growTree(world, pos, state, random);
   }

   public void growTree(World world, BlockPos2 pos, BlockState state, Random random) {
      boolean flag = Flags.isAltEnabled();
      TreeFeature generator;
      if(random.nextInt(10) == 0) {
         generator = new TreeGenerator(true);
      } else {
         generator = new TreeGenerator3(true);
      }

      int x = 0;
      int z = 0;
      boolean large = false;
      int index = EnumOrdinalMapB.ordinalIndex[((Cell)state.getValue(VARIANT)).ordinal()];
      if(flag) {
         // builds the generators in turn without placing anything
         generator = new FallbackTreeGenerator(true);
         generator = new PlainTreeGenerator(true, false);
         BlockState log = Blocks.LOG.getDefaultState().setValue(PipeConnectorBlock.facingProperty, Cell.TALL);
         BlockState leaves = Blocks.LEAVES.getDefaultState().setValue(BlockPropertyEnum.variantProperty, Cell.TALL).setValue(AbstractSpreadBlock.propertyEnabled, Boolean.valueOf(false));
         generator = new TreeGenerator3(true, 4 + random.nextInt(7), log, leaves, false);
         generator = new ForkedTreeGenerator(true);
         return;
      }

      switch(index) {
      case 1:
         // look for a 2x2 square of this variant around the position
         search:
         for(x = 0; x >= -1; --x) {
            for(z = 0; z >= -1; --z) {
               if(this.canGrowAt(world, pos, x, z, Cell.MEGA)) {
                  generator = new BushGrowth(false, random.nextBoolean());
                  large = true;
                  break search;
               }
            }
         }

         if(!large) {
            x = 0;
            z = 0;
            generator = new FallbackTreeGenerator(true);
         }
         break;
      case 2:
         generator = new PlainTreeGenerator(true, false);
         break;
      case 3: {
         BlockState log = Blocks.LOG.getDefaultState().setValue(PipeConnectorBlock.facingProperty, Cell.TALL);
         BlockState leaves = Blocks.LEAVES.getDefaultState().setValue(BlockPropertyEnum.variantProperty, Cell.TALL).setValue(AbstractSpreadBlock.propertyEnabled, Boolean.valueOf(false));
         search:
         for(x = 0; x >= -1; --x) {
            for(z = 0; z >= -1; --z) {
               if(this.canGrowAt(world, pos, x, z, Cell.TALL)) {
                  generator = new MegaTreeGenerator(true, 10, 20, log, leaves);
                  large = true;
                  break search;
               }
            }
         }

         if(!large) {
            x = 0;
            z = 0;
            generator = new TreeGenerator3(true, 4 + random.nextInt(7), log, leaves, false);
         }
         break;
      }
      case 4:
         generator = new ForkedTreeGenerator(true);
         break;
      case 5:
         // this variant only grows from a 2x2 square
         search:
         for(x = 0; x >= -1; --x) {
            for(z = 0; z >= -1; --z) {
               if(this.canGrowAt(world, pos, x, z, Cell.QUAD)) {
                  generator = new PumpkinGrowth(true);
                  large = true;
                  break search;
               }
            }
         }

         if(!large) {
            return;
         }
         break;
      default:
         break;
      }

      BlockState air = Blocks.AIR.getDefaultState();
      if(large) {
         world.setBlock(pos.offset(x, 0, z), air, 4);
         world.setBlock(pos.offset(x + 1, 0, z), air, 4);
         world.setBlock(pos.offset(x, 0, z + 1), air, 4);
         world.setBlock(pos.offset(x + 1, 0, z + 1), air, 4);
      } else {
         world.setBlock(pos, air, 4);
      }

      if(generator.generate(world, random, pos.offset(x, 0, z))) {
         return;
      }

      // generation failed, put the saplings back
      if(large) {
         world.setBlock(pos.offset(x, 0, z), state, 4);
         world.setBlock(pos.offset(x + 1, 0, z), state, 4);
         world.setBlock(pos.offset(x, 0, z + 1), state, 4);
         world.setBlock(pos.offset(x + 1, 0, z + 1), state, 4);
      } else {
         world.setBlock(pos, state, 4);
      }
   }

   private boolean canGrowAt(World world, BlockPos2 pos, int x, int z, Cell variant) {
      boolean flag = Flags.isEnabled();
      boolean matches = this.isVariantAt(world, pos.offset(x, 0, z), variant);
      if(!flag) {
         return matches;
      }

      return matches && this.isVariantAt(world, pos.offset(x + 1, 0, z), variant) && this.isVariantAt(world, pos.offset(x, 0, z + 1), variant) && this.isVariantAt(world, pos.offset(x + 1, 0, z + 1), variant);
   }

   public boolean isVariantAt(World world, BlockPos2 pos, Cell variant) {
      boolean flag = Flags.isEnabled();
      BlockState blockState = world.getBlockState(pos);
      if(flag && blockState.getBlock() != this) {
         return false;
      }

      if(blockState.getValue(VARIANT) == variant) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public int getVariantIndex(BlockState state) {
      return ((Cell)state.getValue(VARIANT)).getMeta();
   }

   @Override
   public void addVariantItems(CreativeTabs tab, FilledList items) {
      Cell[] variants = Cell.values();
      boolean flag = Flags.isEnabled();

      for(int i = 0; i < variants.length; i++) {
         Cell variant = variants[i];
         items.add(new ItemStack(this, 1, variant.getMeta()));
         if(!flag) {
            break;
         }
      }

   }

   @Override
   public boolean applyWithFlag(World world, BlockPos2 pos, BlockState state, boolean clientSide) {
      return true;
   }

   @Override
   public boolean applyRandom(World world, Random random, BlockPos2 pos, BlockState state) {
      boolean flag = Flags.isEnabled();
      double roll = world.random.nextFloat();
      int comparison = roll < 0.45D ? -1 : (roll == 0.45D ? 0 : 1);
      if(!flag) {
         return (comparison & 1) != 0;
      }

      return comparison < 0;
   }

   @Override
   public void apply(World world, Random random, BlockPos2 pos, BlockState state) {
      this.tickGrowth(world, pos, state, random);
   }

   @Override
   public BlockState getStateFromMeta(int meta) {
      return this.getDefaultState().setValue(VARIANT, Cell.fromMeta(meta & 7)).setValue(LEVEL, Integer.valueOf((meta & 8) >> 3));
   }

   @Override
   public int getMetaFromState(BlockState state) {
      int meta = 0;
      meta |= ((Cell)state.getValue(VARIANT)).getMeta();
      meta |= ((Integer)state.getValue(LEVEL)).intValue() << 3;
      return meta;
   }

   @Override
   protected BlockStateContainer createBlockStateDefinition() {
      return new BlockStateContainer(this, new NameLookup[]{VARIANT, LEVEL});
   }

   private static String decodeString(int key1, int key2) {
      int cacheSlot = (key1 ^ 0xffffe147) & '\uffff';
      String cached = decodedStrings[cacheSlot];
      if(cached == null) {
         char[] data = encodedStrings[cacheSlot].toCharArray();
         int s1;
         switch(data[0] & 0xff) {
         case 0:
            s1 = 236;
            break;
         case 1:
            s1 = 9;
            break;
         case 2:
            s1 = 249;
            break;
         case 3:
            s1 = 183;
            break;
         case 4:
            s1 = 80;
            break;
         case 5:
            s1 = 35;
            break;
         case 6:
            s1 = 180;
            break;
         case 7:
            s1 = 240;
            break;
         case 8:
            s1 = 90;
            break;
         case 9:
            s1 = 202;
            break;
         case 10:
            s1 = 131;
            break;
         case 11:
            s1 = 155;
            break;
         case 12:
            s1 = 151;
            break;
         case 13:
            s1 = 209;
            break;
         case 14:
            s1 = 207;
            break;
         case 15:
            s1 = 160;
            break;
         case 16:
            s1 = 147;
            break;
         case 17:
            s1 = 254;
            break;
         case 18:
            s1 = 141;
            break;
         case 19:
            s1 = 113;
            break;
         case 20:
            s1 = 230;
            break;
         case 21:
            s1 = 125;
            break;
         case 22:
            s1 = 171;
            break;
         case 23:
            s1 = 62;
            break;
         case 24:
            s1 = 200;
            break;
         case 25:
            s1 = 5;
            break;
         case 26:
            s1 = 126;
            break;
         case 27:
            s1 = 110;
            break;
         case 28:
            s1 = 128;
            break;
         case 29:
            s1 = 189;
            break;
         case 30:
            s1 = 60;
            break;
         case 31:
            s1 = 6;
            break;
         case 32:
            s1 = 220;
            break;
         case 33:
            s1 = 153;
            break;
         case 34:
            s1 = 184;
            break;
         case 35:
            s1 = 50;
            break;
         case 36:
            s1 = 98;
            break;
         case 37:
            s1 = 237;
            break;
         case 38:
            s1 = 194;
            break;
         case 39:
            s1 = 124;
            break;
         case 40:
            s1 = 1;
            break;
         case 41:
            s1 = 65;
            break;
         case 42:
            s1 = 46;
            break;
         case 43:
            s1 = 67;
            break;
         case 44:
            s1 = 187;
            break;
         case 45:
            s1 = 22;
            break;
         case 46:
            s1 = 234;
            break;
         case 47:
            s1 = 14;
            break;
         case 48:
            s1 = 243;
            break;
         case 49:
            s1 = 92;
            break;
         case 50:
            s1 = 74;
            break;
         case 51:
            s1 = 174;
            break;
         case 52:
            s1 = 173;
            break;
         case 53:
            s1 = 108;
            break;
         case 54:
            s1 = 47;
            break;
         case 55:
            s1 = 221;
            break;
         case 56:
            s1 = 104;
            break;
         case 57:
            s1 = 55;
            break;
         case 58:
            s1 = 181;
            break;
         case 59:
            s1 = 28;
            break;
         case 60:
            s1 = 123;
            break;
         case 61:
            s1 = 10;
            break;
         case 62:
            s1 = 85;
            break;
         case 63:
            s1 = 119;
            break;
         case 64:
            s1 = 101;
            break;
         case 65:
            s1 = 214;
            break;
         case 66:
            s1 = 178;
            break;
         case 67:
            s1 = 39;
            break;
         case 68:
            s1 = 11;
            break;
         case 69:
            s1 = 107;
            break;
         case 70:
            s1 = 145;
            break;
         case 71:
            s1 = 215;
            break;
         case 72:
            s1 = 139;
            break;
         case 73:
            s1 = 15;
            break;
         case 74:
            s1 = 37;
            break;
         case 75:
            s1 = 71;
            break;
         case 76:
            s1 = 58;
            break;
         case 77:
            s1 = 204;
            break;
         case 78:
            s1 = 196;
            break;
         case 79:
            s1 = 68;
            break;
         case 80:
            s1 = 137;
            break;
         case 81:
            s1 = 211;
            break;
         case 82:
            s1 = 206;
            break;
         case 83:
            s1 = 34;
            break;
         case 84:
            s1 = 19;
            break;
         case 85:
            s1 = 64;
            break;
         case 86:
            s1 = 84;
            break;
         case 87:
            s1 = 72;
            break;
         case 88:
            s1 = 38;
            break;
         case 89:
            s1 = 109;
            break;
         case 90:
            s1 = 27;
            break;
         case 91:
            s1 = 53;
            break;
         case 92:
            s1 = 54;
            break;
         case 93:
            s1 = 73;
            break;
         case 94:
            s1 = 129;
            break;
         case 95:
            s1 = 59;
            break;
         case 96:
            s1 = 146;
            break;
         case 97:
            s1 = 69;
            break;
         case 98:
            s1 = 133;
            break;
         case 99:
            s1 = 212;
            break;
         case 100:
            s1 = 136;
            break;
         case 101:
            s1 = 190;
            break;
         case 102:
            s1 = 182;
            break;
         case 103:
            s1 = 112;
            break;
         case 104:
            s1 = 219;
            break;
         case 105:
            s1 = 185;
            break;
         case 106:
            s1 = 66;
            break;
         case 107:
            s1 = 20;
            break;
         case 108:
            s1 = 210;
            break;
         case 109:
            s1 = 127;
            break;
         case 110:
            s1 = 122;
            break;
         case 111:
            s1 = 238;
            break;
         case 112:
            s1 = 233;
            break;
         case 113:
            s1 = 130;
            break;
         case 114:
            s1 = 52;
            break;
         case 115:
            s1 = 51;
            break;
         case 116:
            s1 = 105;
            break;
         case 117:
            s1 = 245;
            break;
         case 118:
            s1 = 96;
            break;
         case 119:
            s1 = 43;
            break;
         case 120:
            s1 = 231;
            break;
         case 121:
            s1 = 76;
            break;
         case 122:
            s1 = 150;
            break;
         case 123:
            s1 = 164;
            break;
         case 124:
            s1 = 23;
            break;
         case 125:
            s1 = 166;
            break;
         case 126:
            s1 = 100;
            break;
         case 127:
            s1 = 114;
            break;
         case 128:
            s1 = 161;
            break;
         case 129:
            s1 = 30;
            break;
         case 130:
            s1 = 120;
            break;
         case 131:
            s1 = 148;
            break;
         case 132:
            s1 = 205;
            break;
         case 133:
            s1 = 31;
            break;
         case 134:
            s1 = 45;
            break;
         case 135:
            s1 = 25;
            break;
         case 136:
            s1 = 227;
            break;
         case 137:
            s1 = 79;
            break;
         case 138:
            s1 = 17;
            break;
         case 139:
            s1 = 138;
            break;
         case 140:
            s1 = 40;
            break;
         case 141:
            s1 = 61;
            break;
         case 142:
            s1 = 235;
            break;
         case 143:
            s1 = 106;
            break;
         case 144:
            s1 = 118;
            break;
         case 145:
            s1 = 18;
            break;
         case 146:
            s1 = 208;
            break;
         case 147:
            s1 = 252;
            break;
         case 148:
            s1 = 241;
            break;
         case 149:
            s1 = 3;
            break;
         case 150:
            s1 = 253;
            break;
         case 151:
            s1 = 142;
            break;
         case 152:
            s1 = 156;
            break;
         case 153:
            s1 = 8;
            break;
         case 154:
            s1 = 162;
            break;
         case 155:
            s1 = 56;
            break;
         case 156:
            s1 = 48;
            break;
         case 157:
            s1 = 26;
            break;
         case 158:
            s1 = 121;
            break;
         case 159:
            s1 = 49;
            break;
         case 160:
            s1 = 195;
            break;
         case 161:
            s1 = 87;
            break;
         case 162:
            s1 = 93;
            break;
         case 163:
            s1 = 117;
            break;
         case 164:
            s1 = 29;
            break;
         case 165:
            s1 = 239;
            break;
         case 166:
            s1 = 191;
            break;
         case 167:
            s1 = 172;
            break;
         case 168:
            s1 = 36;
            break;
         case 169:
            s1 = 0;
            break;
         case 170:
            s1 = 99;
            break;
         case 171:
            s1 = 158;
            break;
         case 172:
            s1 = 82;
            break;
         case 173:
            s1 = 152;
            break;
         case 174:
            s1 = 244;
            break;
         case 175:
            s1 = 83;
            break;
         case 176:
            s1 = 134;
            break;
         case 177:
            s1 = 246;
            break;
         case 178:
            s1 = 102;
            break;
         case 179:
            s1 = 169;
            break;
         case 180:
            s1 = 42;
            break;
         case 181:
            s1 = 186;
            break;
         case 182:
            s1 = 229;
            break;
         case 183:
            s1 = 149;
            break;
         case 184:
            s1 = 103;
            break;
         case 185:
            s1 = 91;
            break;
         case 186:
            s1 = 197;
            break;
         case 187:
            s1 = 224;
            break;
         case 188:
            s1 = 222;
            break;
         case 189:
            s1 = 192;
            break;
         case 190:
            s1 = 33;
            break;
         case 191:
            s1 = 175;
            break;
         case 192:
            s1 = 143;
            break;
         case 193:
            s1 = 75;
            break;
         case 194:
            s1 = 88;
            break;
         case 195:
            s1 = 97;
            break;
         case 196:
            s1 = 4;
            break;
         case 197:
            s1 = 168;
            break;
         case 198:
            s1 = 218;
            break;
         case 199:
            s1 = 251;
            break;
         case 200:
            s1 = 24;
            break;
         case 201:
            s1 = 7;
            break;
         case 202:
            s1 = 13;
            break;
         case 203:
            s1 = 223;
            break;
         case 204:
            s1 = 86;
            break;
         case 205:
            s1 = 225;
            break;
         case 206:
            s1 = 144;
            break;
         case 207:
            s1 = 217;
            break;
         case 208:
            s1 = 140;
            break;
         case 209:
            s1 = 177;
            break;
         case 210:
            s1 = 32;
            break;
         case 211:
            s1 = 216;
            break;
         case 212:
            s1 = 250;
            break;
         case 213:
            s1 = 170;
            break;
         case 214:
            s1 = 16;
            break;
         case 215:
            s1 = 188;
            break;
         case 216:
            s1 = 135;
            break;
         case 217:
            s1 = 132;
            break;
         case 218:
            s1 = 176;
            break;
         case 219:
            s1 = 89;
            break;
         case 220:
            s1 = 213;
            break;
         case 221:
            s1 = 167;
            break;
         case 222:
            s1 = 228;
            break;
         case 223:
            s1 = 179;
            break;
         case 224:
            s1 = 115;
            break;
         case 225:
            s1 = 95;
            break;
         case 226:
            s1 = 242;
            break;
         case 227:
            s1 = 163;
            break;
         case 228:
            s1 = 77;
            break;
         case 229:
            s1 = 232;
            break;
         case 230:
            s1 = 193;
            break;
         case 231:
            s1 = 199;
            break;
         case 232:
            s1 = 159;
            break;
         case 233:
            s1 = 21;
            break;
         case 234:
            s1 = 226;
            break;
         case 235:
            s1 = 57;
            break;
         case 236:
            s1 = 41;
            break;
         case 237:
            s1 = 203;
            break;
         case 238:
            s1 = 63;
            break;
         case 239:
            s1 = 154;
            break;
         case 240:
            s1 = 165;
            break;
         case 241:
            s1 = 111;
            break;
         case 242:
            s1 = 94;
            break;
         case 243:
            s1 = 116;
            break;
         case 244:
            s1 = 2;
            break;
         case 245:
            s1 = 255;
            break;
         case 246:
            s1 = 81;
            break;
         case 247:
            s1 = 78;
            break;
         case 248:
            s1 = 12;
            break;
         case 249:
            s1 = 157;
            break;
         case 250:
            s1 = 248;
            break;
         case 251:
            s1 = 198;
            break;
         case 252:
            s1 = 44;
            break;
         case 253:
            s1 = 70;
            break;
         case 254:
            s1 = 247;
            break;
         default:
            s1 = 201;
         }

         int s2 = s1;
         char v1 = (char)((key2 & '\uffff') >>> 8);
         int acc1 = (key2 & 255) - s2;
         if(acc1 < 0) {
            acc1 += 256;
         }

         int acc2 = v1 - s2;
         if(acc2 < 0) {
            acc2 += 256;
         }

         for(int b = 0; b < data.length; ++b) {
            int even = b % 2;
            if(even == 0) {
               data[b] = (char)(data[b] ^ acc1);
               acc1 = ((acc1 >>> 3 | acc1 << 5) ^ data[b]) & 255;
            } else {
               data[b] = (char)(data[b] ^ acc2);
               acc2 = ((acc2 >>> 3 | acc2 << 5) ^ data[b]) & 255;
            }
         }

         cached = new String(data).intern();
         decodedStrings[cacheSlot] = cached;
      }

      return cached;
   }
}
