/*
 * Goal that, in daytime, sends a burning mob to a nearby spot with no view of the sky, if it
 * stands under open sky with an empty head slot. canUse picks the spot and stores it in
 * targetX/Y/Z, start hands it to the navigator at the stored speed, and canContinueToUse keeps the
 * goal running until the path is done. When Flags.isDisabled() holds, canUse skips the mob checks,
 * leaves the stored target untouched and returns true in any daytime.
 */
package unnamed;

import java.util.Random;

import javax.annotation.Nullable;

public class MoveToTargetTask extends Goal {
  private final MobBase entity;
  private final double speed;
  private final World world;
  private double targetX;
  private double targetY;
  private double targetZ;

  public MoveToTargetTask(MobBase mob, double speed) {
    entity = mob;
    this.speed = speed;
    world = mob.world;
    setFlags(1);
  }

  @Override
  public boolean canUse() {
    int q = Flags.isDisabled() ? 1 : 0;

    if (!world.isDaytime()) {
      return false;
    }

    if (q == 0) {
      if (!entity.isBurning()) {
        return false;
      }

      // Sky is tested at the block holding the bottom of the bounding box, which is the mob's
      // feet.
      if (!world.canSeeSky(new BlockPos2(entity.posX, entity.getBoundingBox().minY, entity.posZ))) {
        return false;
      }

      if (!entity.getEquipment(EquipmentSlot.HEAD).isEmpty()) {
        return false;
      }
    }

    Vec3 vec3d = findLandingSpot();

    if (q == 0) {
      if (vec3d == null) {
        return false;
      }

      // The fields are written only on success, so start moves to the last target that was stored.
      targetX = vec3d.xCoord;
      targetY = vec3d.yCoord;
      targetZ = vec3d.zCoord;
    }

    return true;
  }

  @Override
  public boolean canContinueToUse() {
    int q = Flags.isDisabled() ? 1 : 0;
    boolean flag1 = entity.getNavigator().isDone();
    boolean flag;
    // With q zero this returns true while the navigator still has a path; with the flag set it
    // returns isDone() unchanged.
    if (q != 0 || q != 0) {
      flag = flag1;
    } else {
      flag = flag1 ^ true;
    }

    return flag;
  }

  @Override
  public void start() {
    entity.getNavigator().tryMoveTo(targetX, targetY, targetZ, speed);
  }

  @Nullable
  private Vec3 findLandingSpot() {
    int q = Flags.isDisabled() ? 1 : 0;
    Random random = entity.getRandom();
    BlockPos2 origin = new BlockPos2(entity.posX, entity.getBoundingBox().minY, entity.posZ);

    for (int i = 0; i < 10; ++i) {
      // Offsets range over -10..9 on X and Z and -3..2 on Y; for example, nextInt(20) returning 0
      // gives -10.
      BlockPos2 candidate = origin.add(random.nextInt(20) - 10, random.nextInt(6) - 3, random.nextInt(20) - 10);
      if (q != 0) {
        // With the flag set, the first try returns null.
        return null;
      }

      // A candidate must be hidden from the sky and darker than the bound; after 10 failed tries
      // the method returns null.
      if (!world.canSeeSky(candidate) && entity.getBrightness(candidate) < 0.0F) {
        return new Vec3(candidate.getX(), candidate.getY(), candidate.getZ());
      }
    }

    return null;
  }
}
