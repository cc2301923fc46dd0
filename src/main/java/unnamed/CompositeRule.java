/*
 * A condition that checks the damage rule against the block and source first, and only when that
 * passes checks the entity rule against the block and entity.
 */
package unnamed;

public class CompositeRule extends ConditionBase {
   private final EntityRule primaryRule;
   private final DamageRule secondaryRule;

   public CompositeRule(NamespacedId key, EntityRule primaryRule, DamageRule secondaryRule) {
      super(key);
      this.primaryRule = primaryRule;
      this.secondaryRule = secondaryRule;
   }

   public boolean matches(Player3 block, Entity2 entity, DamageSource2 source) {
      boolean alternate = Flags.secondary();
      boolean result = this.secondaryRule.test(block, source);
      // In the alternate mode the damage rule alone decides and the entity rule is never called.
      if (alternate) {
         return result;
      }

      if (!result) {
         return false;
      } else {
         result = this.primaryRule.test(block, entity);
         return result;
      }
   }
}
