package unnamed;

import javax.annotation.Nullable;

public class ScaredCreature extends TameableAnimal {
   private static final IndexedTarget variantKey;

   /** Player goal that is only registered while the creature is not safe */
   private SeekTargetTask avoidGoal;

   /** Goal created with the creature's food item */
   private RangedTargetTask attackGoal;

   public ScaredCreature(World world) {
      super(world);
      this.setSize(0.6F, 0.7F);
   }

   /**
    * Apply the tasks.
    */
   @Override
   protected void registerGoals() {
      this.pauseTask = new TogglePauseTask(this);
      this.attackGoal = new RangedTargetTask(this, 0.6D, Items.FISH, true);
      this.goalSelector.addGoal(1, new FlagToggleTask(this));
      this.goalSelector.addGoal(2, this.pauseTask);
      this.goalSelector.addGoal(3, this.attackGoal);
      this.goalSelector.addGoal(5, new MeleeAttackGoal2(this, 1.0D, 10.0F, 5.0F));
      this.goalSelector.addGoal(6, new SeekTargetTask2(this, 0.8D));
      this.goalSelector.addGoal(7, new GoalFollowTarget(this, 0.3F));
      this.goalSelector.addGoal(8, new ChaseTargetGoal(this));
      this.goalSelector.addGoal(9, new NearestTargetTask(this, 0.8D));
      this.goalSelector.addGoal(10, new WanderTask(this, 0.8D, 1.0000001E-5F));
      this.goalSelector.addGoal(11, new NearestTargetGoal(this, EntityPlayer.class, 10.0F));
      this.targetSelector.addGoal(1, new OwnerCheckGoal(this, ExperienceOrb.class, false, null));
   }

   @Override
   protected void entityInit() {
      super.entityInit();
      this.dataManager.register(variantKey, Integer.valueOf(0));
   }

   /**
    * Update AI tasks for this creature.
    */
   @Override
   public void updateAITasks() {
      int flag = Flags.enabled() ? 1 : 0;
      if (flag == 0) {
         this.setSprinting(false);
         return;
      }

      if (this.getNavigation().isUpdating()) {
         double speed = this.getNavigation().getSpeed();
         if (speed == 0.6D) {
            this.setSneaking(true);
            this.setSprinting(false);
         } else if (speed == 1.33D) {
            this.setSneaking(false);
            this.setSprinting(true);
         } else {
            this.setSneaking(false);
            this.setSprinting(false);
         }
      } else {
         this.setSneaking(false);
         this.setSprinting(false);
      }
   }

   /**
    * Only creatures that are not safe despawn, once they are older than 2400 ticks.
    */
   @Override
   protected boolean canDespawn() {
      int flag = Flags.enabled() ? 1 : 0;
      boolean safe = this.isTamed();
      if (flag == 0) {
         return safe;
      }

      if (safe) {
         return false;
      }

      return this.ticksExisted > 2400;
   }

   /**
    * Sets the base health and movement speed.
    */
   @Override
   protected void applyEntityAttributes() {
      super.applyEntityAttributes();
      this.getAttribute(Attributes2.MAX_HEALTH).setBaseValue(10.0D);
      this.getAttribute(Attributes2.MOVEMENT_SPEED).setBaseValue(0.30000001192092896D);
   }

   /**
    * Intentionally does nothing.
    */
   @Override
   public void causeFallDamage(float distance, float multiplier) {
   }

   /**
    * Register data fix.
    */
   public static void registerFixes(Registry2 fixer) {
      Entity3.registerFixes(fixer, ScaredCreature.class);
   }

   /**
    * Write our entity data to NBT.
    */
   @Override
   public void writeEntityToNBT(NbtCompound compound) {
      super.writeEntityToNBT(compound);
      compound.setInt(decodeString(15446, 12004), this.getVariant());
   }

   /**
    * Read our entity data from NBT.
    */
   @Override
   public void readEntityFromNBT(NbtCompound compound) {
      super.readEntityFromNBT(compound);
      this.setVariant(compound.getInt(decodeString(15446, 12004)));
   }

   /**
    * Get the sound to play at random times.
    */
   @Override
   @Nullable
   protected SoundEvent getAmbientSound() {
      int flag = Flags.disabled() ? 1 : 0;
      int idSound = this.isTamed() ? 1 : 0;
      if (flag == 0) {
         if (idSound == 0) {
            return null;
         }

         if (this.isCoolingDown()) {
            return SoundEvents.CREATURE_CONTENT;
         }

         idSound = this.random.nextInt(4);
      }

      return idSound == 0 ? SoundEvents.CREATURE_CALL : SoundEvents.CREATURE_AMBIENT;
   }

