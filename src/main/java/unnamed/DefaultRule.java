/*
 * Condition with no checks of its own, tagged with TrackerRegistry.defaultKey.
 */
package unnamed;

public class DefaultRule extends ConditionBase {
   public DefaultRule() {
      super(TrackerRegistry.defaultKey);
   }
}
