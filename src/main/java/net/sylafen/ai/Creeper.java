/*
 * Models a hostile fuse mob that explodes repeatedly instead of dying from its own blast. Each
 * tick, update() adds the synced fuse state (-1 or 1) to fuseTime. When fuseTime reaches
 * maxFuseTime it calls explode() and starts the count again from zero. Being powered, set by flint
 * and steel or loaded from saved data, pins the fuse state at 1, and fall damage pushes the fuse
 * forward. The storage keys and a game rule name come from a five-entry string table, built in the
 * static block and decoded lazily by decryptString(), which also creates the two synced data keys
 * that defineSynchedData() registers.
 */
package net.sylafen.ai;

import javax.annotation.Nullable;

import net.sylafen.mod.ai.SwellGoal;

import unnamed.Attributes2;
import unnamed.ChaseGoal;
import unnamed.DamageSource2;
import unnamed.DataKey;
import unnamed.Entity2;
import unnamed.Entity3;
import unnamed.EntityDataManager;
import unnamed.EntityPlayer;
import unnamed.EnumHand;
import unnamed.FlagToggleTask;
import unnamed.FuseMob;
import unnamed.Item;
import unnamed.ItemRegistry;
import unnamed.ItemStack;
import unnamed.ItemStack2;
import unnamed.Items;
import unnamed.LootTables;
import unnamed.Marker4;
import unnamed.Mob2;
import unnamed.NamespacedId;
import unnamed.NbtCompound;
import unnamed.NearbyTypeTargetGoal;
import unnamed.NearestTargetGoal;
import unnamed.NearestTargetGoal2;
import unnamed.RandomCircleTask;
import unnamed.Registry2;
import unnamed.ScaredCreature;
import unnamed.SeekTargetTask;
import unnamed.SkeletonBase;
import unnamed.SoundEvent;
import unnamed.SoundEvents;
import unnamed.Tier;
import unnamed.TimeWeight;
import unnamed.WanderTask;
import unnamed.World;

public class Creeper extends Mob2
{
  /**
   * Synced fuse direction, created at the end of the static block and registered with -1 in
   * defineSynchedData(); update() adds it to fuseTime each tick.
   */
  private static final DataKey fuseStateKey;
  /**
   * Synced powered flag, registered as false; setPowered() can only turn it on.
   */
  private static final DataKey poweredKey;
  /**
   * fuseTime as it was at the start of the current tick, kept so getFlashIntensity() can
   * interpolate between ticks.
   */
  private int prevFuseTime;
  /**
   * Fuse progress in ticks, kept between 0 and maxFuseTime by update() and capped at maxFuseTime -
   * 5 by causeFallDamage().
   */
  private int fuseTime;
  /**
   * Ticks of fuse needed to explode; saved and loaded as a short.
   */
  private int maxFuseTime = 30;
  /**
   * Base blast size; explode() scales it by 1.5, and it is saved as a byte, so only values from
   * -128 to 127 survive a save and load.
   */
  public int explosionRadius = 3;

  public Creeper(World world)
  {
    super(world);
    setSize(0.90000004F, 2.5500002F);
    isImmuneToFire = true;
  }

  @Override
  protected void registerGoals()
  {
    goalSelector.addGoal(1, new FlagToggleTask(this));
    goalSelector.addGoal(2, new SwellGoal(this));
    goalSelector.addGoal(3, new SeekTargetTask(this, ScaredCreature.class, 6.0F, 1.0D, 1.2D));
    goalSelector.addGoal(3, new FireballGoal(this));
    goalSelector.addGoal(4, new ChaseGoal(this, 1.0D, false));
    goalSelector.addGoal(5, new WanderTask(this, 0.8D));
    goalSelector.addGoal(6, new NearestTargetGoal(this, EntityPlayer.class, 8.0F));
    goalSelector.addGoal(6, new RandomCircleTask(this));
    targetSelector.addGoal(1, new NearestTargetGoal2(this, EntityPlayer.class, true));
    targetSelector.addGoal(2, new NearbyTypeTargetGoal(this, false, new Class[0]));
  }

  @Override
  protected void initAttributes()
  {
    super.initAttributes();
    getAttribute(Attributes2.MAX_HEALTH).setBaseValue(300.0D);
    getAttribute(Attributes2.MOVEMENT_SPEED).setBaseValue(0.5D);
    getAttribute(Attributes2.ATTACK_DAMAGE).setBaseValue(10.0D);
  }

