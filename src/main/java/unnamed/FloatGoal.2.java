/*
 * Goal for an EntityWither that can run while its anger time is positive, or, when bypassed, only
 * while that time is odd.
 */
package unnamed;

class FloatGoal extends Goal {
  public FloatGoal(EntityWither entity) {
    this.entity = entity;
    setFlags(7);
  }

  @Override
  public boolean canUse() {
    boolean bypassed = Flags.isBypassed();
    int angerTime = this.entity.getAngerTime();
    if (bypassed) {
      return (angerTime & 1) != 0;
    }
    return angerTime > 0;
  }

  final EntityWither entity;
}