   /**
    * Get the sound to play when hurt.
    */
   @Override
   protected SoundEvent getHurtSound(DamageSource2 damageSourceIn) {
      return SoundEvents.CREATURE_HURT;
   }

   /**
    * Get the sound to play when death.
    */
   @Override
   protected SoundEvent getDeathSound() {
      return SoundEvents.CREATURE_DEATH;
   }

   /**
    * Get the volume of the sound.
    */
   @Override
   protected float getSoundVolume() {
      return 0.4F;
   }

   /**
    * Hits the given entity for 3 damage caused by this creature.
    */
   @Override
   public boolean attackEntity(Entity2 target) {
      return target.attackEntityFrom(DamageSource.causeMobDamage(this), 3.0F);
   }

   /**
    * Called when the entity is attacked by some damage source.
    */
   @Override
   public boolean attackEntityFrom(DamageSource2 source, float amount) {
      int flag = Flags.enabled() ? 1 : 0;
      if (flag != 0) {
         if (this.isInvulnerableTo(source)) {
            return false;
         }

         if (this.pauseTask != null) {
            this.pauseTask.setEnabled(false);
         }
      }

      return super.attackEntityFrom(source, amount);
   }

   /**
    * Get this Entity's LootTable
    */
   @Override
   @Nullable
   protected NamespacedId getLootTable() {
      return LootTables.SCARED_CREATURE;
   }

   /**
    * Handles a player using the item in the given hand on this creature.
    *
    * @return true if the interaction was handled.
    */
   @Override
   public boolean interact(EntityPlayer player, EnumHand hand) {
      ItemStack stack = player.getHeldItem(hand);
      int flag = Flags.disabled() ? 1 : 0;
      if (flag != 0) {
         return this.attackGoal.isRunning();
      }

      if (this.isTamed()) {
         if (this.isOwner(player) && !this.world.isRemote && !this.isBreedingItem(stack)) {
            this.pauseTask.setEnabled(!this.isSitting());
         }
      } else if ((this.attackGoal == null || this.attackGoal.isRunning())
            && stack.getItem() == Items.FISH && player.getDistanceSq(this) < 9.0D) {
         if (!player.abilities.creative) {
            stack.shrink(1);
         }

         if (!this.world.isRemote) {
            if (this.random.nextInt(3) == 0) {
               this.setTamedBy(player);
               this.setVariant(1 + this.world.rand.nextInt(3));
               this.playTameEffect(true);
               this.pauseTask.setEnabled(true);
               this.world.broadcastEntityEvent(this, (byte)7);
            } else {
               this.playTameEffect(false);
               this.world.broadcastEntityEvent(this, (byte)6);
            }
         }

         return true;
      }

      return super.interact(player, hand);
   }

   /**
    * Create a child of this one.
    */
   public ScaredCreature createChildCreature(MobEntity otherAnimal) {
      int flag = Flags.disabled() ? 1 : 0;
      ScaredCreature creature = new ScaredCreature(this.world);
      if (flag != 0) {
         return this;
      }

      if (this.isTamed()) {
         creature.setOwnerId(this.getOwnerId());
         creature.setTamed(true);
         creature.setVariant(this.getVariant());
      }

      return creature;
   }

   /**
    * Checks whether the given stack holds the creature's food item.
    */
   @Override
   public boolean isBreedingItem(ItemStack itemstack) {
      return itemstack.getItem() == Items.FISH;
   }

   /**
    * Checks whether this creature can mate with the other one.
    */
   @Override
   public boolean canPairWith(OwnableEntity otherAnimal) {
      int flag = Flags.disabled() ? 1 : 0;
      if (otherAnimal == this) {
         return false;
      } else {
         boolean isPlayerThis = this.isTamed();
         if (flag == 0) {
            if (!isPlayerThis) {
               return false;
            }

            if (!(otherAnimal instanceof ScaredCreature)) {
               return false;
            }

            ScaredCreature creature = (ScaredCreature)otherAnimal;
            isPlayerThis = creature.isTamed();
            if (!isPlayerThis) {
               return false;
            }

            isPlayerThis = this.isCoolingDown();
            if (!isPlayerThis) {
               return false;
            }

            isPlayerThis = creature.isCoolingDown();
            return isPlayerThis;
         }

         return isPlayerThis;
      }
   }

   /**
    * Get variant identifier.
    */
   public int getVariant() {
      return (Integer)this.dataManager.get(variantKey);
   }

   /**
    * Set variant identifier.
    */
   public void setVariant(int variant) {
      this.dataManager.set(variantKey, Integer.valueOf(variant));
   }