  @Override
  public int getSafeFallDistance()
  {
    // With no attack target the mob tolerates a 3-block fall; with one, the tolerance grows with
    // current health, e.g. health 300 gives 3 + 299 = 302, while health 0.5 gives 3 + (int)(-0.5)
    // = 3.
    return getAttackTarget() == null ? 3 : 3 + (int)(getHealth() - 1.0F);
  }

  @Override
  public void causeFallDamage(float distance, float damageMultiplier)
  {
    super.causeFallDamage(distance, damageMultiplier);
    // A fall advances the fuse by 1.5 ticks per block, truncated, e.g. a 10-block fall adds 15.
    fuseTime = ((int)(fuseTime + distance * 1.5F));

    // With the default maxFuseTime of 30, the cap is 25, so a fall alone never triggers explode();
    // the fuse still has to count up in update().
    if (fuseTime > maxFuseTime - 5) {
      fuseTime = (maxFuseTime - 5);
    }
  }

  @Override
  protected void defineSynchedData()
  {
    super.defineSynchedData();
    // A fuse state of -1 makes update() count fuseTime down toward 0 until a goal or the powered
    // flag sets it to 1.
    dataManager.register(fuseStateKey, Integer.valueOf(-1));
    dataManager.register(poweredKey, Boolean.valueOf(false));
  }

  public static void registerFixes(Registry2 registry)
  {
    Entity3.registerMob(registry, Creeper.class);
  }

  @Override
  protected void writeAdditional(NbtCompound nbt)
  {
    super.writeAdditional(nbt);
    // The three key strings must match the ones readAdditional() uses; each is fetched by the same
    // id and key pair.
    nbt.putShort(decryptString(-8502, -24259), (short)maxFuseTime);
    nbt.putByte(decryptString(-8503, 29877), (byte)explosionRadius);
    nbt.putBoolean(decryptString(-8498, 22903), getPowered());
  }

  @Override
  protected void readAdditional(NbtCompound nbt)
  {
    super.readAdditional(nbt);

    // Each numeric value is read only when its key is present, so older saves keep the field
    // defaults of 30 and 3.
    if (nbt.hasKey(decryptString(-8502, -24259), 99)) {
      maxFuseTime = nbt.getShort(decryptString(-8502, -24259));
    }
    if (nbt.hasKey(decryptString(-8503, 29877), 99)) {
      explosionRadius = nbt.getByte(decryptString(-8503, 29877));
    }
    // Loading can only switch the powered flag on; a saved false leaves the current value as it
    // is.
    if (nbt.getBoolean(decryptString(-8498, 22903))) {
      setPowered();
    }
  }

  @Override
  public void update()
  {
    if (isAlive()) {
      // The snapshot is taken before fuseTime changes, so prevFuseTime and fuseTime differ by at
      // most one tick's step.
      prevFuseTime = fuseTime;
      // A powered mob has its fuse forced to count up every tick, whatever the goals set.
      if (getPowered()) {
        setFuseState(1);
      }
      int state = getFuseState();
      // The primed sound plays only on the tick the count leaves zero, not on every rising tick.
      if ((state > 0) && (fuseTime == 0)) {
        playSound(SoundEvents.FUSE_PRIMED, 1.0F, 0.5F);
      }
      fuseTime += state;
      // A state of -1 on an idle fuse would go negative, so it is held at 0.
      if (fuseTime < 0) {
        fuseTime = 0;
      }
      // Example: with max 30 and state 1 from zero, the sound plays on the first tick, fuseTime
      // reaches 30 on the thirtieth tick and explode() runs.
      if (fuseTime >= maxFuseTime) {
        fuseTime = maxFuseTime;
        explode();
        // the fuse starts over after each explosion
        fuseTime = 0;
      }
    }
    // The base update runs after the fuse logic, so it sees this tick's fuse values.
    super.update();
  }

  @Override
  protected SoundEvent getHurtSound(DamageSource2 source)
  {
    return SoundEvents.FUSE_MOB_HURT;
  }

  @Override
  protected SoundEvent getDeathSound()
  {
    return SoundEvents.FUSE_MOB_DEATH;
  }

