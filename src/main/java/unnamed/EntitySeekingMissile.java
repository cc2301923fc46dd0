package unnamed;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

public class EntitySeekingMissile extends Entity2 {
   private Entity owner;
   private Entity target;
   @Nullable
   private Direction direction;
   private int lifeTicks;
   private double targetDeltaX;
   private double targetDeltaY;
   private double targetDeltaZ;
   @Nullable
   private UUID ownerUuid;
   private BlockPos ownerPos;
   @Nullable
   private UUID targetUuid;
   private BlockPos targetPos;
   private static final String[] encryptedStrings;
   private static final String[] decryptedStrings;

   static {
      String[] parts = new String[7];
      int count = 0;
      String data = "";
      int dataLength = "".length();
      char partLength = '\u0005';
      int offset = -1;
      int key = 23;
      boolean secondData = false;
      while (true) {
         offset++;
         char[] chars = data.substring(offset, offset + partLength).toCharArray();
         int index = 0;
         do {
            int mask;
            switch (index % 7) {
            case 0:
               mask = 56;
               break;
            case 1:
               mask = 104;
               break;
            case 2:
               mask = 62;
               break;
            case 3:
               mask = 74;
               break;
            case 4:
               mask = 64;
               break;
            case 5:
               mask = 37;
               break;
            default:
               mask = 122;
               break;
            }
            chars[index] = (char)(chars[index] ^ (key ^ mask));
            index++;
         } while (index < chars.length);
         parts[count++] = new String(chars).intern();
         offset += partLength;
         if (offset < dataLength) {
            // each part is preceded by its length
            partLength = data.charAt(offset);
            continue;
         }
         if (secondData) {
            break;
         }
         // the second block is decoded with its own key
         data = "";
         dataLength = "".length();
         partLength = '\u0003';
         offset = -1;
         key = 41;
         secondData = true;
      }
      encryptedStrings = parts;
      decryptedStrings = new String[7];
   }

   public EntitySeekingMissile(World world) {
      super(world);
      setSize(0.3125F, 0.3125F);
      noClip = true;
   }

   @Override
   public SoundCategory getSoundCategory() {
      return SoundCategory.HOSTILE;
   }

   public EntitySeekingMissile(World world, double x, double y, double z, double motionX, double motionY, double motionZ) {
      this(world);
      setLocationAndAngles(x, y, z, rotationYaw, rotationPitch);
      this.motionX = motionX;
      this.motionY = motionY;
      this.motionZ = motionZ;
   }

   public EntitySeekingMissile(World world, Entity owner, Entity target, Axis axis) {
      this(world);
      this.owner = owner;
      BlockPos ownerBlock = new BlockPos(owner);
      double x = (double)ownerBlock.getX() + 0.5D;
      double y = (double)ownerBlock.getY() + 0.5D;
      double z = (double)ownerBlock.getZ() + 0.5D;
      setLocationAndAngles(x, y, z, rotationYaw, rotationPitch);
      this.target = target;
      this.direction = Direction.UP;
      this.chooseNextDirection(axis);
   }

   @Override
   protected void writeEntityToNBT(NbtCompound tag) {
      if(this.owner != null) {
         BlockPos ownerBlock = new BlockPos(this.owner);
         NbtCompound ownerTag = ProfileNbt.uuidToNbt(this.owner.getUniqueID());
         ownerTag.setInteger("", ownerBlock.getX());
         ownerTag.setInteger("", ownerBlock.getY());
         ownerTag.setInteger("", ownerBlock.getZ());
         tag.setTag(decodeString(11006, -4572), ownerTag);
      }

      if(this.target != null) {
         BlockPos targetBlock = new BlockPos(this.target);
         NbtCompound targetTag = ProfileNbt.uuidToNbt(this.target.getUniqueID());
         targetTag.setInteger("", targetBlock.getX());
         targetTag.setInteger("", targetBlock.getY());
         targetTag.setInteger("", targetBlock.getZ());
         tag.setTag(decodeString(11004, 19556), targetTag);
      }

      if(this.direction != null) {
         tag.setInteger(decodeString(11005, 17036), this.direction.getIndex());
      }

      tag.setInteger(decodeString(11007, 25952), this.lifeTicks);
      tag.setDouble(decodeString(11001, 999), this.targetDeltaX);
      tag.setDouble(decodeString(11003, -10483), this.targetDeltaY);
      tag.setDouble(decodeString(11002, -20467), this.targetDeltaZ);
   }

