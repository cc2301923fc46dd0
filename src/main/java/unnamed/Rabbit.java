package unnamed;

import java.util.List;

public class Rabbit extends Entity2 {
   private static final DataKey ENTITY_KEY_DATA;
   private static final DataKey TARGET_ID_DATA;
   private int shotCooldown;
   private int segmentCount;
   private Entity3 leader;
   private static final String[] PACKED_STRINGS;
   private static final String[] STRING_CACHE;

   static {
      String[] decoded = new String[6];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      char chunkLength = '\r';
      int offset = -1;
      int key = 45;
      boolean lastPart = false;
      while (true) {
         offset++;
         String chunk = packed.substring(offset, offset + chunkLength);
         char[] chars = chunk.toCharArray();
         int index = 0;
         do {
            int mask;
            switch (index % 7) {
               case 0:
                  mask = 19;
                  break;
               case 1:
                  mask = 117;
                  break;
               case 2:
                  mask = 85;
                  break;
               case 3:
                  mask = 110;
                  break;
               case 4:
                  mask = 30;
                  break;
               case 5:
                  mask = 15;
                  break;
               default:
                  mask = 93;
                  break;
            }
            chars[index] = (char) (chars[index] ^ (key ^ mask));
            index++;
         } while (index < chars.length);
         decoded[count++] = new String(chars).intern();
         if ((offset += chunkLength) < packedLength) {
            chunkLength = packed.charAt(offset);
            continue;
         }
         if (lastPart) {
            break;
         }
         // switch over to the second packed block
         packed = "";
         packedLength = "".length();
         chunkLength = '\u0004';
         offset = -1;
         key = 20;
         lastPart = true;
      }
      PACKED_STRINGS = decoded;
      STRING_CACHE = new String[6];
      ENTITY_KEY_DATA = EntityDataManager.createKey(Rabbit.class, ItemRegistry.ITEM_STACK);
      TARGET_ID_DATA = EntityDataManager.createKey(Rabbit.class, ItemRegistry.INTEGER);
   }

   public Rabbit(World var1) {
      super(var1);
      this.setSize(0.25F, 0.25F);
   }

   @Override
   protected void entityInit() {
      this.dataManager.register(ENTITY_KEY_DATA, ItemStack.EMPTY);
      this.dataManager.register(TARGET_ID_DATA, 0);
   }

   @Override
   public boolean isInRangeToRenderDist(double var1) {
      boolean bypass = Flags.isBypassed();
      if (bypass) {
         return var1 != 4096.0D;
      }
      return var1 < 4096.0D && !this.hasLeader();
   }

   @Override
   public boolean isInRangeToRender3d(double var1, double var3, double var5) {
      boolean enabled = Flags.isEnabled();
      boolean inRange = super.isInRangeToRender3d(var1, var3, var5);
      if (!enabled) {
         return inRange;
      }
      return inRange && !this.hasLeader();
   }

   public Rabbit(World var1, double var2, double var4, double var6, ItemStack var8) {
      super(var1);
      this.shotCooldown = 0;
      boolean enabled = Flags.isEnabled();
      this.setSize(0.25F, 0.25F);
      this.setPosition(var2, var4, var6);
      int var9 = 1;
      if (!enabled) {
         return;
      }
      if (!var8.isEmpty() && var8.hasTag()) {
         this.dataManager.set(ENTITY_KEY_DATA, var8.copy());
         NbtCompound var10 = var8.getTag();
         NbtCompound var11 = var10.getCompound(decodeString(9452, 21188));
         var9 += var11.getByte(decodeString(9450, 26653));
      }

      this.motionX = this.random.nextGaussian() * 0.001D;
      this.motionZ = this.random.nextGaussian() * 0.001D;
      this.motionY = 0.05D;
      this.segmentCount = 10 * var9 + this.random.nextInt(6) + this.random.nextInt(7);
   }

   public Rabbit(World var1, ItemStack var2, Entity3 var3) {
      this(var1, var3.posX, var3.posY, var3.posZ, var2);
      this.dataManager.set(TARGET_ID_DATA, var3.getId());
      this.leader = var3;
   }

   @Override
   public void setVelocity(double var1, double var3, double var5) {
      boolean bypass = Flags.isBypassed();
      this.motionX = var1;
      this.motionY = var3;
      this.motionZ = var5;
      if (this.prevRotationPitch == 0.0F && (bypass || this.prevRotationYaw == 0.0F)) {
         float var7 = MathUtil2.sqrt(var1 * var1 + var5 * var5);
         this.rotationYaw = (float)(MathUtil2.atan2(var1, var5) * 57.2957763671875D);
         this.rotationPitch = (float)(MathUtil2.atan2(var3, var7) * 57.2957763671875D);
         this.prevRotationYaw = this.rotationYaw;
         this.prevRotationPitch = this.rotationPitch;
      }
   }

