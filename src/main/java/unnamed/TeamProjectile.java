/*
 * An entity belonging to a Team, placed in the team's world and sized at construction. It stores
 * no save data and does nothing on touch, but can be picked. Damage checks go to the team unless
 * the source is one it is invulnerable to.
 */
package unnamed;

public class TeamProjectile extends Entity2 {
   public final Team team;
   public final String label;

   public TeamProjectile(Team team, String label, float width, float height) {
      super(team.getWorld());
      this.setSize(width, height);
      this.team = team;
      this.label = label;
   }

   @Override
   protected void onTouch() {
   }

   @Override
   protected void readSaveData(NbtCompound compound) {
   }

   @Override
   protected void writeSaveData(NbtCompound compound) {
   }

   @Override
   public boolean isPickable() {
      return true;
   }

   @Override
   public boolean attackEntityFrom(DamageSource2 source, float amount) {
      boolean flag = Flags.isDisabled();
      boolean invulnerable = this.isInvulnerable(source);
      if (flag) {
         return invulnerable;
      }

      // With the flag clear, an invulnerable source is refused before the team is asked.
      if (invulnerable) {
         return false;
      }

      return this.team.canDamage(this, source, amount);
   }

   @Override
   public boolean isOwnedBy(Entity2 entity) {
      boolean flag = Flags.isDisabled();
      // With the flag clear, the entity counts as owned by itself as well as by its team object.
      if (!flag && this == entity) {
         return true;
      }

      return this.team == entity;
   }
}
