package unnamed;

/** The navigator of a mob that stays fixed where it clings (the shell mob, {@link Wolf}): it finds no paths. */
public class StaticPathNavigator extends MobPathNavigator {
   public StaticPathNavigator(Entity3 entity, World world) {
      super(entity, world);
   }

   @Override
   protected boolean canUpdatePath() {
      // The path is never recomputed, so the mob never walks off its spot.
      return false;
   }
}