   @Override
   public boolean canSpawn() {
      int flag = Flags.disabled() ? 1 : 0;
      int roll = this.world.rand.nextInt(3);
      if (flag != 0) {
         return (roll & 1) != 0;
      } else {
         if (roll == 0) {
            return false;
         }

         roll = 1;
         return (roll & 1) != 0;
      }
   }

   /**
    * Checks free space, the sea level and the block below the creature.
    */
   @Override
   public boolean isNotColliding() {
      int flag = Flags.enabled() ? 1 : 0;
      boolean free = this.world.getEntitiesExcept(this, this.getBoundingBox()).isEmpty();
      if (flag == 0) {
         return free;
      }

      if (!free) {
         return false;
      }

      if (!this.world.getCollisionBoxes(this, this.getBoundingBox()).isEmpty()) {
         return false;
      }

      if (this.world.containsAnyLiquid(this.getBoundingBox())) {
         return false;
      }

      BlockPos2 pos = new BlockPos2(this.posX, this.getBoundingBox().minY, this.posZ);
      if (pos.getY() < this.world.getSeaLevel()) {
         return false;
      }

      BlockState iblockstate = this.world.getBlockState(pos.down());
      return iblockstate.getBlock() == Blocks.GRASS || iblockstate.getMaterial() == BlockBehavior.LEAVES_SOLID;
   }

   /**
    * Gets the creature's display name.
    */
   @Override
   public String getName() {
      int flag = Flags.disabled() ? 1 : 0;
      boolean named = this.hasCustomName();
      if (flag == 0) {
         if (named) {
            return this.getCustomName();
         }

         named = this.isTamed();
      }

      if (named) {
         return Translations.translate(decodeString(15447, -19703));
      }

      return super.getName();
   }

   /**
    * Re-registers the player goal; it is only added while the creature is not safe.
    */
   @Override
   protected void registerAvoidGoal() {
      int flag = Flags.disabled() ? 1 : 0;
      if (flag == 0) {
         if (this.avoidGoal == null) {
            this.avoidGoal = new SeekTargetTask(this, EntityPlayer.class, 16.0F, 0.8D, 1.33D);
         }

         this.goalSelector.removeGoal(this.avoidGoal);
         if (this.isTamed()) {
            return;
         }
      }

      this.goalSelector.addGoal(4, this.avoidGoal);
   }

   /**
    * May spawn two young creatures next to a newly spawned one without a variant.
    */
   @Override
   @Nullable
   public Marker4 onInitialSpawn(TimeWeight difficulty, @Nullable Marker4 livingdata) {
      int flag = Flags.enabled() ? 1 : 0;
      livingdata = super.onInitialSpawn(difficulty, livingdata);
      if (flag != 0) {
         if (this.getVariant() == 0 && this.world.rand.nextInt(7) == 0) {
            for (int i = 0; i < 2; ++i) {
               ScaredCreature creature = new ScaredCreature(this.world);
               creature.setLocationAndAngles(this.posX, this.posY, this.posZ, this.rotationYaw, 0.0F);
               creature.setAge(-24000);
               this.world.spawnEntity(creature);
            }
         }
      }

      return livingdata;
   }

   @Override
   public ScaredCreature createChild(MobEntity ageable) {
      return this.createChildCreature(ageable);
   }

