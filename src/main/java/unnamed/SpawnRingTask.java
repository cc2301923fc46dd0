/*
 * Timed zombie task with a 40-tick warmup and a 100-tick delay that spawns evoker fangs around the
 * caster or toward its attack target. start2 picks a pattern from the squared distance and calls
 * spawnAt for each fang. spawnAt searches downward for a floor within the owner's and target's
 * height span, and drops any fang that finds none.
 */
package unnamed;

class SpawnRingTask extends TimedAiTask {
  final Zombie owner;

  private SpawnRingTask(Zombie zombie) {
    super(zombie);
    owner = zombie;
  }

  @Override
  protected int getWarmupTime() {
    return 40;
  }

  @Override
  protected int getDelayTicks() {
    return 100;
  }

  @Override
  protected void start2() {
    Entity target = owner.getAttackTarget();
    int q = Flags.isDisabled() ? 1 : 0;
    // The vertical span runs from the lower of the two Y values to one above the higher; a target
    // at 64 and an owner at 66 give 64..67.
    double d = Math.min(target.posY, owner.posY);
    double d1 = Math.max(target.posY, owner.posY) + 1.0D;
    float angle = (float) MathUtil2.atan2(target.posZ - owner.posZ, target.posX - owner.posX);
    int i = q;

    int a1;
    try {
      double distanceSq = owner.distanceSqTo(target);
      // Three-way compare of the squared distance with 9, which is 3 blocks; only a1 < 0 picks the
      // rings.
      a1 = distanceSq < 9.0D ? -1 : distanceSq == 9.0D ? 0 : 1;
    } catch (ErrorWrapper fr) {
      throw rethrow(fr);
    }

    if (i == 0) {
      if (a1 < 0) {
        // close target: an inner ring of 5 and an outer ring of 8 around the caster
        for (a1 = 0; a1 < 5; ++a1) {
          // Spacing of 0.4π places 5 fangs 72° apart at radius 1.5, all with delay 0.
          float f1 = angle + a1 * 3.1415927F * 0.4F;

          try {
            spawnAt(owner.posX + MathUtil2.cos(f1) * 1.5D, owner.posZ + MathUtil2.sin(f1) * 1.5D, d, d1, f1, 0);
          } catch (ErrorWrapper fr1) {
            throw rethrow(fr1);
          }
        }

        for (a1 = 0; a1 < 8; ++a1) {
          // Places 8 fangs 45° apart at radius 2.5, turned by 1.2566371 (0.4π), all with delay 3.
          float f3 = angle + a1 * 3.1415927F * 2.0F / 8.0F + 1.2566371F;

          try {
            spawnAt(owner.posX + MathUtil2.cos(f3) * 2.5D, owner.posZ + MathUtil2.sin(f3) * 2.5D, d, d1, f3, 3);
          } catch (ErrorWrapper fr1) {
            throw rethrow(fr1);
          }
        }

        return;
      }

      // Resets the reused counter so the line starts at the first fang.
      a1 = 0;
    }

    // otherwise a line of fangs towards the target
    for (; a1 < 16; ++a1) {
      // Fang k sits 1.25*(k+1) out with delay k, so the first is at 1.25 and the sixteenth at 20
      // with delay 15.
      double d5 = 1.25D * (a1 + 1);
      int j = 1 * a1;
      spawnAt(owner.posX + MathUtil2.cos(angle) * d5, owner.posZ + MathUtil2.sin(angle) * d5, d, d1, angle, j);
      // With the flag set, the counter still holds the comparison result (-1, 0 or 1), so one fang
      // spawns at that step and the loop ends.
      if (i != 0) {
        break;
      }
    }
  }

  private void spawnAt(double x, double z, double minY, double maxY, float angle, int delay) {
    int q = Flags.isSet() ? 1 : 0;
    BlockPos2 pos = new BlockPos2(x, maxY, z);
    int j = q;
    boolean flag = false;
    double d1 = 0.0D;

    // walk down from maxY until a free block stands on a solid one
    while (true) {
      // A floor is a block that is not a full cube, resting on one that is.
      if (j == 0 && !owner.world.isBlockNormalCube(pos, true) && owner.world.isBlockNormalCube(pos.down(), true)) {
        if (!owner.world.isAirBlock(pos)) {
          BlockState iblockstate = owner.world.getBlockState(pos);
          // A partial block raises the fang to the top of its collision box; an air block leaves
          // the offset at 0.
          BoundingBox axisalignedbb = iblockstate.getCollisionBoundingBox(owner.world, pos);
          if (axisalignedbb != null) {
            d1 = axisalignedbb.maxY;
          }
        }

        flag = true;
        break;
      }

      pos = pos.down();
      // Stops once below floor(minY)-1; with minY 64.0, the last position checked is y 63.
      if (j == 0 && pos.getY() < MathUtil2.floor(minY) - 1) {
        break;
      }
    }

    if (flag) {
      // Fang height is the found block's Y plus the collision offset.
      EvokerFangs entityevokerfangs = new EvokerFangs(owner.world, x, pos.getY() + d1, z, angle, delay, owner);
      owner.world.spawnEntity(entityevokerfangs);
    }
  }

  @Override
  protected SoundEvent getTarget() {
    return SoundEvents.PREPARE_ATTACK;
  }

  @Override
  protected ValueKey getSound() {
    return ValueKey.FANGS;
  }

  /**
   * Ignores the marker and delegates to the private constructor.
   */
  SpawnRingTask(Zombie zombie, EmptyMarker2 marker) {
    this(zombie);
  }

  private static ErrorWrapper rethrow(ErrorWrapper fr) {
    return fr;
  }
}