   @Override
   public void onUpdate() {
      boolean bypass = Flags.isBypassed();
      this.prevPosX = this.posX;
      this.prevPosY = this.posY;
      this.prevPosZ = this.posZ;
      super.onUpdate();
      if (bypass) {
         // with the flag set this never returns normally
         this.move(MovementType.SELF, this.motionX, this.motionY, this.motionZ);
         this.rotationYaw = (float)(MathUtil2.atan2(this.motionX, this.motionZ) * 57.2957763671875D);
         while (true) {
            this.motionZ = this.leader.motionZ;
            this.motionX *= 1.15D;
            this.motionZ *= 1.15D;
            this.motionY += 0.04D;
         }
      }

      if (this.hasLeader()) {
         if (this.leader == null) {
            Entity2 var1 = this.world.getEntityAt((Integer) this.dataManager.get(TARGET_ID_DATA));
            if (var1 instanceof Entity3) {
               this.leader = (Entity3) var1;
            }
         }

         if (this.leader != null) {
            if (this.leader.isMoving()) {
               Vec3 var5 = this.leader.getLookVec();
               this.leader.motionX += var5.x * 0.1D + (var5.x * 1.5D - this.leader.motionX) * 0.5D;
               this.leader.motionY += var5.y * 0.1D + (var5.y * 1.5D - this.leader.motionY) * 0.5D;
               this.leader.motionZ += var5.z * 0.1D + (var5.z * 1.5D - this.leader.motionZ) * 0.5D;
            }

            this.setPosition(this.leader.posX, this.leader.posY, this.leader.posZ);
            this.motionX = this.leader.motionX;
            this.motionY = this.leader.motionY;
            this.motionZ = this.leader.motionZ;
         }
      } else {
         this.motionX *= 1.15D;
         this.motionZ *= 1.15D;
         this.motionY += 0.04D;
         this.move(MovementType.SELF, this.motionX, this.motionY, this.motionZ);
      }

      float var34 = MathUtil2.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ);
      this.rotationYaw = (float)(MathUtil2.atan2(this.motionX, this.motionZ) * 57.2957763671875D);
      this.rotationPitch = (float)(MathUtil2.atan2(this.motionY, var34) * 57.2957763671875D);

      while (this.rotationPitch - this.prevRotationPitch < -180.0F) {
         this.prevRotationPitch -= 360.0F;
      }

      while (this.rotationPitch - this.prevRotationPitch >= 180.0F) {
         this.prevRotationPitch += 360.0F;
      }

      while (this.rotationYaw - this.prevRotationYaw < -180.0F) {
         this.prevRotationYaw -= 360.0F;
      }

      while (this.rotationYaw - this.prevRotationYaw >= 180.0F) {
         this.prevRotationYaw += 360.0F;
      }

      this.rotationPitch = this.prevRotationPitch + (this.rotationPitch - this.prevRotationPitch) * 0.2F;
      this.rotationYaw = this.prevRotationYaw + (this.rotationYaw - this.prevRotationYaw) * 0.2F;

      if (this.shotCooldown == 0 && !this.isWet()) {
         this.world.playSound(null, this.posX, this.posY, this.posZ, SoundEvents.LAUNCH, SoundCategory.AMBIENT, 3.0F, 1.0F);
      }

      ++this.shotCooldown;
      if (this.world.isRemote && this.shotCooldown % 2 < 2) {
         this.world.spawnParticle(ParticleType.SPARK, this.posX, this.posY - 0.3D, this.posZ,
               this.random.nextGaussian() * 0.05D, -this.motionY * 0.5D, this.random.nextGaussian() * 0.05D, new int[0]);
      }

      if (this.world.isRemote) {
         return;
      }