   @Override
   protected void readEntityFromNBT(NbtCompound tag) {
      this.lifeTicks = tag.getInteger(decodeString(11007, 25952));
      this.targetDeltaX = tag.getDouble(decodeString(11001, 999));
      this.targetDeltaY = tag.getDouble(decodeString(11003, -10483));
      this.targetDeltaZ = tag.getDouble(decodeString(11002, -20467));
      if(tag.hasKey(decodeString(11005, 17036), 99)) {
         this.direction = Direction.byIndex(tag.getInteger(decodeString(11005, 17036)));
      }

      if(tag.hasKey(decodeString(11006, -4572), 10)) {
         NbtCompound ownerTag = tag.getCompoundTag(decodeString(11006, -4572));
         this.ownerUuid = ProfileNbt.nbtToUuid(ownerTag);
         this.ownerPos = new BlockPos(ownerTag.getInteger(""), ownerTag.getInteger(""), ownerTag.getInteger(""));
      }

      if(tag.hasKey(decodeString(11004, 19556), 10)) {
         NbtCompound targetTag = tag.getCompoundTag(decodeString(11004, 19556));
         this.targetUuid = ProfileNbt.nbtToUuid(targetTag);
         this.targetPos = new BlockPos(targetTag.getInteger(""), targetTag.getInteger(""), targetTag.getInteger(""));
      }
   }

   @Override
   protected void entityInit() {
   }

   private void setDirection(@Nullable Direction direction) {
      this.direction = direction;
   }

   private void chooseNextDirection(@Nullable Axis axis) {
      double heightOffset = 0.5D;
      BlockPos destination;
      if(this.target == null) {
         destination = new BlockPos(this).down();
      } else {
         heightOffset = this.target.height * 0.5D;
         destination = new BlockPos(this.target.posX, this.target.posY + heightOffset, this.target.posZ);
      }

      double x = (double)destination.getX() + 0.5D;
      double y = (double)destination.getY() + heightOffset;
      double z = (double)destination.getZ() + 0.5D;
      Direction nextDirection = null;
      if(destination.distanceSq(this.posX, this.posY, this.posZ) >= 4.0D) {
         BlockPos current = new BlockPos(this);
         List<Direction> options = Lists.newArrayList();
         // only turn onto an axis other than the current one, towards the destination
         if(axis != Axis.X) {
            if(current.getX() < destination.getX() && this.world.isAirBlock(current.east())) {
               options.add(Direction.EAST);
            } else if(current.getX() > destination.getX() && this.world.isAirBlock(current.west())) {
               options.add(Direction.WEST);
            }
         }

         if(axis != Axis.Y) {
            if(current.getY() < destination.getY() && this.world.isAirBlock(current.up())) {
               options.add(Direction.UP);
            } else if(current.getY() > destination.getY() && this.world.isAirBlock(current.down())) {
               options.add(Direction.DOWN);
            }
         }

         if(axis != Axis.Z) {
            if(current.getZ() < destination.getZ() && this.world.isAirBlock(current.south())) {
               options.add(Direction.SOUTH);
            } else if(current.getZ() > destination.getZ() && this.world.isAirBlock(current.north())) {
               options.add(Direction.NORTH);
            }
         }

         nextDirection = Direction.random(this.rand);
         if(options.isEmpty()) {
            // a few random tries to find a free side
            for(int attempts = 5; !this.world.isAirBlock(current.offset(nextDirection)) && attempts > 0; --attempts) {
               nextDirection = Direction.random(this.rand);
            }
         } else {
            nextDirection = options.get(this.rand.nextInt(options.size()));
         }

         x = this.posX + (double)nextDirection.getOffsetX();
         y = this.posY + (double)nextDirection.getOffsetY();
         z = this.posZ + (double)nextDirection.getOffsetZ();
      }

      this.setDirection(nextDirection);
      double dx = x - this.posX;
      double dy = y - this.posY;
      double dz = z - this.posZ;
      double distance = MathUtil2.sqrt(dx * dx + dy * dy + dz * dz);
      if(distance == 0.0D) {
         this.targetDeltaX = 0.0D;
         this.targetDeltaY = 0.0D;
         this.targetDeltaZ = 0.0D;
      } else {
         this.targetDeltaX = dx / distance * 0.15D;
         this.targetDeltaY = dy / distance * 0.15D;
         this.targetDeltaZ = dz / distance * 0.15D;
      }

      this.velocityChanged = true;
      this.lifeTicks = 10 + this.rand.nextInt(5) * 10;
   }