  @Override
  public void onDeath(DamageSource2 source)
  {
    super.onDeath(source);
    // Drops happen only when the game rule named by table entry 2 is on.
    if (world.getGameRules().getBoolean(decryptString(-8504, -13207))) {
      if (source.getTrueSource() instanceof SkeletonBase) {
        int first = Item.getId(Items.DROP_RANGE_FIRST);
        int last = Item.getId(Items.DROP_RANGE_LAST);
        // Picks a random item id between the two bounds, both included, e.g. first 10 and last 12
        // gives nextInt(3), so 10, 11 or 12; this assumes the ids in that range are contiguous and
        // last is not below first.
        int record = first + rand.nextInt(last - first + 1);
        dropItem(Item.getItem(record), 1);
      } else if ((source.getTrueSource() instanceof FuseMob) && (source.getTrueSource() != this)
          && ((FuseMob)source.getTrueSource()).isPowered() && ((FuseMob)source.getTrueSource()).canExplodeNow()) {
        ((FuseMob)source.getTrueSource()).incrementCooldown();
        dropItemStack(new ItemStack(Items.SKULL, 1, 4), 0.0F);
      }
    }
  }

  @Override
  public boolean attackEntity(Entity2 entity)
  {
    // Returns true and does nothing else; its harm comes from explode().
    return true;
  }

  public float getFlashIntensity(float partialTicks)
  {
    // Linear interpolation of the fuse, scaled by maxFuseTime - 2, e.g. prev 27, current 28 and
    // partialTicks 0.5 give 27.5 / 28, about 0.98; at a full fuse of 30 the result is 30 / 28,
    // above 1.
    return (prevFuseTime + (fuseTime - prevFuseTime) * partialTicks) / (maxFuseTime - 2);
  }

  @Override
  @Nullable
  protected NamespacedId getLootTable()
  {
    return LootTables.FUSE_MOB;
  }

  /**
   * Reads the synced fuse direction stored under fuseStateKey.
   */
  public int getFuseState() {
    return ((Integer)dataManager.get(fuseStateKey)).intValue(); }
  public void setFuseState(int state) { dataManager.set(fuseStateKey, Integer.valueOf(state)); }

  @Override
  public boolean interact(EntityPlayer player, EnumHand hand) {
    ItemStack heldStack = player.getItemInHand(hand);
    // The sound and arm swing run on both sides; only the server sets the powered flag, uses one
    // point of durability and returns true, and the client falls through to super.interact().
    if (heldStack.getItem() == Items.FLINT_AND_STEEL) {
      world.playSound(player, posX, posY, posZ, SoundEvents.IGNITER_USE, getSoundCategory(), 1.0F,
        rand.nextFloat() * 0.4F + 0.8F);
      player.swingArm(hand);
      if (!world.isRemote) {
        setPowered();
        heldStack.damage(1, player);
        return true;
      }
    }
    return super.interact(player, hand);
  }

  private void explode()
  {
    // The explosion is created only on the server, with a size of explosionRadius × 1.5, e.g. 3 ×
    // 1.5 = 4.5.
    if (!world.isRemote) {
      float f_mult = 1.5F;
      world.createExplosion(this, posX, posY, posZ, explosionRadius * f_mult, false);
    }
  }

  public boolean getPowered()
  {
    return ((Boolean)dataManager.get(poweredKey)).booleanValue();
  }

  /**
   * Nothing in this class sets the flag back to false.
   */
  public void setPowered() {
    dataManager.set(poweredKey, Boolean.valueOf(true));
  }

  @Override
  @Nullable
  public Marker4 finalizeSpawn(TimeWeight difficulty, @Nullable Marker4 livingdata)
  {
    // The base spawn setup runs first, and its returned value is passed back out unchanged.
    livingdata = super.finalizeSpawn(difficulty, livingdata);

    // The effect is given 2147483647, the largest int, as its second argument and 1 as its third.
    addEffect(new ItemStack2(Tier.RESISTANCE, 2147483647, 1));

    return livingdata;
  }

  /**
   * The five strings as built by the static block, indexed by decryptString().
   */
  private static final String[] encryptedStrings;
  /**
   * Per-index cache of decoded strings, filled on first request.
   */
  private static final String[] decryptedStrings;

