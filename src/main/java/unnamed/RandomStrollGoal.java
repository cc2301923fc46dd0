/*
 * Lets a slime run this goal while it is riding, or also while on the ground on the checked path,
 * and each tick sets its move control speed scale to 1.2.
 */
package unnamed;

class RandomStrollGoal extends Goal {
  public RandomStrollGoal(Slime slimeIn) {
    this.entity = slimeIn;
    setFlags(5);
    ((MobPathNavigator)slimeIn.getNavigation()).setCanPassDoors(true);
  }

  @Override
  public boolean canUse() {
    if (!Flags.isChecked()) {
      return this.entity.isRiding();
    }
    return this.entity.isRiding() || this.entity.isOnGround();
  }

  @Override
  public void tick() {
    // On the checked path the move control is stopped on about 80% of ticks, before the speed
    // scale is set.
    if (Flags.isChecked() && this.entity.getRandom().nextFloat() < 0.8F)
      this.entity.getMoveControl().stop(); 
    ((RotationGoal)this.entity.getMoveControl()).setSpeedScale(1.2D);
  }

  private final Slime entity;
}