   @Override
   public void onUpdate() {
      if(!this.world.isRemote && this.world.getDifficulty() == Difficulty.PEACEFUL) {
         this.setDead();
         return;
      }

      super.onUpdate();
      if(!this.world.isRemote) {
         if(this.target == null && this.targetUuid != null) {
            List candidates = this.world.getEntitiesWithinAABB(Entity.class, new BoundingBox(this.targetPos.add(-2, -2, -2), this.targetPos.add(2, 2, 2)));
            for(Entity candidate : (List<Entity>)candidates) {
               if(candidate.getUniqueID().equals(this.targetUuid)) {
                  this.target = candidate;
                  break;
               }
            }

            this.targetUuid = null;
         }

         if(this.owner == null && this.ownerUuid != null) {
            List candidates = this.world.getEntitiesWithinAABB(Entity.class, new BoundingBox(this.ownerPos.add(-2, -2, -2), this.ownerPos.add(2, 2, 2)));
            for(Entity candidate : (List<Entity>)candidates) {
               if(candidate.getUniqueID().equals(this.ownerUuid)) {
                  this.owner = candidate;
                  break;
               }
            }

            this.ownerUuid = null;
         }

         if(this.target != null && this.target.isEntityAlive() && !(this.target instanceof EntityPlayer && ((EntityPlayer)this.target).isSpectator())) {
            this.targetDeltaX = MathUtil2.clampDouble(this.targetDeltaX * 1.025D, -1.0D, 1.0D);
            this.targetDeltaY = MathUtil2.clampDouble(this.targetDeltaY * 1.025D, -1.0D, 1.0D);
            this.targetDeltaZ = MathUtil2.clampDouble(this.targetDeltaZ * 1.025D, -1.0D, 1.0D);
            this.motionX += (this.targetDeltaX - this.motionX) * 0.2D;
            this.motionY += (this.targetDeltaY - this.motionY) * 0.2D;
            this.motionZ += (this.targetDeltaZ - this.motionZ) * 0.2D;
         } else if(!this.hasNoGravity()) {
            this.motionY -= 0.04D;
         }

         AiContext hit = EntityPhysics.rayTraceEntityBox(this, true, false, this.owner);
         if(hit != null) {
            this.onBulletHit(hit);
         }
      }

      this.setPosition(this.posX + this.motionX, this.posY + this.motionY, this.posZ + this.motionZ);
      EntityPhysics.smoothRotation(this, 0.5F);
      if(this.world.isRemote) {
         this.world.spawnParticle(ParticleType.END_ROD, this.posX - this.motionX, this.posY - this.motionY + 0.15D, this.posZ - this.motionZ, 0.0D, 0.0D, 0.0D, new int[0]);
         return;
      }

      if(this.target == null || this.target.isDead) {
         return;
      }

      if(this.lifeTicks > 0) {
         --this.lifeTicks;
         if(this.lifeTicks == 0) {
            this.chooseNextDirection(this.direction == null ? null : this.direction.getAxis());
         }
      }

      if(this.direction != null) {
         BlockPos current = new BlockPos(this);
         Axis axis = this.direction.getAxis();
         if(this.world.isBlockNormalCube(current.offset(this.direction), false)) {
            this.chooseNextDirection(axis);
         } else {
            BlockPos targetBlock = new BlockPos(this.target);
            // turn once the target's coordinate on the current axis is reached
            if(axis == Axis.X && current.getX() == targetBlock.getX() || axis == Axis.Z && current.getZ() == targetBlock.getZ() || axis == Axis.Y && current.getY() == targetBlock.getY()) {
               this.chooseNextDirection(axis);
            }
         }
      }
   }

   @Override
   public boolean isBurning() {
      return false;
   }

   @Override
   public boolean isInRangeToRenderDist(double distanceSq) {
      return distanceSq < 16384.0D;
   }

   @Override
   public float getBrightness() {
      return 1.0F;
   }

   @Override
   public int getBrightnessForRender() {
      return 15728880;
   }