  // Fills the string table from its packed, encrypted form.
  static
  {
    int count = 0;
    String[] strings = new String[5];
    String packed = "";
    int packedLength = "".length();
    char partLength = '\004';
    // Starts at -1 because each slice first increments position past a length character.
    int position = -1;
    outer:
    while (true)
    {
      int key = 7;
      position++;
      // Each part is preceded by one character giving its length, so parts are read as
      // length-then-content runs.
      String part = packed.substring(position, position + partLength);
      int mode = -1;
      while (true)
      {
        char[] chars = part.toCharArray();
        int n = 0;
        do
        {
          char mask;
          switch (n % 7)
          {
          case 0:
            mask = 'o';
            break;
          case 1:
            mask = 'f';
            break;
          case 2:
            mask = '\002';
            break;
          case 3:
            mask = '{';
            break;
          case 4:
            mask = '\005';
            break;
          case 5:
            mask = 'g';
            break;
          default:
            mask = '[';
          }
          // Every character is XORed with the phase key and one of a repeating cycle of seven
          // masks; XOR undoes itself, so the same step packs and unpacks.
          chars[n] = (char)(chars[n] ^ key ^ mask);
          n++;
        } while (n < chars.length);
        part = new String(chars).intern();
        if (mode == 0) {
          strings[(count++)] = part;
          // In the second phase, the table is complete once position reaches the end of the packed
          // string.
          if ((position += partLength) >= packedLength) {
            break outer;
          }
          partLength = packed.charAt(position);
        } else {
          strings[(count++)] = part;
          // In the first phase, remaining input goes straight to the next part; once it runs out,
          // the state is reset to read the second packed string.
          if ((position += partLength) < packedLength) {
            partLength = packed.charAt(position);
            continue outer;
          }
          packed = "";
          packedLength = "".length();
          partLength = '\017';
          position = -1;
        }
        key = 106;
        position++;
        part = packed.substring(position, position + partLength);
        mode = 0;
      }
    }
    encryptedStrings = strings;
    decryptedStrings = new String[5];

    // The data keys are created in static initialization, so they exist before any constructor can
    // reach defineSynchedData().
    fuseStateKey = EntityDataManager.createKey(Creeper.class, ItemRegistry.entryC);
    poweredKey = EntityDataManager.createKey(Creeper.class, ItemRegistry.entryA);
  }

