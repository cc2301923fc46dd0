/*
 * Makes the mob face its target and spawn seeking missiles at it, with a sound, on a cooldown.
 * start sets the mob flag to 100 and a cooldown of 20, stop sets the flag back to 0, and canUse
 * decides whether the goal runs. Flags.isChecked chooses between the guarded path in tick and the
 * repeating loop.
 */
package unnamed;

class AttackGoal extends Goal {
  public AttackGoal(Wolf wither) {
    this.mob = wither;
    setFlags(3);
  }

  @Override
  public boolean canUse() {
    boolean bypassed = Flags.isBypassed();
    Entity livingentity = this.mob.getTarget();
    if (bypassed) {
      return livingentity.isAlive();
    }
    if (livingentity == null || !livingentity.isAlive()) {
      return false;
    }
    // With a live target, the goal can run on any difficulty except peaceful.
    return this.mob.world.getDifficulty() != Difficulty.PEACEFUL;
  }

  @Override
  public void start() {
    this.cooldown = 20;
    this.mob.setFlag(100);
  }

  @Override
  public void stop() {
    this.mob.setFlag(0);
  }

  @Override
  public void tick() {
    boolean checked = Flags.isChecked();
    Entity livingentity;
    if (checked) {
      if (this.mob.world.getDifficulty() == Difficulty.PEACEFUL)
        return;
      this.cooldown--;
      livingentity = this.mob.getTarget();
    } else {
      livingentity = this.mob;
    }
    this.mob.getLookControl().lookAt(livingentity, 180.0F, 180.0F);
    double d0 = this.mob.getDistanceSq(livingentity);

    boolean fire;
    if (checked) {
      fire = false;
      // 400 is a squared distance, so the target must be closer than 20; a farther target is
      // cleared and nothing fires.
      if (d0 < 400.0D) {
        fire = this.cooldown <= 0;
      } else {
        this.mob.setTarget((Entity) null);
      }
    } else {
      fire = d0 <= 400.0D;
    }
    // The new cooldown is 20 plus nextInt(10)*20/2, from 20 to 110 in steps of 10; a draw of 3
    // gives 20 + 60/2 = 50.
    if (fire)
      this.cooldown = 20 + this.mob.random.nextInt(10) * 20 / 2;

    while (true) {
      if (fire) {
        EntitySeekingMissile entitywithermissile = new EntitySeekingMissile(this.mob.world, this.mob, livingentity, this.mob.getVariant().getAxis());
        this.mob.world.addFreshEntity(entitywithermissile);
        // Pitch is 1.0 plus the difference of two random floats times 0.2, so it falls between 0.8
        // and 1.2.
        this.mob.playSound(SoundEvents.SHOOT, 2.0F, (this.mob
            .random.nextFloat() - this.mob.random.nextFloat()) * 0.2F + 1.0F);
      }
      super.tick();
      if (checked)
        return;
      // unchecked, the goal keeps firing and ticking without end
      fire = true;
    }
  }

  final Wolf mob;
  private int cooldown;
}
