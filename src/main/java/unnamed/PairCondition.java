/*
 * Condition made of two checks: a DamageCheck on the hit and an EntityRule on the entity. Both
 * must pass, in that order.
 */
package unnamed;

public class PairCondition extends ConditionBase {
   private final DamageCheck first;
   private final EntityRule second;

   public PairCondition(DamageCheck first, EntityRule second) {
      super(PairTrigger.ID);
      this.first = first;
      this.second = second;
   }

   public boolean matches(Player3 player, Entity2 entity, DamageSource2 source, float amount, float finalAmount, boolean blocked) {
      // When isEnabled is false, only the damage check decides the result and the entity rule is
      // never called.
      boolean flag = Flags.isEnabled();
      boolean result;

      try {
         // amount and finalAmount are both passed on, so the check can look at the damage before
         // and after reduction.
         result = this.first.test(player, source, amount, finalAmount, blocked);
      } catch (WrappedException exc) {
         throw passThrough(exc);
      }

      if (!flag) {
         return result;
      }

      // Stops early so the entity rule runs only when the damage check has passed.
      if (!result) {
         return false;
      }

      try {
         result = this.second.test(player, entity);
      } catch (WrappedException exc) {
         throw passThrough(exc);
      }

      return result;
   }

   private static WrappedException passThrough(WrappedException exc) {
      return exc;
   }
}
