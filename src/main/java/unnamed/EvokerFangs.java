/*
 * Implements a short-lived fang entity that waits out a warmup, bites nearby entities once and
 * then removes itself. On the server, tick counts warmup down; once it goes negative, tick
 * broadcasts status 4 a single time, damages entities in a slightly grown box through attackEntity
 * when warmup reaches -8, and kills the entity when lifeTicks runs out. On the client,
 * handleStatus turns status 4 into the animating flag and a sound, and tick then counts lifeTicks
 * down to time the particles and getAnimationProgress. The caster is held both as a live reference
 * and as a UUID, so only the UUID needs saving and the reference can be looked up again. The save
 * keys come from decodeString, which reads the static string tables.
 */
package unnamed;

import java.util.UUID;

import javax.annotation.Nullable;

public class EvokerFangs extends Entity2 {
   /**
    * Server-side delay in ticks; it is decremented every server tick and keeps going below zero,
    * so its negative values time the bite (-8) and the later steps.
    */
   private int warmup;
   /**
    * Ensures status 4 is broadcast only on the first tick after warmup goes negative.
    */
   private boolean attacked;
   /**
    * Countdown used on both sides: the server decrements it only after warmup expires, and the
    * client only while animating. Its start value of 22 sets both the lifetime and the animation
    * length.
    */
   private int lifeTicks = 22;
   /**
    * Client-only flag set by status 4; until it is set, client ticks leave lifeTicks alone and the
    * animation progress stays 0.
    */
   private boolean animating;
   /**
    * caster and casterUuid are kept in step by setCaster, but after readAdditional only the UUID
    * is set until getCaster resolves it.
    */
   private Entity caster;
   private UUID casterUuid;
   /**
    * Two-slot table filled by the static block; decodeString still has to transform each entry
    * before use.
    */
   private static final String[] encodedStrings;
   /**
    * Lazy cache of decodeString results, indexed like encodedStrings, so each slot is transformed
    * at most once.
    */
   private static final String[] decodedStrings;

   // Unpacks the encoded string table; each chunk's chars are xored with 16 and a rotating 7-value mask
   static {
      String[] strings = new String[2];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      // Only the first chunk length is fixed here; each later length is read from the packed char
      // that follows the previous chunk.
      char chunkLength = 6;
      int offset = -1;

      while(true) {
         ++offset;
         char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
         int pos = 0;

         do {
            int mask;
            switch(pos % 7) {
            case 0:
               mask = 71;
               break;
            case 1:
               mask = 29;
               break;
            case 2:
               mask = 109;
               break;
            case 3:
               mask = 79;
               break;
            case 4:
               mask = 117;
               break;
            case 5:
               mask = 87;
               break;
            default:
               mask = 33;
               break;
            }

            // pos restarts at 0 for every chunk, so the seven-value mask cycle also restarts with
            // each chunk.
            chars[pos] = (char)(chars[pos] ^ (16 ^ mask));
            ++pos;
         } while(pos < chars.length);

         strings[count++] = new String(chars).intern();
         // offset is moved past the chunk first, so the length char read below sits right after it
         // and the loop stops once the packed data is used up.
         if ((offset += chunkLength) >= packedLength) {
            break;
         }

         chunkLength = packed.charAt(offset);
      }

      encodedStrings = strings;
      decodedStrings = new String[2];
   }

   public EvokerFangs(World world) {
      super(world);
      this.setSize(0.5F, 0.8F);
   }

   /**
    * yaw is taken in radians and stored in degrees; for example, a yaw of PI/2 becomes 90.
    */
   public EvokerFangs(World world, double x, double y, double z, float yaw, int warmup, Entity caster) {
      this(world);
      this.warmup = warmup;
      this.setCaster(caster);
      this.rotationYaw = yaw * (180F / (float)Math.PI);
      this.setPosition(x, y, z);
   }

   @Override
   protected void entityInit() {
   }

   /**
    * Setting null clears both fields, so getCaster cannot later revive an old caster from a stale
    * UUID.
    */
   public void setCaster(@Nullable Entity caster) {
      this.caster = caster;
      this.casterUuid = caster == null ? null : caster.getUniqueId();
   }

