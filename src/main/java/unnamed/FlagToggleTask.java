/*
 * Goal that keeps a mob afloat by pressing its jump control each tick while it is in water, or in
 * lava too unless Flags.isEnabled() holds. With Flags.isAltEnabled() set, the jump happens on only
 * about 80% of ticks. The constructor lets a MobPathNavigator path through doors.
 */
package unnamed;

public class FlagToggleTask extends Goal {
  private final Entity3 entity;

  public FlagToggleTask(Entity3 mob) {
    int q = Flags.isAltEnabled() ? 1 : 0;
    entity = mob;
    setFlags(4);

    try {
      // Every branch does the same thing: only a MobPathNavigator gets door passing, and any other
      // navigator is left as it is.
      if (q == 0) {
        if (mob.getNavigator() instanceof MobPathNavigator) {
          ((MobPathNavigator) mob.getNavigator()).setCanPassDoors(true);
        }
      } else if (mob.getNavigator() instanceof MobPathNavigator) {
        ((MobPathNavigator) mob.getNavigator()).setCanPassDoors(true);
      } else {
        PathNavigator2 pathnavigator = mob.getNavigator();
        if (pathnavigator instanceof MobPathNavigator) {
          ((MobPathNavigator) mob.getNavigator()).setCanPassDoors(true);
        }
      }
    } catch (ErrorWrapper fr) {
      throw rethrow(fr);
    }
  }

  @Override
  public boolean canUse() {
    int q = Flags.isEnabled() ? 1 : 0;
    boolean flag = entity.isInWater();

    try {
      if (q != 0) {
        return flag;
      }
    } catch (ErrorWrapper fr) {
      throw rethrow(fr);
    }

    // Lava counts only when Flags.isEnabled() is false; otherwise water alone decides.
    return flag || entity.isInLava();
  }

  @Override
  public void tick() {
    int c = Flags.isAltEnabled() ? 1 : 0;

    try {
      // With the alt flag off the jump always fires; with it on, nextFloat() < 0.8 skips about one
      // tick in five.
      if (c == 0 || entity.getRandom().nextFloat() < 0.8F) {
        entity.getJumpControl().jump();
      }
    } catch (ErrorWrapper fr1) {
      throw rethrow(fr1);
    }
  }

  /**
   * Returns its argument so that callers can write throw rethrow(fr).
   */
  private static ErrorWrapper rethrow(ErrorWrapper fr) {
    return fr;
  }
}