  // Decrypts a string of the table on first use and caches it.
  private static String decryptString(int id, int key)
  {
    // XOR with the constant recovers the table index, e.g. id -8502 (0xFFFFDECA) gives index 0;
    // the result must be under 5 or the array access throws.
    int index = (id ^ 0xffffdeca) & 0xffff;
    if (decryptedStrings[index] == null) {
      char[] chars = encryptedStrings[index].toCharArray();
      int seed;
      // The low byte of the first character selects a seed from a fixed 256-entry table.
      switch (chars[0] & 0xff) {
        case 0: seed = 162; break;
        case 1: seed = 231; break;
        case 2: seed = 203; break;
        case 3: seed = 253; break;
        case 4: seed = 89; break;
        case 5: seed = 238; break;
        case 6: seed = 91; break;
        case 7: seed = 2; break;
        case 8: seed = 155; break;
        case 9: seed = 30; break;
        case 10: seed = 73; break;
        case 11: seed = 47; break;
        case 12: seed = 67; break;
        case 13: seed = 141; break;
        case 14: seed = 65; break;
        case 15: seed = 127; break;
        case 16: seed = 219; break;
        case 17: seed = 145; break;
        case 18: seed = 1; break;
        case 19: seed = 169; break;
        case 20: seed = 131; break;
        case 21: seed = 31; break;
        case 22: seed = 201; break;
        case 23: seed = 44; break;
        case 24: seed = 94; break;
        case 25: seed = 207; break;
        case 26: seed = 154; break;
        case 27: seed = 160; break;
        case 28: seed = 185; break;
        case 29: seed = 79; break;
        case 30: seed = 239; break;
        case 31: seed = 107; break;
        case 32: seed = 180; break;
        case 33: seed = 192; break;
        case 34: seed = 142; break;
        case 35: seed = 158; break;
        case 36: seed = 170; break;
        case 37: seed = 244; break;
        case 38: seed = 150; break;
        case 39: seed = 121; break;
        case 40: seed = 5; break;
        case 41: seed = 116; break;
        case 42: seed = 161; break;
        case 43: seed = 66; break;
        case 44: seed = 166; break;
        case 45: seed = 224; break;
        case 46: seed = 222; break;
        case 47: seed = 97; break;
        case 48: seed = 210; break;
        case 49: seed = 11; break;
        case 50: seed = 223; break;
        case 51: seed = 212; break;
        case 52: seed = 156; break;
        case 53: seed = 113; break;
        case 54: seed = 10; break;
        case 55: seed = 96; break;
        case 56: seed = 7; break;
        case 57: seed = 147; break;
        case 58: seed = 140; break;
        case 59: seed = 55; break;
        case 60: seed = 54; break;
        case 61: seed = 29; break;
        case 62: seed = 159; break;
        case 63: seed = 64; break;
        case 64: seed = 78; break;
        case 65: seed = 168; break;
        case 66: seed = 252; break;
        case 67: seed = 164; break;
        case 68: seed = 109; break;
        case 69: seed = 41; break;
        case 70: seed = 237; break;
        case 71: seed = 98; break;
        case 72: seed = 62; break;
        case 73: seed = 50; break;
        case 74: seed = 21; break;
        case 75: seed = 175; break;
        case 76: seed = 134; break;
        case 77: seed = 77; break;
        case 78: seed = 255; break;
        case 79: seed = 48; break;
        case 80: seed = 208; break;
        case 81: seed = 125; break;
        case 82: seed = 143; break;
        case 83: seed = 28; break;
        case 84: seed = 13; break;
        case 85: seed = 165; break;
        case 86: seed = 139; break;
        case 87: seed = 119; break;
        case 88: seed = 53; break;
        case 89: seed = 128; break;
        case 90: seed = 196; break;
        case 91: seed = 57; break;
        case 92: seed = 229; break;
        case 93: seed = 104; break;
        case 94: seed = 17; break;
        case 95: seed = 46; break;
        case 96: seed = 59; break;
        case 97: seed = 86; break;
        case 98: seed = 26; break;
        case 99: seed = 84; break;
        case 100: seed = 130; break;
        case 101: seed = 0; break;
        case 102: seed = 60; break;
        case 103: seed = 177; break;
        case 104: seed = 144; break;
        case 105: seed = 228; break;
        case 106: seed = 197; break;
        case 107: seed = 118; break;
        case 108: seed = 18; break;
        case 109: seed = 172; break;
        case 110: seed = 250; break;
        case 111: seed = 135; break;
        case 112: seed = 242; break;
        case 113: seed = 181; break;
        case 114: seed = 22; break;
        case 115: seed = 76; break;
        case 116: seed = 226; break;
        case 117: seed = 40; break;
        case 118: seed = 32; break;
        case 119: seed = 240; break;
        case 120: seed = 126; break;
        case 121: seed = 106; break;
        case 122: seed = 217; break;
        case 123: seed = 198; break;
        case 124: seed = 151; break;
        case 125: seed = 215; break;
        case 126: seed = 63; break;
        case 127: seed = 173; break;
        case 128: seed = 70; break;
        case 129: seed = 214; break;
        case 130: seed = 186; break;
        case 131: seed = 184; break;
        case 132: seed = 138; break;
        case 133: seed = 37; break;
        case 134: seed = 194; break;
        case 135: seed = 38; break;
        case 136: seed = 12; break;
        case 137: seed = 122; break;
        case 138: seed = 220; break;
        case 139: seed = 99; break;
        case 140: seed = 36; break;
        case 141: seed = 101; break;
        case 142: seed = 187; break;
        case 143: seed = 90; break;
        case 144: seed = 218; break;
        case 145: seed = 111; break;
        case 146: seed = 163; break;
        case 147: seed = 124; break;
        case 148: seed = 137; break;
        case 149: seed = 149; break;
        case 150: seed = 233; break;
        case 151: seed = 216; break;
        case 152: seed = 129; break;
        case 153: seed = 204; break;
        case 154: seed = 115; break;
        case 155: seed = 157; break;
        case 156: seed = 108; break;
        case 157: seed = 245; break;
        case 158: seed = 51; break;
        case 159: seed = 58; break;
        case 160: seed = 243; break;
        case 161: seed = 117; break;
        case 162: seed = 4; break;
        case 163: seed = 202; break;
        case 164: seed = 87; break;
        case 165: seed = 171; break;
        case 166: seed = 68; break;
        case 167: seed = 61; break;
        case 168: seed = 15; break;
        case 169: seed = 176; break;
        case 170: seed = 88; break;
        case 171: seed = 247; break;
        case 172: seed = 72; break;
        case 173: seed = 236; break;
        case 174: seed = 199; break;
        case 175: seed = 74; break;
        case 176: seed = 93; break;
        case 177: seed = 110; break;
        case 178: seed = 193; break;
        case 179: seed = 75; break;
        case 180: seed = 209; break;
        case 181: seed = 100; break;
        case 182: seed = 82; break;
        case 183: seed = 20; break;
        case 184: seed = 221; break;
        case 185: seed = 56; break;
        case 186: seed = 153; break;
        case 187: seed = 39; break;
        case 188: seed = 71; break;
        case 189: seed = 23; break;
        case 190: seed = 205; break;
        case 191: seed = 123; break;
        case 192: seed = 43; break;
        case 193: seed = 95; break;
        case 194: seed = 188; break;
        case 195: seed = 19; break;
        case 196: seed = 206; break;
        case 197: seed = 6; break;
        case 198: seed = 230; break;
        case 199: seed = 251; break;
        case 200: seed = 195; break;
        case 201: seed = 174; break;
        case 202: seed = 241; break;
        case 203: seed = 182; break;
        case 204: seed = 133; break;
        case 205: seed = 27; break;
        case 206: seed = 25; break;
        case 207: seed = 191; break;
        case 208: seed = 167; break;
        case 209: seed = 254; break;
        case 210: seed = 249; break;
        case 211: seed = 211; break;
        case 212: seed = 49; break;
        case 213: seed = 35; break;
        case 214: seed = 189; break;
        case 215: seed = 235; break;
        case 216: seed = 183; break;
        case 217: seed = 225; break;
        case 218: seed = 81; break;
        case 219: seed = 102; break;
        case 220: seed = 16; break;
        case 221: seed = 9; break;
        case 222: seed = 248; break;
        case 223: seed = 105; break;
        case 224: seed = 120; break;
        case 225: seed = 24; break;
        case 226: seed = 152; break;
        case 227: seed = 178; break;
        case 228: seed = 34; break;
        case 229: seed = 33; break;
        case 230: seed = 200; break;
        case 231: seed = 227; break;
        case 232: seed = 3; break;
        case 233: seed = 148; break;
        case 234: seed = 103; break;
        case 235: seed = 69; break;
        case 236: seed = 146; break;
        case 237: seed = 52; break;
        case 238: seed = 45; break;
        case 239: seed = 232; break;
        case 240: seed = 42; break;
        case 241: seed = 246; break;
        case 242: seed = 213; break;
        case 243: seed = 136; break;
        case 244: seed = 14; break;
        case 245: seed = 234; break;
        case 246: seed = 179; break;
        case 247: seed = 132; break;
        case 248: seed = 190; break;
        case 249: seed = 85; break;
        case 250: seed = 114; break;
        case 251: seed = 80; break;
        case 252: seed = 8; break;
        case 253: seed = 83; break;
        case 254: seed = 112; break;
        default: seed = 92; break;
      }
      // The seed is subtracted from each byte of key and wrapped into 0..255, e.g. low byte 52 and
      // seed 64 give -12 + 256 = 244, and high byte 18 gives -46 + 256 = 210.
      int evenKey = (key & 0xff) - seed;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((key & 0xffff) >>> 8) - seed;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even positions use evenKey and odd positions use oddKey; after each character, its key is
      // rotated right by 3 bits within a byte and mixed with the decoded character, so each step
      // depends on the earlier output.
      for (int n = 0; n < chars.length; n++) {
        if (n % 2 == 0) {
          chars[n] = (char)(chars[n] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[n]) & 0xff;
        } else {
          chars[n] = (char)(chars[n] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[n]) & 0xff;
        }
      }
      // Only the first call per index decodes the string, so a later call with the same id but
      // another key gets the cached string.
      decryptedStrings[index] = new String(chars).intern();
    }
    return decryptedStrings[index];
  }
}