   protected void onBulletHit(AiContext result) {
      if(result.entityHit == null) {
         ((ServerWorld)this.world).spawnParticle(ParticleType.EXPLOSION_LARGE, this.posX, this.posY, this.posZ, 2, 0.2D, 0.2D, 0.2D, 0.0D, new int[0]);
         this.playSound(SoundEvents.BULLET_HIT, 1.0F, 1.0F);
      } else {
         boolean damaged = result.entityHit.attackEntityFrom(DamageSource.causeIndirectDamage(this, this.owner).setProjectile(), 4.0F);
         if(damaged) {
            this.applyEnchantments(this.owner, result.entityHit);
            if(result.entityHit instanceof Entity) {
               ((Entity)result.entityHit).addEffect(new ItemStack2(Tier.levitation, 200));
            }
         }
      }

      this.setDead();
   }

   @Override
   public boolean canBeCollidedWith() {
      return true;
   }

   @Override
   public boolean attackEntityFrom(DamageSource2 source, float amount) {
      if(!this.world.isRemote) {
         this.playSound(SoundEvents.BULLET_HURT, 1.0F, 1.0F);
         ((ServerWorld)this.world).spawnParticle(ParticleType.CRIT, this.posX, this.posY, this.posZ, 15, 0.2D, 0.2D, 0.2D, 0.0D, new int[0]);
         this.setDead();
      }

      return true;
   }