   /**
    * Resolves the caster lazily: with no live reference but a stored UUID, it looks the UUID up in
    * a server world and caches the result only if it is an Entity. On a client world, or when the
    * lookup finds nothing, it returns null and tries again on the next call.
    */
   @Nullable
   public Entity getCaster() {
      if (this.caster == null && this.casterUuid != null && this.world instanceof ServerWorld) {
         Entity2 entity = ((ServerWorld)this.world).getEntity(this.casterUuid);
         if (entity instanceof Entity) {
            this.caster = (Entity)entity;
         }
      }

      return this.caster;
   }

   @Override
   protected void readAdditional(NbtCompound compound) {
      // Both save keys come from decodeString; the same id and key pairs must be used here and in
      // writeAdditional, or saved values will not be found again.
      this.warmup = compound.getInteger(decodeString(-21842, 17803));
      this.casterUuid = compound.getUniqueId(decodeString(-21841, -5177));
   }

   @Override
   protected void writeAdditional(NbtCompound compound) {
      compound.setInteger(decodeString(-21842, 17803), this.warmup);
      // The UUID key is written only when a caster is known, so fangs without an owner save just
      // the warmup.
      if (this.casterUuid != null) {
         compound.setUniqueId(decodeString(-21841, -5177), this.casterUuid);
      }

   }

   @Override
   public void tick() {
      super.tick();
      // The client never kills the entity here; it only advances lifeTicks once handleStatus has
      // set animating.
      if (this.world.isRemote) {
         if (this.animating) {
            --this.lifeTicks;
            // lifeTicks starts at 22, so 14 is reached on the eighth client tick after status 4
            // arrives, and the particle burst happens once.
            if (this.lifeTicks == 14) {
               for(int i = 0; i < 12; ++i) {
                  // Each particle starts within half the width of the centre horizontally and 0.05
                  // to 1.05 above posY, and spawnParticle adds another 1.0 to y. Its velocity is
                  // up to 0.3 either way horizontally and 0.3 to 0.6 upward.
                  double d0 = this.posX + (this.random.nextDouble() * 2.0D - 1.0D) * this.width * 0.5D;
                  double d1 = this.posY + 0.05D + this.random.nextDouble() * 1.0D;
                  double d2 = this.posZ + (this.random.nextDouble() * 2.0D - 1.0D) * this.width * 0.5D;
                  double d3 = (this.random.nextDouble() * 2.0D - 1.0D) * 0.3D;
                  double d4 = 0.3D + this.random.nextDouble() * 0.3D;
                  double d5 = (this.random.nextDouble() * 2.0D - 1.0D) * 0.3D;
                  this.world.spawnParticle(ParticleType.BITE, d0, d1 + 1.0D, d2, d3, d4, d5, new int[0]);
               }
            }
         }
      } else if (--this.warmup < 0) {
         if (this.warmup == -8) {
            // The box is grown 0.2 on x and z only, so entities just beside the 0.5-wide fangs are
            // hit while height is unchanged.
            for(Entity entity : this.world.getEntitiesWithinAABB(Entity.class, this.getEntityBoundingBox().grow(0.2D, 0.0D, 0.2D))) {
               this.attackEntity(entity);
            }
         }

         if (!this.attacked) {
            this.world.broadcastEntityEvent(this, (byte)4);
            this.attacked = true;
         }

         if (--this.lifeTicks < 0) {
            this.setDead();
         }
      }

   }

   /**
    * The target is skipped when it is dead, invulnerable or is the caster itself. Without a
    * caster, it takes plain magic damage of 6. With a caster, teammates are spared and the 6
    * damage is indirect magic credited to both these fangs and the caster.
    */
   private void attackEntity(Entity target) {
      Entity entity = this.getCaster();
      if (target.isEntityAlive() && !target.isInvulnerable() && target != entity) {
         if (entity == null) {
            target.attackEntityFrom(DamageSource2.MAGIC, 6.0F);
         } else {
            if (entity.isOnSameTeam(target)) {
               return;
            }

            target.attackEntityFrom(DamageSource2.causeIndirectMagicDamage(this, entity), 6.0F);
         }

      }
   }

