package unnamed;

import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ParticleEmitter extends ArrowEntity {
   private static final IndexedTarget COLOR;
   private Envelope potion = EmptyHolder.EMPTY;
   private final Set particles = Sets.newHashSet();
   private boolean fixedColor;
   private static final String[] encryptedStrings;
   private static final String[] stringCache2;

   static {
      String[] decoded = new String[5];
      int count = 0;
      String blob = "";
      int blobLength = "".length();
      char segmentLength = '\u0005';
      int position = -1;
      int key = 26;
      boolean lastBlob = false;

      // Each blob is a run of masked segments; every segment after the first is prefixed by its length
      while(true) {
         position++;
         char[] cs = blob.substring(position, position + segmentLength).toCharArray();
         int j = 0;
         do {
            int mask;
            switch(j % 7) {
            case 0:
               mask = 59;
               break;
            case 1:
               mask = 16;
               break;
            case 2:
               mask = 30;
               break;
            case 3:
               mask = 117;
               break;
            case 4:
               mask = 111;
               break;
            case 5:
               mask = 100;
               break;
            default:
               mask = 84;
               break;
            }
            cs[j] = (char)(cs[j] ^ (key ^ mask));
            j++;
         } while(j < cs.length);

         decoded[count++] = new String(cs).intern();
         if((position += segmentLength) < blobLength) {
            segmentLength = blob.charAt(position);
            continue;
         }

         if(lastBlob) {
            break;
         }

         blob = "";
         blobLength = "".length();
         segmentLength = '\u0006';
         position = -1;
         key = 127;
         lastBlob = true;
      }

      encryptedStrings = decoded;
      stringCache2 = new String[5];
      COLOR = EntityDataManager.createKey(ParticleEmitter.class, ItemRegistry.INTEGER);
   }

   public ParticleEmitter(World world) {
      super(world);
   }

   public ParticleEmitter(World world, double x, double y, double z) {
      super(world, x, y, z);
   }

   public ParticleEmitter(World world, Entity shooter) {
      super(world, shooter);
   }

   public void setPotionEffect(ItemStack stack) {
      if(stack.getItem() == Items.TIPPED_ARROW) {
         this.potion = EnchantmentTooltips.stackHolder(stack);
         Collection effects = EnchantmentTooltips.stackEntries(stack);
         if(!effects.isEmpty()) {
            for(ItemStack2 effect : (Collection<ItemStack2>)effects) {
               this.particles.add(new ItemStack2(effect));
            }
         }

         int color = getAgeFromTag(stack);
         if(color == -1) {
            this.refreshColor();
         } else {
            this.setFixedColor(color);
         }
      } else if(stack.getItem() == Items.ARROW) {
         this.potion = EmptyHolder.EMPTY;
         this.particles.clear();
         this.dataManager.set(COLOR, Integer.valueOf(-1));
      }
   }

   public static int getAgeFromTag(ItemStack stack) {
      NbtCompound tag = stack.getTag();
      if(tag != null && tag.contains(decode(-3189, -11472), 99)) {
         return tag.getInt(decode(-3189, -11472));
      }

      return -1;
   }

   private void refreshColor() {
      this.fixedColor = false;
      this.dataManager.set(COLOR, Integer.valueOf(EnchantmentTooltips.averageColor(EnchantmentTooltips.combine(this.potion, this.particles))));
   }

   public void addEffect(ItemStack2 effect) {
      this.particles.add(effect);
      this.getDataManager().set(COLOR, Integer.valueOf(EnchantmentTooltips.averageColor(EnchantmentTooltips.combine(this.potion, this.particles))));
   }

   @Override
   protected void defineSynchedData() {
      super.defineSynchedData();
      this.dataManager.register(COLOR, Integer.valueOf(-1));
   }

   @Override
   public void tickArrow() {
      super.tickArrow();
      if(this.world.isRemote) {
         if(this.inGround) {
            if(this.timeInGround % 5 == 0) {
               this.spawnParticles(1);
            }
         } else {
            this.spawnParticles(2);
         }
      } else if(this.inGround && this.timeInGround != 0 && !this.particles.isEmpty() && this.timeInGround >= 600) {
         this.world.broadcastEntityEvent(this, (byte)0);
         this.potion = EmptyHolder.EMPTY;
         this.particles.clear();
         this.dataManager.set(COLOR, Integer.valueOf(-1));
      }
   }

   private void spawnParticles(int count) {
      int color = this.getColor();
      if(color == -1 || count <= 0) {
         return;
      }

      double red = (double)(color >> 16 & 255) / 255.0D;
      double green = (double)(color >> 8 & 255) / 255.0D;
      double blue = (double)(color >> 0 & 255) / 255.0D;

      for(int j = 0; j < count; ++j) {
         this.world.spawnParticle(ParticleType.MOB_SPELL, this.posX + (this.random.nextDouble() - 0.5D) * this.width, this.posY + this.random.nextDouble() * this.height, this.posZ + (this.random.nextDouble() - 0.5D) * this.width, red, green, blue, new int[0]);
      }
   }

   public int getColor() {
      return ((Integer)this.dataManager.get(COLOR)).intValue();
   }

   private void setFixedColor(int color) {
      this.fixedColor = true;
      this.dataManager.set(COLOR, Integer.valueOf(color));
   }

   public static void register(Registry2 registry) {
      ArrowEntity.addDebugSection(registry, decode(-3186, -7246));
   }

   @Override
   public void writeEntityToNBT(NbtCompound tag) {
      super.writeEntityToNBT(tag);
      if(this.potion != EmptyHolder.EMPTY && this.potion != null) {
         tag.putString(decode(-3188, -9186), Envelope.REGISTRY.getKey(this.potion).toString());
      }

      if(this.fixedColor) {
         tag.putInt(decode(-3185, 13591), this.getColor());
      }

      if(!this.particles.isEmpty()) {
         ListTag list = new ListTag();
         for(ItemStack2 effect : (Set<ItemStack2>)this.particles) {
            list.add(effect.writeTo(new NbtCompound()));
         }

         tag.put(decode(-3187, -9631), list);
      }
   }

   @Override
   public void readEntityFromNBT(NbtCompound tag) {
      super.readEntityFromNBT(tag);
      if(tag.contains(decode(-3188, -9186), 8)) {
         this.potion = EnchantmentTooltips.tagHolder(tag);
      }

      Iterator iterator = EnchantmentTooltips.tagEntries(tag).iterator();
      while(iterator.hasNext()) {
         this.addEffect((ItemStack2)iterator.next());
      }

      if(tag.contains(decode(-3185, 13591), 99)) {
         this.setFixedColor(tag.getInt(decode(-3185, 13591)));
      } else {
         this.refreshColor();
      }
   }

   @Override
   protected void onLivingHit(Entity target) {
      super.onLivingHit(target);
      for(ItemStack2 effect : this.potion.getEffects()) {
         target.addEffect(new ItemStack2(effect.getType(), Math.max(effect.getLevel() / 8, 1), effect.getDepth(), effect.isEnabled(), effect.isVisible()));
      }

      if(this.particles.isEmpty()) {
         return;
      }

      for(ItemStack2 effect : (Set<ItemStack2>)this.particles) {
         target.addEffect(effect);
      }
   }

   @Override
   protected ItemStack getArrowItem() {
      if(this.particles.isEmpty() && this.potion == EmptyHolder.EMPTY) {
         return new ItemStack(Items.ARROW);
      }

      ItemStack stack = new ItemStack(Items.TIPPED_ARROW);
      EnchantmentTooltips.applyHolder(stack, this.potion);
      EnchantmentTooltips.applyEntries(stack, this.particles);
      if(this.fixedColor) {
         NbtCompound tag = stack.getTag();
         if(tag == null) {
            tag = new NbtCompound();
            stack.setTag(tag);
         }

         tag.putInt(decode(-3189, -11472), this.getColor());
      }

      return stack;
   }

   @Override
   public void handleStatus(byte id) {
      if(id != 0) {
         super.handleStatus(id);
         return;
      }

      int color = this.getColor();
      if(color != -1) {
         double red = (double)(color >> 16 & 255) / 255.0D;
         double green = (double)(color >> 8 & 255) / 255.0D;
         double blue = (double)(color >> 0 & 255) / 255.0D;

         for(int j = 0; j < 20; ++j) {
            this.world.spawnParticle(ParticleType.MOB_SPELL, this.posX + (this.random.nextDouble() - 0.5D) * this.width, this.posY + this.random.nextDouble() * this.height, this.posZ + (this.random.nextDouble() - 0.5D) * this.width, red, green, blue, new int[0]);
         }
      }
   }

   // Lazily unmasks one of the strings prepared in the static initializer
   private static String decode(int id, int seed) {
      int index = (id ^ 0xfffff38f) & 0xffff;
      if(stringCache2[index] == null) {
         char[] cs = encryptedStrings[index].toCharArray();
         int shift;
         switch(cs[0] & 0xff) {
         case 0: shift = 6; break;
         case 1: shift = 227; break;
         case 2: shift = 193; break;
         case 3: shift = 253; break;
         case 4: shift = 177; break;
         case 5: shift = 11; break;
         case 6: shift = 239; break;
         case 7: shift = 3; break;
         case 8: shift = 103; break;
         case 9: shift = 125; break;
         case 10: shift = 212; break;
         case 11: shift = 64; break;
         case 12: shift = 150; break;
         case 13: shift = 92; break;
         case 14: shift = 124; break;
         case 15: shift = 210; break;
         case 16: shift = 111; break;
         case 17: shift = 155; break;
         case 18: shift = 221; break;
         case 19: shift = 216; break;
         case 20: shift = 10; break;
         case 21: shift = 207; break;
         case 22: shift = 141; break;
         case 23: shift = 196; break;
         case 24: shift = 136; break;
         case 25: shift = 220; break;
         case 26: shift = 205; break;
         case 27: shift = 201; break;
         case 28: shift = 30; break;
         case 29: shift = 13; break;
         case 30: shift = 238; break;
         case 31: shift = 192; break;
         case 32: shift = 100; break;
         case 33: shift = 188; break;
         case 34: shift = 148; break;
         case 35: shift = 160; break;
         case 36: shift = 22; break;
         case 37: shift = 132; break;
         case 38: shift = 214; break;
         case 39: shift = 165; break;
         case 40: shift = 190; break;
         case 41: shift = 49; break;
         case 42: shift = 218; break;
         case 43: shift = 77; break;
         case 44: shift = 151; break;
         case 45: shift = 16; break;
         case 46: shift = 202; break;
         case 47: shift = 96; break;
         case 48: shift = 251; break;
         case 49: shift = 163; break;
         case 50: shift = 245; break;
         case 51: shift = 89; break;
         case 52: shift = 78; break;
         case 53: shift = 184; break;
         case 54: shift = 225; break;
         case 55: shift = 65; break;
         case 56: shift = 61; break;
         case 57: shift = 109; break;
         case 58: shift = 33; break;
         case 59: shift = 176; break;
         case 60: shift = 152; break;
         case 61: shift = 241; break;
         case 62: shift = 40; break;
         case 63: shift = 242; break;
         case 64: shift = 110; break;
         case 65: shift = 157; break;
         case 66: shift = 197; break;
         case 67: shift = 244; break;
         case 68: shift = 68; break;
         case 69: shift = 162; break;
         case 70: shift = 217; break;
         case 71: shift = 146; break;
         case 72: shift = 200; break;
         case 73: shift = 4; break;
         case 74: shift = 80; break;
         case 75: shift = 174; break;
         case 76: shift = 198; break;
         case 77: shift = 71; break;
         case 78: shift = 219; break;
         case 79: shift = 247; break;
         case 80: shift = 133; break;
         case 81: shift = 118; break;
         case 82: shift = 131; break;
         case 83: shift = 20; break;
         case 84: shift = 54; break;
         case 85: shift = 53; break;
         case 86: shift = 44; break;
         case 87: shift = 15; break;
         case 88: shift = 17; break;
         case 89: shift = 121; break;
         case 90: shift = 135; break;
         case 91: shift = 1; break;
         case 92: shift = 104; break;
         case 93: shift = 108; break;
         case 94: shift = 195; break;
         case 95: shift = 235; break;
         case 96: shift = 211; break;
         case 97: shift = 231; break;
         case 98: shift = 24; break;
         case 99: shift = 189; break;
         case 100: shift = 52; break;
         case 101: shift = 93; break;
         case 102: shift = 47; break;
         case 103: shift = 142; break;
         case 104: shift = 8; break;
         case 105: shift = 76; break;
         case 106: shift = 181; break;
         case 107: shift = 228; break;
         case 108: shift = 95; break;
         case 109: shift = 232; break;
         case 110: shift = 26; break;
         case 111: shift = 191; break;
         case 112: shift = 166; break;
         case 113: shift = 102; break;
         case 114: shift = 48; break;
         case 115: shift = 203; break;
         case 116: shift = 12; break;
         case 117: shift = 72; break;
         case 118: shift = 144; break;
         case 119: shift = 119; break;
         case 120: shift = 70; break;
         case 121: shift = 153; break;
         case 122: shift = 249; break;
         case 123: shift = 94; break;
         case 124: shift = 32; break;
         case 125: shift = 246; break;
         case 126: shift = 39; break;
         case 127: shift = 252; break;
         case 128: shift = 82; break;
         case 129: shift = 171; break;
         case 130: shift = 9; break;
         case 131: shift = 112; break;
         case 132: shift = 74; break;
         case 133: shift = 164; break;
         case 134: shift = 159; break;
         case 135: shift = 169; break;
         case 136: shift = 248; break;
         case 137: shift = 183; break;
         case 138: shift = 240; break;
         case 139: shift = 97; break;
         case 140: shift = 116; break;
         case 141: shift = 113; break;
         case 142: shift = 63; break;
         case 143: shift = 140; break;
         case 144: shift = 156; break;
         case 145: shift = 230; break;
         case 146: shift = 170; break;
         case 147: shift = 254; break;
         case 148: shift = 187; break;
         case 149: shift = 18; break;
         case 150: shift = 73; break;
         case 151: shift = 120; break;
         case 152: shift = 21; break;
         case 153: shift = 29; break;
         case 154: shift = 233; break;
         case 155: shift = 105; break;
         case 156: shift = 114; break;
         case 157: shift = 35; break;
         case 158: shift = 215; break;
         case 159: shift = 0; break;
         case 160: shift = 255; break;
         case 161: shift = 67; break;
         case 162: shift = 158; break;
         case 163: shift = 57; break;
         case 164: shift = 41; break;
         case 165: shift = 143; break;
         case 166: shift = 182; break;
         case 167: shift = 199; break;
         case 168: shift = 66; break;
         case 169: shift = 86; break;
         case 170: shift = 129; break;
         case 171: shift = 173; break;
         case 172: shift = 147; break;
         case 173: shift = 250; break;
         case 174: shift = 59; break;
         case 175: shift = 60; break;
         case 176: shift = 128; break;
         case 177: shift = 178; break;
         case 178: shift = 243; break;
         case 179: shift = 185; break;
         case 180: shift = 194; break;
         case 181: shift = 84; break;
         case 182: shift = 37; break;
         case 183: shift = 5; break;
         case 184: shift = 56; break;
         case 185: shift = 46; break;
         case 186: shift = 43; break;
         case 187: shift = 31; break;
         case 188: shift = 127; break;
         case 189: shift = 25; break;
         case 190: shift = 91; break;
         case 191: shift = 85; break;
         case 192: shift = 123; break;
         case 193: shift = 224; break;
         case 194: shift = 168; break;
         case 195: shift = 206; break;
         case 196: shift = 154; break;
         case 197: shift = 101; break;
         case 198: shift = 19; break;
         case 199: shift = 75; break;
         case 200: shift = 175; break;
         case 201: shift = 83; break;
         case 202: shift = 62; break;
         case 203: shift = 98; break;
         case 204: shift = 45; break;
         case 205: shift = 88; break;
         case 206: shift = 42; break;
         case 207: shift = 161; break;
         case 208: shift = 236; break;
         case 209: shift = 167; break;
         case 210: shift = 7; break;
         case 211: shift = 172; break;
         case 212: shift = 14; break;
         case 213: shift = 204; break;
         case 214: shift = 51; break;
         case 215: shift = 106; break;
         case 216: shift = 130; break;
         case 217: shift = 79; break;
         case 218: shift = 23; break;
         case 219: shift = 186; break;
         case 220: shift = 81; break;
         case 221: shift = 138; break;
         case 222: shift = 237; break;
         case 223: shift = 117; break;
         case 224: shift = 90; break;
         case 225: shift = 55; break;
         case 226: shift = 234; break;
         case 227: shift = 209; break;
         case 228: shift = 36; break;
         case 229: shift = 122; break;
         case 230: shift = 58; break;
         case 231: shift = 137; break;
         case 232: shift = 139; break;
         case 233: shift = 145; break;
         case 234: shift = 149; break;
         case 235: shift = 223; break;
         case 236: shift = 208; break;
         case 237: shift = 50; break;
         case 238: shift = 226; break;
         case 239: shift = 87; break;
         case 240: shift = 126; break;
         case 241: shift = 134; break;
         case 242: shift = 229; break;
         case 243: shift = 2; break;
         case 244: shift = 69; break;
         case 245: shift = 222; break;
         case 246: shift = 107; break;
         case 247: shift = 28; break;
         case 248: shift = 99; break;
         case 249: shift = 27; break;
         case 250: shift = 34; break;
         case 251: shift = 179; break;
         case 252: shift = 213; break;
         case 253: shift = 38; break;
         case 254: shift = 180; break;
         default: shift = 115; break;
         }

         int evenKey = (seed & 0xff) - shift;
         if(evenKey < 0) {
            evenKey += 256;
         }

         int oddKey = ((seed & 0xffff) >>> 8) - shift;
         if(oddKey < 0) {
            oddKey += 256;
         }

         for(int j = 0; j < cs.length; j++) {
            if(j % 2 == 0) {
               cs[j] = (char)(cs[j] ^ evenKey);
               evenKey = ((evenKey >>> 3 | evenKey << 5) ^ cs[j]) & 0xff;
            } else {
               cs[j] = (char)(cs[j] ^ oddKey);
               oddKey = ((oddKey >>> 3 | oddKey << 5) ^ cs[j]) & 0xff;
            }
         }

         stringCache2[index] = new String(cs).intern();
      }

      return stringCache2[index];
   }
}