   private static String decodeString(int id, int seed) {
      int index = (id ^ 0x2aff) & 0xffff;
      if(decryptedStrings[index] == null) {
         char[] chars = encryptedStrings[index].toCharArray();
         int base;
         switch(chars[0] & 255) {
         case 0:
            base = 185;
            break;
         case 1:
            base = 194;
            break;
         case 2:
            base = 198;
            break;
         case 3:
            base = 130;
            break;
         case 4:
            base = 62;
            break;
         case 5:
            base = 209;
            break;
         case 6:
            base = 238;
            break;
         case 7:
            base = 202;
            break;
         case 8:
            base = 33;
            break;
         case 9:
            base = 67;
            break;
         case 10:
            base = 249;
            break;
         case 11:
            base = 73;
            break;
         case 12:
            base = 195;
            break;
         case 13:
            base = 170;
            break;
         case 14:
            base = 174;
            break;
         case 15:
            base = 103;
            break;
         case 16:
            base = 106;
            break;
         case 17:
            base = 42;
            break;
         case 18:
            base = 2;
            break;
         case 19:
            base = 215;
            break;
         case 20:
            base = 30;
            break;
         case 21:
            base = 38;
            break;
         case 22:
            base = 110;
            break;
         case 23:
            base = 168;
            break;
         case 24:
            base = 187;
            break;
         case 25:
            base = 250;
            break;
         case 26:
            base = 104;
            break;
         case 27:
            base = 116;
            break;
         case 28:
            base = 18;
            break;
         case 29:
            base = 186;
            break;
         case 30:
            base = 121;
            break;
         case 31:
            base = 11;
            break;
         case 32:
            base = 208;
            break;
         case 33:
            base = 79;
            break;
         case 34:
            base = 220;
            break;
         case 35:
            base = 81;
            break;
         case 36:
            base = 210;
            break;
         case 37:
            base = 23;
            break;
         case 38:
            base = 230;
            break;
         case 39:
            base = 64;
            break;
         case 40:
            base = 173;
            break;
         case 41:
            base = 28;
            break;
         case 42:
            base = 27;
            break;
         case 43:
            base = 179;
            break;
         case 44:
            base = 122;
            break;
         case 45:
            base = 232;
            break;
         case 46:
            base = 87;
            break;
         case 47:
            base = 227;
            break;
         case 48:
            base = 12;
            break;
         case 49:
            base = 183;
            break;
         case 50:
            base = 255;
            break;
         case 51:
            base = 19;
            break;
         case 52:
            base = 201;
            break;
         case 53:
            base = 53;
            break;
         case 54:
            base = 146;
            break;
         case 55:
            base = 78;
            break;
         case 56:
            base = 212;
            break;
         case 57:
            base = 101;
            break;
         case 58:
            base = 181;
            break;
         case 59:
            base = 224;
            break;
         case 60:
            base = 247;
            break;
         case 61:
            base = 45;
            break;
         case 62:
            base = 233;
            break;
         case 63:
            base = 176;
            break;
         case 64:
            base = 165;
            break;
         case 65:
            base = 139;
            break;
         case 66:
            base = 32;
            break;
         case 67:
            base = 226;
            break;
         case 68:
            base = 234;
            break;
         case 69:
            base = 175;
            break;
         case 70:
            base = 188;
            break;
         case 71:
            base = 118;
            break;
         case 72:
            base = 37;
            break;
         case 73:
            base = 163;
            break;
         case 74:
            base = 203;
            break;
         case 75:
            base = 154;
            break;
         case 76:
            base = 31;
            break;
         case 77:
            base = 131;
            break;
         case 78:
            base = 189;
            break;
         case 79:
            base = 166;
            break;
         case 80:
            base = 88;
            break;
         case 81:
            base = 199;
            break;
         case 82:
            base = 91;
            break;
         case 83:
            base = 140;
            break;
         case 84:
            base = 231;
            break;
         case 85:
            base = 229;
            break;
         case 86:
            base = 44;
            break;
         case 87:
            base = 129;
            break;
         case 88:
            base = 138;
            break;
         case 89:
            base = 218;
            break;
         case 90:
            base = 76;
            break;
         case 91:
            base = 89;
            break;
         case 92:
            base = 96;
            break;
         case 93:
            base = 197;
            break;
         case 94:
            base = 40;
            break;
         case 95:
            base = 47;
            break;
         case 96:
            base = 70;
            break;
         case 97:
            base = 74;
            break;
         case 98:
            base = 63;
            break;
         case 99:
            base = 10;
            break;
         case 100:
            base = 143;
            break;
         case 101:
            base = 120;
            break;
         case 102:
            base = 167;
            break;
         case 103:
            base = 240;
            break;
         case 104:
            base = 206;
            break;
         case 105:
            base = 17;
            break;
         case 106:
            base = 111;
            break;
         case 107:
            base = 254;
            break;
         case 108:
            base = 151;
            break;
         case 109:
            base = 105;
            break;
         case 110:
            base = 94;
            break;
         case 111:
            base = 7;
            break;
         case 112:
            base = 161;
            break;
         case 113:
            base = 216;
            break;
         case 114:
            base = 77;
            break;
         case 115:
            base = 98;
            break;
         case 116:
            base = 253;
            break;
         case 117:
            base = 13;
            break;
         case 118:
            base = 4;
            break;
         case 119:
            base = 184;
            break;
         case 120:
            base = 8;
            break;
         case 121:
            base = 56;
            break;
         case 122:
            base = 36;
            break;
         case 123:
            base = 86;
            break;
         case 124:
            base = 68;
            break;
         case 125:
            base = 80;
            break;
         case 126:
            base = 157;
            break;
         case 127:
            base = 21;
            break;
         case 128:
            base = 85;
            break;
         case 129:
            base = 159;
            break;
         case 130:
            base = 148;
            break;
         case 131:
            base = 71;
            break;
         case 132:
            base = 0;
            break;
         case 133:
            base = 24;
            break;
         case 134:
            base = 25;
            break;
         case 135:
            base = 69;
            break;
         case 136:
            base = 192;
            break;
         case 137:
            base = 14;
            break;
         case 138:
            base = 141;
            break;
         case 139:
            base = 9;
            break;
         case 140:
            base = 152;
            break;
         case 141:
            base = 107;
            break;
         case 142:
            base = 252;
            break;
         case 143:
            base = 57;
            break;
         case 144:
            base = 136;
            break;
         case 145:
            base = 236;
            break;
         case 146:
            base = 114;
            break;
         case 147:
            base = 134;
            break;
         case 148:
            base = 239;
            break;
         case 149:
            base = 155;
            break;
         case 150:
            base = 109;
            break;
         case 151:
            base = 117;
            break;
         case 152:
            base = 162;
            break;
         case 153:
            base = 54;
            break;
         case 154:
            base = 48;
            break;
         case 155:
            base = 137;
            break;
         case 156:
            base = 55;
            break;
         case 157:
            base = 147;
            break;
         case 158:
            base = 3;
            break;
         case 159:
            base = 142;
            break;
         case 160:
            base = 178;
            break;
         case 161:
            base = 182;
            break;
         case 162:
            base = 93;
            break;
         case 163:
            base = 132;
            break;
         case 164:
            base = 99;
            break;
         case 165:
            base = 241;
            break;
         case 166:
            base = 217;
            break;
         case 167:
            base = 135;
            break;
         case 168:
            base = 225;
            break;
         case 169:
            base = 115;
            break;
         case 170:
            base = 75;
            break;
         case 171:
            base = 251;
            break;
         case 172:
            base = 169;
            break;
         case 173:
            base = 125;
            break;
         case 174:
            base = 191;
            break;
         case 175:
            base = 72;
            break;
         case 176:
            base = 5;
            break;
         case 177:
            base = 160;
            break;
         case 178:
            base = 204;
            break;
         case 179:
            base = 123;
            break;
         case 180:
            base = 177;
            break;
         case 181:
            base = 223;
            break;
         case 182:
            base = 124;
            break;
         case 183:
            base = 196;
            break;
         case 184:
            base = 145;
            break;
         case 185:
            base = 222;
            break;
         case 186:
            base = 172;
            break;
         case 187:
            base = 65;
            break;
         case 188:
            base = 127;
            break;
         case 189:
            base = 51;
            break;
         case 190:
            base = 171;
            break;
         case 191:
            base = 52;
            break;
         case 192:
            base = 112;
            break;
         case 193:
            base = 207;
            break;
         case 194:
            base = 221;
            break;
         case 195:
            base = 61;
            break;
         case 196:
            base = 213;
            break;
         case 197:
            base = 41;
            break;
         case 198:
            base = 246;
            break;
         case 199:
            base = 228;
            break;
         case 200:
            base = 90;
            break;
         case 201:
            base = 49;
            break;
         case 202:
            base = 97;
            break;
         case 203:
            base = 113;
            break;
         case 204:
            base = 92;
            break;
         case 205:
            base = 126;
            break;
         case 206:
            base = 84;
            break;
         case 207:
            base = 16;
            break;
         case 208:
            base = 133;
            break;
         case 209:
            base = 43;
            break;
         case 210:
            base = 83;
            break;
         case 211:
            base = 39;
            break;
         case 212:
            base = 193;
            break;
         case 213:
            base = 128;
            break;
         case 214:
            base = 82;
            break;
         case 215:
            base = 15;
            break;
         case 216:
            base = 35;
            break;
         case 217:
            base = 180;
            break;
         case 218:
            base = 205;
            break;
         case 219:
            base = 211;
            break;
         case 220:
            base = 66;
            break;
         case 221:
            base = 102;
            break;
         case 222:
            base = 237;
            break;
         case 223:
            base = 153;
            break;
         case 224:
            base = 150;
            break;
         case 225:
            base = 100;
            break;
         case 226:
            base = 243;
            break;
         case 227:
            base = 119;
            break;
         case 228:
            base = 46;
            break;
         case 229:
            base = 156;
            break;
         case 230:
            base = 95;
            break;
         case 231:
            base = 144;
            break;
         case 232:
            base = 214;
            break;
         case 233:
            base = 244;
            break;
         case 234:
            base = 235;
            break;
         case 235:
            base = 34;
            break;
         case 236:
            base = 26;
            break;
         case 237:
            base = 58;
            break;
         case 238:
            base = 59;
            break;
         case 239:
            base = 29;
            break;
         case 240:
            base = 108;
            break;
         case 241:
            base = 20;
            break;
         case 242:
            base = 200;
            break;
         case 243:
            base = 6;
            break;
         case 244:
            base = 149;
            break;
         case 245:
            base = 158;
            break;
         case 246:
            base = 248;
            break;
         case 247:
            base = 22;
            break;
         case 248:
            base = 50;
            break;
         case 249:
            base = 219;
            break;
         case 250:
            base = 1;
            break;
         case 251:
            base = 190;
            break;
         case 252:
            base = 164;
            break;
         case 253:
            base = 242;
            break;
         case 254:
            base = 245;
            break;
         default:
            base = 60;
         }

         int evenKey = (seed & 255) - base;
         if(evenKey < 0) {
            evenKey += 256;
         }

         int oddKey = ((seed & 0xffff) >>> 8) - base;
         if(oddKey < 0) {
            oddKey += 256;
         }

         for(int i = 0; i < chars.length; ++i) {
            char c = chars[i];
            if(i % 2 == 0) {
               chars[i] = (char)(c ^ evenKey);
               evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 255;
            } else {
               chars[i] = (char)(c ^ oddKey);
               oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 255;
            }
         }

         decryptedStrings[index] = (new String(chars)).intern();
      }

      return decryptedStrings[index];
   }
}