   /**
    * Status 4 is the event sent by the server tick; it starts the client animation and plays the
    * bite sound unless the entity is silent, with a random pitch from 0.85 to 1.05.
    */
   @Override
   public void handleStatus(byte id) {
      super.handleStatus(id);
      if (id == 4) {
         this.animating = true;
         if (!this.isSilent()) {
            this.world.playLocalSound(this.posX, this.posY, this.posZ, SoundEvents.FANGS_ATTACK, this.getSoundCategory(), 1.0F, this.random.nextFloat() * 0.2F + 0.85F, false);
         }
      }

   }

   /**
    * Returns 0 until animating, then rises linearly over 20 ticks and holds at 1 once lifeTicks is
    * 2 or less. For example, lifeTicks 22 with partialTicks 0 gives 1 - 20/20 = 0, lifeTicks 12
    * gives 1 - 10/20 = 0.5, and lifeTicks 22 with partialTicks 0.5 gives 0.025.
    */
   public float getAnimationProgress(float partialTicks) {
      if (!this.animating) {
         return 0.0F;
      } else {
         int i = this.lifeTicks - 2;
         return i <= 0 ? 1.0F : 1.0F - ((float)i - partialTicks) / 20.0F;
      }
   }

   /**
    * Returns the string for a slot, transforming and caching it on first request. The id selects
    * the slot and the key provides two byte keys, both offset by a seed chosen from the entry's
    * first char.
    */
   private static String decodeString(int id, int key) {
      // The xor with 0xffffaaae maps the ids used here onto the two slots: -21842 (0xFFFFAAAE)
      // gives index 0 and -21841 (0xFFFFAAAF) gives index 1.
      int index = (id ^ 0xffffaaae) & 0xffff;
      if (decodedStrings[index] == null) {
         char[] chars = encodedStrings[index].toCharArray();
         int seed;
         // The seed comes from the low byte of the first char through a fixed table that gives
         // each byte value from 0 to 255 its own seed, with 255 falling to the default.
         switch(chars[0] & 0xff) {
         case 0: seed = 168; break;
         case 1: seed = 84; break;
         case 2: seed = 143; break;
         case 3: seed = 69; break;
         case 4: seed = 46; break;
         case 5: seed = 25; break;
         case 6: seed = 115; break;
         case 7: seed = 44; break;
         case 8: seed = 154; break;
         case 9: seed = 102; break;
         case 10: seed = 85; break;
         case 11: seed = 89; break;
         case 12: seed = 101; break;
         case 13: seed = 26; break;
         case 14: seed = 134; break;
         case 15: seed = 138; break;
         case 16: seed = 186; break;
         case 17: seed = 72; break;
         case 18: seed = 106; break;
         case 19: seed = 144; break;
         case 20: seed = 231; break;
         case 21: seed = 48; break;
         case 22: seed = 128; break;
         case 23: seed = 16; break;
         case 24: seed = 253; break;
         case 25: seed = 184; break;
         case 26: seed = 195; break;
         case 27: seed = 5; break;
         case 28: seed = 81; break;
         case 29: seed = 130; break;
         case 30: seed = 21; break;
         case 31: seed = 117; break;
         case 32: seed = 6; break;
         case 33: seed = 34; break;
         case 34: seed = 170; break;
         case 35: seed = 67; break;
         case 36: seed = 8; break;
         case 37: seed = 219; break;
         case 38: seed = 28; break;
         case 39: seed = 150; break;
         case 40: seed = 10; break;
         case 41: seed = 250; break;
         case 42: seed = 142; break;
         case 43: seed = 95; break;
         case 44: seed = 146; break;
         case 45: seed = 176; break;
         case 46: seed = 20; break;
         case 47: seed = 22; break;
         case 48: seed = 2; break;
         case 49: seed = 226; break;
         case 50: seed = 103; break;
         case 51: seed = 207; break;
         case 52: seed = 177; break;
         case 53: seed = 114; break;
         case 54: seed = 204; break;
         case 55: seed = 78; break;
         case 56: seed = 63; break;
         case 57: seed = 35; break;
         case 58: seed = 135; break;
         case 59: seed = 58; break;
         case 60: seed = 43; break;
         case 61: seed = 74; break;
         case 62: seed = 82; break;
         case 63: seed = 139; break;
         case 64: seed = 183; break;
         case 65: seed = 91; break;
         case 66: seed = 122; break;
         case 67: seed = 18; break;
         case 68: seed = 189; break;
         case 69: seed = 160; break;
         case 70: seed = 59; break;
         case 71: seed = 225; break;
         case 72: seed = 223; break;
         case 73: seed = 108; break;
         case 74: seed = 137; break;
         case 75: seed = 145; break;
         case 76: seed = 236; break;
         case 77: seed = 37; break;
         case 78: seed = 73; break;
         case 79: seed = 242; break;
         case 80: seed = 213; break;
         case 81: seed = 140; break;
         case 82: seed = 109; break;
         case 83: seed = 83; break;
         case 84: seed = 38; break;
         case 85: seed = 88; break;
         case 86: seed = 202; break;
         case 87: seed = 111; break;
         case 88: seed = 220; break;
         case 89: seed = 14; break;
         case 90: seed = 112; break;
         case 91: seed = 212; break;
         case 92: seed = 116; break;
         case 93: seed = 136; break;
         case 94: seed = 76; break;
         case 95: seed = 104; break;
         case 96: seed = 105; break;
         case 97: seed = 147; break;
         case 98: seed = 42; break;
         case 99: seed = 110; break;
         case 100: seed = 97; break;
         case 101: seed = 161; break;
         case 102: seed = 224; break;
         case 103: seed = 156; break;
         case 104: seed = 172; break;
         case 105: seed = 3; break;
         case 106: seed = 56; break;
         case 107: seed = 87; break;
         case 108: seed = 66; break;
         case 109: seed = 194; break;
         case 110: seed = 221; break;
         case 111: seed = 7; break;
         case 112: seed = 178; break;
         case 113: seed = 17; break;
         case 114: seed = 96; break;
         case 115: seed = 217; break;
         case 116: seed = 23; break;
         case 117: seed = 245; break;
         case 118: seed = 57; break;
         case 119: seed = 152; break;
         case 120: seed = 159; break;
         case 121: seed = 180; break;
         case 122: seed = 52; break;
         case 123: seed = 113; break;
         case 124: seed = 11; break;
         case 125: seed = 252; break;
         case 126: seed = 60; break;
         case 127: seed = 251; break;
         case 128: seed = 155; break;
         case 129: seed = 39; break;
         case 130: seed = 173; break;
         case 131: seed = 185; break;
         case 132: seed = 133; break;
         case 133: seed = 49; break;
         case 134: seed = 241; break;
         case 135: seed = 163; break;
         case 136: seed = 41; break;
         case 137: seed = 153; break;
         case 138: seed = 27; break;
         case 139: seed = 165; break;
         case 140: seed = 68; break;
         case 141: seed = 222; break;
         case 142: seed = 203; break;
         case 143: seed = 158; break;
         case 144: seed = 196; break;
         case 145: seed = 107; break;
         case 146: seed = 182; break;
         case 147: seed = 151; break;
         case 148: seed = 141; break;
         case 149: seed = 75; break;
         case 150: seed = 218; break;
         case 151: seed = 234; break;
         case 152: seed = 255; break;
         case 153: seed = 33; break;
         case 154: seed = 197; break;
         case 155: seed = 120; break;
         case 156: seed = 244; break;
         case 157: seed = 4; break;
         case 158: seed = 188; break;
         case 159: seed = 0; break;
         case 160: seed = 175; break;
         case 161: seed = 230; break;
         case 162: seed = 19; break;
         case 163: seed = 187; break;
         case 164: seed = 36; break;
         case 165: seed = 209; break;
         case 166: seed = 192; break;
         case 167: seed = 181; break;
         case 168: seed = 86; break;
         case 169: seed = 248; break;
         case 170: seed = 229; break;
         case 171: seed = 12; break;
         case 172: seed = 254; break;
         case 173: seed = 94; break;
         case 174: seed = 214; break;
         case 175: seed = 162; break;
         case 176: seed = 235; break;
         case 177: seed = 45; break;
         case 178: seed = 167; break;
         case 179: seed = 54; break;
         case 180: seed = 40; break;
         case 181: seed = 24; break;
         case 182: seed = 238; break;
         case 183: seed = 65; break;
         case 184: seed = 62; break;
         case 185: seed = 169; break;
         case 186: seed = 123; break;
         case 187: seed = 210; break;
         case 188: seed = 9; break;
         case 189: seed = 121; break;
         case 190: seed = 61; break;
         case 191: seed = 77; break;
         case 192: seed = 92; break;
         case 193: seed = 29; break;
         case 194: seed = 206; break;
         case 195: seed = 211; break;
         case 196: seed = 205; break;
         case 197: seed = 13; break;
         case 198: seed = 240; break;
         case 199: seed = 149; break;
         case 200: seed = 100; break;
         case 201: seed = 30; break;
         case 202: seed = 166; break;
         case 203: seed = 157; break;
         case 204: seed = 70; break;
         case 205: seed = 47; break;
         case 206: seed = 174; break;
         case 207: seed = 31; break;
         case 208: seed = 246; break;
         case 209: seed = 125; break;
         case 210: seed = 243; break;
         case 211: seed = 164; break;
         case 212: seed = 239; break;
         case 213: seed = 190; break;
         case 214: seed = 247; break;
         case 215: seed = 99; break;
         case 216: seed = 191; break;
         case 217: seed = 80; break;
         case 218: seed = 50; break;
         case 219: seed = 249; break;
         case 220: seed = 53; break;
         case 221: seed = 1; break;
         case 222: seed = 232; break;
         case 223: seed = 148; break;
         case 224: seed = 51; break;
         case 225: seed = 79; break;
         case 226: seed = 215; break;
         case 227: seed = 228; break;
         case 228: seed = 216; break;
         case 229: seed = 93; break;
         case 230: seed = 171; break;
         case 231: seed = 119; break;
         case 232: seed = 200; break;
         case 233: seed = 127; break;
         case 234: seed = 208; break;
         case 235: seed = 71; break;
         case 236: seed = 198; break;
         case 237: seed = 227; break;
         case 238: seed = 131; break;
         case 239: seed = 90; break;
         case 240: seed = 129; break;
         case 241: seed = 118; break;
         case 242: seed = 15; break;
         case 243: seed = 98; break;
         case 244: seed = 132; break;
         case 245: seed = 179; break;
         case 246: seed = 237; break;
         case 247: seed = 55; break;
         case 248: seed = 126; break;
         case 249: seed = 32; break;
         case 250: seed = 233; break;
         case 251: seed = 193; break;
         case 252: seed = 201; break;
         case 253: seed = 124; break;
         case 254: seed = 64; break;
         default: seed = 199; break;
         }

         // The even-position key is the key's low byte minus the seed, wrapped into 0 to 255. For
         // key 17803 (0x458B) the low byte is 139, so a seed of 200 would give 139 - 200 + 256 =
         // 195.
         int evenKey = (key & 0xff) - seed;
         if (evenKey < 0) {
            evenKey += 256;
         }

         // The odd-position key is bits 8 to 15 of the key minus the seed, wrapped the same way.
         // For key -5177, masking gives 0xEBC7, so this byte is 235 while the low byte used above
         // is 199.
         int oddKey = ((key & 0xffff) >>> 8) - seed;
         if (oddKey < 0) {
            oddKey += 256;
         }

         // even and odd positions use separate keys, each rolled forward by the decoded char
         for(int i = 0; i < chars.length; ++i) {
            if (i % 2 == 0) {
               chars[i] = (char)(chars[i] ^ evenKey);
               // The key is rotated right by 3 within a byte and then mixed with the char just
               // produced, so each char depends on all earlier chars at the same parity. For
               // example, a key of 1 rotates to 32 before the xor.
               evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
            } else {
               chars[i] = (char)(chars[i] ^ oddKey);
               oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
            }
         }

         // Interning and caching here mean later calls with the same id return the stored string
         // without repeating the work.
         decodedStrings[index] = new String(chars).intern();
      }

      return decodedStrings[index];
   }
}