   private static String decodeString(int key0, int key1) {
      int index = (key0 ^ 0x3c57) & 0xffff;
      if (decodedStrings[index] == null) {
         char[] chars = encodedStrings[index].toCharArray();
         int step;
         switch (chars[0] & 0xff) {
            case 0: step = 247; break;
            case 1: step = 82; break;
            case 2: step = 237; break;
            case 3: step = 93; break;
            case 4: step = 222; break;
            case 5: step = 236; break;
            case 6: step = 14; break;
            case 7: step = 92; break;
            case 8: step = 88; break;
            case 9: step = 84; break;
            case 10: step = 118; break;
            case 11: step = 97; break;
            case 12: step = 50; break;
            case 13: step = 78; break;
            case 14: step = 163; break;
            case 15: step = 40; break;
            case 16: step = 150; break;
            case 17: step = 111; break;
            case 18: step = 29; break;
            case 19: step = 252; break;
            case 20: step = 60; break;
            case 21: step = 70; break;
            case 22: step = 193; break;
            case 23: step = 63; break;
            case 24: step = 245; break;
            case 25: step = 191; break;
            case 26: step = 207; break;
            case 27: step = 182; break;
            case 28: step = 19; break;
            case 29: step = 231; break;
            case 30: step = 102; break;
            case 31: step = 81; break;
            case 32: step = 10; break;
            case 33: step = 117; break;
            case 34: step = 221; break;
            case 35: step = 115; break;
            case 36: step = 154; break;
            case 37: step = 157; break;
            case 38: step = 68; break;
            case 39: step = 15; break;
            case 40: step = 30; break;
            case 41: step = 255; break;
            case 42: step = 26; break;
            case 43: step = 1; break;
            case 44: step = 104; break;
            case 45: step = 180; break;
            case 46: step = 126; break;
            case 47: step = 51; break;
            case 48: step = 175; break;
            case 49: step = 39; break;
            case 50: step = 25; break;
            case 51: step = 205; break;
            case 52: step = 142; break;
            case 53: step = 136; break;
            case 54: step = 120; break;
            case 55: step = 38; break;
            case 56: step = 83; break;
            case 57: step = 248; break;
            case 58: step = 99; break;
            case 59: step = 178; break;
            case 60: step = 2; break;
            case 61: step = 215; break;
            case 62: step = 114; break;
            case 63: step = 80; break;
            case 64: step = 128; break;
            case 65: step = 79; break;
            case 66: step = 85; break;
            case 67: step = 186; break;
            case 68: step = 62; break;
            case 69: step = 143; break;
            case 70: step = 240; break;
            case 71: step = 132; break;
            case 72: step = 34; break;
            case 73: step = 9; break;
            case 74: step = 124; break;
            case 75: step = 24; break;
            case 76: step = 69; break;
            case 77: step = 217; break;
            case 78: step = 196; break;
            case 79: step = 71; break;
            case 80: step = 203; break;
            case 81: step = 250; break;
            case 82: step = 138; break;
            case 83: step = 41; break;
            case 84: step = 199; break;
            case 85: step = 153; break;
            case 86: step = 76; break;
            case 87: step = 235; break;
            case 88: step = 87; break;
            case 89: step = 173; break;
            case 90: step = 198; break;
            case 91: step = 61; break;
            case 92: step = 241; break;
            case 93: step = 140; break;
            case 94: step = 137; break;
            case 95: step = 156; break;
            case 96: step = 214; break;
            case 97: step = 238; break;
            case 98: step = 151; break;
            case 99: step = 28; break;
            case 100: step = 4; break;
            case 101: step = 17; break;
            case 102: step = 141; break;
            case 103: step = 64; break;
            case 104: step = 48; break;
            case 105: step = 36; break;
            case 106: step = 110; break;
            case 107: step = 18; break;
            case 108: step = 206; break;
            case 109: step = 16; break;
            case 110: step = 20; break;
            case 111: step = 65; break;
            case 112: step = 130; break;
            case 113: step = 164; break;
            case 114: step = 91; break;
            case 115: step = 232; break;
            case 116: step = 45; break;
            case 117: step = 195; break;
            case 118: step = 208; break;
            case 119: step = 22; break;
            case 120: step = 31; break;
            case 121: step = 8; break;
            case 122: step = 229; break;
            case 123: step = 211; break;
            case 124: step = 174; break;
            case 125: step = 56; break;
            case 126: step = 0; break;
            case 127: step = 135; break;
            case 128: step = 181; break;
            case 129: step = 33; break;
            case 130: step = 172; break;
            case 131: step = 155; break;
            case 132: step = 187; break;
            case 133: step = 13; break;
            case 134: step = 58; break;
            case 135: step = 167; break;
            case 136: step = 225; break;
            case 137: step = 239; break;
            case 138: step = 169; break;
            case 139: step = 251; break;
            case 140: step = 249; break;
            case 141: step = 66; break;
            case 142: step = 108; break;
            case 143: step = 7; break;
            case 144: step = 77; break;
            case 145: step = 227; break;
            case 146: step = 160; break;
            case 147: step = 3; break;
            case 148: step = 46; break;
            case 149: step = 253; break;
            case 150: step = 166; break;
            case 151: step = 122; break;
            case 152: step = 148; break;
            case 153: step = 234; break;
            case 154: step = 209; break;
            case 155: step = 90; break;
            case 156: step = 86; break;
            case 157: step = 158; break;
            case 158: step = 47; break;
            case 159: step = 72; break;
            case 160: step = 134; break;
            case 161: step = 202; break;
            case 162: step = 244; break;
            case 163: step = 11; break;
            case 164: step = 107; break;
            case 165: step = 59; break;
            case 166: step = 98; break;
            case 167: step = 223; break;
            case 168: step = 12; break;
            case 169: step = 119; break;
            case 170: step = 242; break;
            case 171: step = 159; break;
            case 172: step = 194; break;
            case 173: step = 109; break;
            case 174: step = 96; break;
            case 175: step = 197; break;
            case 176: step = 152; break;
            case 177: step = 165; break;
            case 178: step = 161; break;
            case 179: step = 188; break;
            case 180: step = 189; break;
            case 181: step = 127; break;
            case 182: step = 243; break;
            case 183: step = 228; break;
            case 184: step = 168; break;
            case 185: step = 100; break;
            case 186: step = 149; break;
            case 187: step = 52; break;
            case 188: step = 212; break;
            case 189: step = 224; break;
            case 190: step = 144; break;
            case 191: step = 185; break;
            case 192: step = 145; break;
            case 193: step = 230; break;
            case 194: step = 147; break;
            case 195: step = 53; break;
            case 196: step = 183; break;
            case 197: step = 162; break;
            case 198: step = 5; break;
            case 199: step = 42; break;
            case 200: step = 89; break;
            case 201: step = 103; break;
            case 202: step = 6; break;
            case 203: step = 201; break;
            case 204: step = 112; break;
            case 205: step = 74; break;
            case 206: step = 133; break;
            case 207: step = 113; break;
            case 208: step = 54; break;
            case 209: step = 176; break;
            case 210: step = 75; break;
            case 211: step = 105; break;
            case 212: step = 139; break;
            case 213: step = 32; break;
            case 214: step = 43; break;
            case 215: step = 219; break;
            case 216: step = 170; break;
            case 217: step = 94; break;
            case 218: step = 101; break;
            case 219: step = 23; break;
            case 220: step = 213; break;
            case 221: step = 44; break;
            case 222: step = 200; break;
            case 223: step = 171; break;
            case 224: step = 106; break;
            case 225: step = 67; break;
            case 226: step = 116; break;
            case 227: step = 246; break;
            case 228: step = 226; break;
            case 229: step = 146; break;
            case 230: step = 218; break;
            case 231: step = 21; break;
            case 232: step = 37; break;
            case 233: step = 123; break;
            case 234: step = 121; break;
            case 235: step = 35; break;
            case 236: step = 57; break;
            case 237: step = 129; break;
            case 238: step = 216; break;
            case 239: step = 125; break;
            case 240: step = 204; break;
            case 241: step = 49; break;
            case 242: step = 190; break;
            case 243: step = 73; break;
            case 244: step = 192; break;
            case 245: step = 220; break;
            case 246: step = 210; break;
            case 247: step = 184; break;
            case 248: step = 177; break;
            case 249: step = 233; break;
            case 250: step = 254; break;
            case 251: step = 55; break;
            case 252: step = 95; break;
            case 253: step = 179; break;
            case 254: step = 27; break;
            default: step = 131; break;
         }

         int evenKey = (key1 & 0xff) - step;
         if (evenKey < 0) {
            evenKey += 256;
         }

         int oddKey = ((key1 & 0xffff) >>> 8) - step;
         if (oddKey < 0) {
            oddKey += 256;
         }

         // Even and odd positions use separate rolling keys fed by the decoded characters.
         for (int i = 0; i < chars.length; i++) {
            if (i % 2 == 0) {
               chars[i] = (char)(chars[i] ^ evenKey);
               evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
            } else {
               chars[i] = (char)(chars[i] ^ oddKey);
               oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
            }
         }

         decodedStrings[index] = new String(chars).intern();
      }

      return decodedStrings[index];
   }

   static {
      String[] cache = new String[2];
      int count = 0;
      String tmp = "";
      int tmpLength = "".length();
      char chunkLength = '\u000f';
      int j = -1;
      while (true) {
         ++j;
         char[] chars = tmp.substring(j, j + chunkLength).toCharArray();
         int i = 0;
         // At least one character of each chunk is always processed.
         do {
            int mask;
            switch (i % 7) {
               case 0: mask = 57; break;
               case 1: mask = 80; break;
               case 2: mask = 111; break;
               case 3: mask = 63; break;
               case 4: mask = 91; break;
               case 5: mask = 53; break;
               default: mask = 5; break;
            }
            chars[i] = (char)(chars[i] ^ (98 ^ mask));
            i++;
         } while (i < chars.length);

         cache[count++] = new String(chars).intern();
         if ((j += chunkLength) >= tmpLength) {
            break;
         }

         chunkLength = tmp.charAt(j);
      }

      encodedStrings = cache;
      decodedStrings = new String[2];
      variantKey = EntityDataManager.createKey(ScaredCreature.class, ItemRegistry.INTEGER_ENTRY);
   }

   private static final String[] encodedStrings;
   private static final String[] decodedStrings;
}
