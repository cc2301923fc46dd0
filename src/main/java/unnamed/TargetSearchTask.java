/*
 * Timed zombie task that picks a nearby sheep, stores it as the owner's target entity and, after a
 * 60-tick warmup, turns its fleece red; its duration is 40 ticks and its delay 140. canUse runs
 * only when the owner has no attack target, is not casting, has lived long enough and has the game
 * rule named by ruleKey on. stop clears the stored sheep.
 */
package unnamed;

import com.google.common.base.Predicate;

import java.util.List;

public class TargetSearchTask extends TimedAiTask {
  private static final String ruleKey;
  final Predicate entityFilter = new SheepFilter(this);
  final Zombie owner;

  static {
    // ruleKey is built by XORing each character with 35 ^ a key chosen by index mod 7, then
    // interned.
    char[] chars = "".toCharArray();
    int index = 0;

    // the first character is decoded before the length is checked
    do {
      int key;
      switch (index % 7) {
        case 0:
          key = 32;
          break;
        case 1:
          key = 52;
          break;
        case 2:
          key = 112;
          break;
        case 3:
          key = 69;
          break;
        case 4:
          key = 127;
          break;
        case 5:
          key = 78;
          break;
        default:
          key = 51;
          break;
      }

      chars[index] = (char) (chars[index] ^ (35 ^ key));
      index++;
    } while (index < chars.length);

    ruleKey = new String(chars).intern();
  }

  public TargetSearchTask(Zombie zombie) {
    super(zombie);
    owner = zombie;
  }

  @Override
  public boolean canUse() {
    int q = Flags.isDisabled() ? 1 : 0;
    if (q != 0) {
      return owner.isCasting();
    }

    if (owner.getAttackTarget() != null) {
      return false;
    }

    if (owner.isCasting()) {
      return false;
    }

    // threshold comes from the base class; a younger owner does not start the task.
    if (owner.ticksExisted < threshold) {
      return false;
    }

    World world = owner.world;
    if (!world.getGameRules().getBoolean(ruleKey)) {
      return false;
    }

    // The box grows by 16 on X and Z and by 4 on Y on each side, and entityFilter narrows the
    // list.
    List<EntitySheep> entitysheeps = world.getEntities(EntitySheep.class, owner.getBoundingBox().grow(16.0, 4.0, 16.0), entityFilter);

    try {
      if (entitysheeps.isEmpty()) {
        return false;
      }
    } catch (ErrorWrapper fr1) {
      throw rethrow(fr1);
    }

    // Uniform random pick; with 3 sheep, the index is 0 to 2.
    owner.setTargetEntity(entitysheeps.get(owner.random.nextInt(entitysheeps.size())));
    return true;
  }

  @Override
  public boolean canContinueToUse() {
    int q = Flags.isDisabled() ? 1 : 0;
    if (q != 0) {
      return (timer & 1) != 0;
    }

    // Runs while a sheep stays stored and the base timer still has ticks left.
    return owner.getTargetEntity() != null && timer > 0;
  }

  @Override
  public void stop() {
    super.stop();
    // Cleared after super.stop() so no sheep stays stored once the task ends.
    owner.setTargetEntity(null);
  }

  @Override
  protected void start2() {
    int q = Flags.isDisabled() ? 1 : 0;
    EntitySheep entitysheep = owner.getTargetEntity();
    // Skips a sheep that has died since canUse picked it.
    if (q != 0 || entitysheep != null && entitysheep.isAlive()) {
      entitysheep.setFleeceColor(BlockKind.RED);
    }
  }

  @Override
  protected int getDuration() {
    return 40;
  }

  @Override
  protected int getWarmupTime() {
    return 60;
  }

  @Override
  protected int getDelayTicks() {
    return 140;
  }

  @Override
  protected SoundEvent getTarget() {
    return SoundEvents.PREPARE_RECOLOR;
  }

  @Override
  protected ValueKey getSound() {
    return ValueKey.RECOLOR;
  }

  @Override
  public void tick() {
    super.tick();
  }

  @Override
  public void start() {
    super.start();
  }

  private static ErrorWrapper rethrow(ErrorWrapper fr) {
    return fr;
  }
}