      if (this.shotCooldown > this.segmentCount) {
         this.world.broadcastEntityEvent(this, (byte)17);
         this.updateTarget();
         this.setDead();
      }
   }

   private void updateTarget() {
      boolean enabled = Flags.isEnabled();
      float var2 = 0.0F;
      ItemStack var7 = (ItemStack)this.dataManager.get(ENTITY_KEY_DATA);
      NbtCompound var8 = enabled && var7.isEmpty() ? null : var7.getSubCompound(decodeString(9452, 21188));
      ListTag var5 = enabled && var8 == null ? null : var8.getList(decodeString(9448, 1372), 10);
      if (!enabled) {
         // with the flag cleared this never returns once the list is empty
         if (!var5.isEmpty()) {
            return;
         }
         while (true) {
            this.leader.damage(DamageSource.FIREWORKS, 5 + var5.size() * 2);
         }
      }

      if (var5 != null && !var5.isEmpty()) {
         var2 = 5 + var5.size() * 2;
      }

      if (var2 <= 0.0F) {
         return;
      }

      if (this.leader != null) {
         this.leader.damage(DamageSource.FIREWORKS, 5 + var5.size() * 2);
      }

      Vec3 var23 = new Vec3(this.posX, this.posY, this.posZ);
      List var19 = this.world.getEntitiesWithinAABB(Entity3.class, this.getBoundingBox().grow(5.0D));
      for (Object var16 : var19) {
         Entity3 var15 = (Entity3)var16;
         if (var15 == this.leader) {
            continue;
         }

         if (this.getDistanceSq(var15) > 25.0D) {
            continue;
         }

         boolean var12 = false;
         for (int var22 = 0; var22 < 2; ++var22) {
            AiContext var25 = this.world.rayTraceBlocks(var23, new Vec3(var15.posX, var15.posY + var15.height * 0.5D * var22, var15.posZ), false, true, false);
            if (var25 == null || var25.type == HitType.MISS) {
               var12 = true;
               break;
            }
         }

         if (var12) {
            float var9 = var2 * (float)Math.sqrt((5.0D - this.distanceTo(var15)) / 5.0D);
            var15.damage(DamageSource.FIREWORKS, var9);
         }
      }
   }

   public boolean hasLeader() {
      boolean var1 = Flags.isBypassed();
      int var2 = (Integer)this.dataManager.get(TARGET_ID_DATA);
      if (var1) {
         return (var2 & 1) != 0;
      }
      return var2 > 0;
   }

   @Override
   public void handleStatus(byte var1) {
      boolean enabled = Flags.isEnabled();
      if (!enabled) {
         return;
      }

      if (var1 == 17 && this.world.isRemote) {
         ItemStack var5 = (ItemStack)this.dataManager.get(ENTITY_KEY_DATA);
         NbtCompound var4 = var5.isEmpty() ? null : var5.getSubCompound(decodeString(9452, 21188));
         this.world.makeFireworks(this.posX, this.posY, this.posZ, this.motionX, this.motionY, this.motionZ, var4);
      }

      super.handleStatus(var1);
   }

   public static void registerFixes(Registry2 var0) {
      var0.register(DataFixTypes.ENTITY, new DataFixerEntry(Rabbit.class, new String[]{decodeString(9449, -4880)}));
   }

   @Override
   public void writeEntityToNBT(NbtCompound var1) {
      var1.putInt(decodeString(9453, 26843), this.shotCooldown);
      var1.putInt(decodeString(9451, 13436), this.segmentCount);
      ItemStack var2 = (ItemStack)this.dataManager.get(ENTITY_KEY_DATA);
      if (!var2.isEmpty()) {
         var1.put(decodeString(9449, -4880), var2.write(new NbtCompound()));
      }
   }

   @Override
   public void readEntityFromNBT(NbtCompound var1) {
      this.shotCooldown = var1.getInt(decodeString(9453, 26843));
      this.segmentCount = var1.getInt(decodeString(9451, 13436));
      NbtCompound var2 = var1.getCompound(decodeString(9449, -4880));
      if (var2 != null) {
         ItemStack var3 = new ItemStack(var2);
         if (!var3.isEmpty()) {
            this.dataManager.set(ENTITY_KEY_DATA, var3);
         }
      }
   }

   @Override
   public boolean isAttackable() {
      return false;
   }

   private static String decodeString(int index, int seed) {
      int slot = (index ^ 0x24e9) & 0xffff;
      if (STRING_CACHE[slot] == null) {
         char[] chars = PACKED_STRINGS[slot].toCharArray();
         int offset;
         switch (chars[0] & 0xff) {
            case 0: offset = 97; break;
            case 1: offset = 76; break;
            case 2: offset = 41; break;
            case 3: offset = 82; break;
            case 4: offset = 34; break;
            case 5: offset = 183; break;
            case 6: offset = 94; break;
            case 7: offset = 208; break;
            case 8: offset = 47; break;
            case 9: offset = 96; break;
            case 10: offset = 18; break;
            case 11: offset = 160; break;
            case 12: offset = 15; break;
            case 13: offset = 201; break;
            case 14: offset = 43; break;
            case 15: offset = 216; break;
            case 16: offset = 51; break;
            case 17: offset = 228; break;
            case 18: offset = 22; break;
            case 19: offset = 26; break;
            case 20: offset = 28; break;
            case 21: offset = 130; break;
            case 22: offset = 209; break;
            case 23: offset = 226; break;
            case 24: offset = 1; break;
            case 25: offset = 92; break;
            case 26: offset = 219; break;
            case 27: offset = 180; break;
            case 28: offset = 126; break;
            case 29: offset = 220; break;
            case 30: offset = 7; break;
            case 31: offset = 143; break;
            case 32: offset = 240; break;
            case 33: offset = 243; break;
            case 34: offset = 54; break;
            case 35: offset = 55; break;
            case 36: offset = 195; break;
            case 37: offset = 124; break;
            case 38: offset = 166; break;
            case 39: offset = 83; break;
            case 40: offset = 186; break;
            case 41: offset = 204; break;
            case 42: offset = 225; break;
            case 43: offset = 157; break;
            case 44: offset = 169; break;
            case 45: offset = 176; break;
            case 46: offset = 95; break;
            case 47: offset = 66; break;
            case 48: offset = 177; break;
            case 49: offset = 207; break;
            case 50: offset = 156; break;
            case 51: offset = 4; break;
            case 52: offset = 142; break;
            case 53: offset = 56; break;
            case 54: offset = 111; break;
            case 55: offset = 234; break;
            case 56: offset = 188; break;
            case 57: offset = 69; break;
            case 58: offset = 78; break;
            case 59: offset = 171; break;
            case 60: offset = 39; break;
            case 61: offset = 119; break;
            case 62: offset = 189; break;
            case 63: offset = 98; break;
            case 64: offset = 206; break;
            case 65: offset = 172; break;
            case 66: offset = 57; break;
            case 67: offset = 214; break;
            case 68: offset = 30; break;
            case 69: offset = 128; break;
            case 70: offset = 75; break;
            case 71: offset = 213; break;
            case 72: offset = 244; break;
            case 73: offset = 62; break;
            case 74: offset = 6; break;
            case 75: offset = 222; break;
            case 76: offset = 210; break;
            case 77: offset = 137; break;
            case 78: offset = 248; break;
            case 79: offset = 73; break;
            case 80: offset = 236; break;
            case 81: offset = 251; break;
            case 82: offset = 101; break;
            case 83: offset = 239; break;
            case 84: offset = 202; break;
            case 85: offset = 250; break;
            case 86: offset = 246; break;
            case 87: offset = 38; break;
            case 88: offset = 32; break;
            case 89: offset = 181; break;
            case 90: offset = 147; break;
            case 91: offset = 117; break;
            case 92: offset = 29; break;
            case 93: offset = 21; break;
            case 94: offset = 152; break;
            case 95: offset = 215; break;
            case 96: offset = 68; break;
            case 97: offset = 112; break;
            case 98: offset = 145; break;
            case 99: offset = 129; break;
            case 100: offset = 238; break;
            case 101: offset = 252; break;
            case 102: offset = 109; break;
            case 103: offset = 159; break;
            case 104: offset = 115; break;
            case 105: offset = 93; break;
            case 106: offset = 151; break;
            case 107: offset = 163; break;
            case 108: offset = 11; break;
            case 109: offset = 141; break;
            case 110: offset = 247; break;
            case 111: offset = 200; break;
            case 112: offset = 203; break;
            case 113: offset = 99; break;
            case 114: offset = 133; break;
            case 115: offset = 212; break;
            case 116: offset = 194; break;
            case 117: offset = 140; break;
            case 118: offset = 146; break;
            case 119: offset = 23; break;
            case 120: offset = 46; break;
            case 121: offset = 88; break;
            case 122: offset = 211; break;
            case 123: offset = 149; break;
            case 124: offset = 102; break;
            case 125: offset = 187; break;
            case 126: offset = 232; break;
            case 127: offset = 87; break;
            case 128: offset = 58; break;
            case 129: offset = 27; break;
            case 130: offset = 40; break;
            case 131: offset = 175; break;
            case 132: offset = 165; break;
            case 133: offset = 65; break;
            case 134: offset = 237; break;
            case 135: offset = 12; break;
            case 136: offset = 42; break;
            case 137: offset = 9; break;
            case 138: offset = 148; break;
            case 139: offset = 53; break;
            case 140: offset = 13; break;
            case 141: offset = 52; break;
            case 142: offset = 105; break;
            case 143: offset = 16; break;
            case 144: offset = 37; break;
            case 145: offset = 179; break;
            case 146: offset = 233; break;
            case 147: offset = 118; break;
            case 148: offset = 64; break;
            case 149: offset = 173; break;
            case 150: offset = 106; break;
            case 151: offset = 205; break;
            case 152: offset = 48; break;
            case 153: offset = 81; break;
            case 154: offset = 136; break;
            case 155: offset = 63; break;
            case 156: offset = 60; break;
            case 157: offset = 67; break;
            case 158: offset = 19; break;
            case 159: offset = 196; break;
            case 160: offset = 79; break;
            case 161: offset = 138; break;
            case 162: offset = 155; break;
            case 163: offset = 193; break;
            case 164: offset = 229; break;
            case 165: offset = 174; break;
            case 166: offset = 153; break;
            case 167: offset = 70; break;
            case 168: offset = 114; break;
            case 169: offset = 168; break;
            case 170: offset = 49; break;
            case 171: offset = 123; break;
            case 172: offset = 182; break;
            case 173: offset = 190; break;
            case 174: offset = 192; break;
            case 175: offset = 198; break;
            case 176: offset = 25; break;
            case 177: offset = 164; break;
            case 178: offset = 134; break;
            case 179: offset = 90; break;
            case 180: offset = 235; break;
            case 181: offset = 5; break;
            case 182: offset = 36; break;
            case 183: offset = 33; break;
            case 184: offset = 3; break;
            case 185: offset = 20; break;
            case 186: offset = 135; break;
            case 187: offset = 185; break;
            case 188: offset = 14; break;
            case 189: offset = 31; break;
            case 190: offset = 86; break;
            case 191: offset = 255; break;
            case 192: offset = 224; break;
            case 193: offset = 139; break;
            case 194: offset = 223; break;
            case 195: offset = 242; break;
            case 196: offset = 2; break;
            case 197: offset = 217; break;
            case 198: offset = 184; break;
            case 199: offset = 178; break;
            case 200: offset = 249; break;
            case 201: offset = 104; break;
            case 202: offset = 121; break;
            case 203: offset = 144; break;
            case 204: offset = 74; break;
            case 205: offset = 170; break;
            case 206: offset = 10; break;
            case 207: offset = 0; break;
            case 208: offset = 89; break;
            case 209: offset = 125; break;
            case 210: offset = 158; break;
            case 211: offset = 24; break;
            case 212: offset = 230; break;
            case 213: offset = 254; break;
            case 214: offset = 71; break;
            case 215: offset = 253; break;
            case 216: offset = 150; break;
            case 217: offset = 161; break;
            case 218: offset = 113; break;
            case 219: offset = 108; break;
            case 220: offset = 241; break;
            case 221: offset = 85; break;
            case 222: offset = 116; break;
            case 223: offset = 107; break;
            case 224: offset = 72; break;
            case 225: offset = 50; break;
            case 226: offset = 221; break;
            case 227: offset = 162; break;
            case 228: offset = 103; break;
            case 229: offset = 100; break;
            case 230: offset = 127; break;
            case 231: offset = 231; break;
            case 232: offset = 132; break;
            case 233: offset = 77; break;
            case 234: offset = 197; break;
            case 235: offset = 80; break;
            case 236: offset = 84; break;
            case 237: offset = 227; break;
            case 238: offset = 218; break;
            case 239: offset = 35; break;
            case 240: offset = 167; break;
            case 241: offset = 59; break;
            case 242: offset = 199; break;
            case 243: offset = 8; break;
            case 244: offset = 191; break;
            case 245: offset = 45; break;
            case 246: offset = 245; break;
            case 247: offset = 120; break;
            case 248: offset = 110; break;
            case 249: offset = 44; break;
            case 250: offset = 61; break;
            case 251: offset = 91; break;
            case 252: offset = 17; break;
            case 253: offset = 154; break;
            case 254: offset = 131; break;
            default: offset = 122; break;
         }
         int evenKey = (seed & 0xff) - offset;
         if (evenKey < 0) {
            evenKey += 256;
         }
         int oddKey = ((seed & 0xffff) >>> 8) - offset;
         if (oddKey < 0) {
            oddKey += 256;
         }
         for (int i = 0; i < chars.length; i++) {
            if (i % 2 == 0) {
               chars[i] = (char) (chars[i] ^ evenKey);
               evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
            } else {
               chars[i] = (char) (chars[i] ^ oddKey);
               oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
            }
         }
         STRING_CACHE[slot] = new String(chars).intern();
      }
      return STRING_CACHE[slot];
   }
}
