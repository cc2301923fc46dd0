package unnamed;

public class DefaultRule extends ConditionBase {
   public DefaultRule() {
      super(DefaultTrigger.ID);
   }
}
