/*
 * Goal for a mob whose navigator must be a MobPathNavigator; door opening and floating are turned
 * off while it runs and turned back on in stop. When Flags.active() is false, starting and
 * continuing just follow daytime. Otherwise canUse needs night, a village within 16 of the mob,
 * and that village's nearest door tracker closer than 2.25. canUse stores that tracker in path.
 * The active branch of canContinueToUse and tick both read it, and stop clears it.
 */
package unnamed;

public class NavigationTask extends Goal {
   /**
    * Assigned once by the static initializer and used only as the exception text in the
    * constructor.
    */
   private static final String message;
   private final MobBase entity;
   private PositionTracker path;

   public NavigationTask(MobBase entity) {
      this.entity = entity;
      // Rejected here because start and stop cast the navigator to MobPathNavigator on every run.
      if (!(entity.getNavigation() instanceof MobPathNavigator)) {
         throw new IllegalArgumentException(message);
      }
   }

   @Override
   public boolean canUse() {
      boolean active = Flags.active();
      boolean daytime = this.entity.world.isDaytime();
      if (!active) {
         return daytime;
      }

      if (daytime) {
         return false;
      }

      BlockPos2 pos = new BlockPos2(this.entity);
      Village2 village = this.entity.world.getVillages().getVillageNear(pos, 16);
      if (village == null) {
         return false;
      }

      // Cached so canContinueToUse and tick can work with the same tracker that let the goal
      // start.
      this.path = village.getNearestDoor(pos);
      if (this.path == null) {
         return false;
      }

      return this.path.distanceTo(pos) < 2.25D;
   }

   @Override
   public boolean canContinueToUse() {
      boolean active = Flags.active();
      boolean daytime = this.entity.world.isDaytime();
      if (!active) {
         return daytime;
      }

      if (daytime) {
         return false;
      }

      // A dirty tracker ends the goal, so a later canUse has to look the door up again.
      if (this.path.isDirty()) {
         return false;
      }

      return this.path.isOnSameCell(new BlockPos2(this.entity));
   }

   @Override
   public void start() {
      ((MobPathNavigator)this.entity.getNavigation()).setCanOpenDoors(false);
      ((MobPathNavigator)this.entity.getNavigation()).setCanFloat(false);
   }

   @Override
   public void stop() {
      ((MobPathNavigator)this.entity.getNavigation()).setCanOpenDoors(true);
      ((MobPathNavigator)this.entity.getNavigation()).setCanFloat(true);
      // Dropping the tracker forces the next canUse to fetch a fresh one from the village.
      this.path = null;
   }

   @Override
   public void tick() {
      this.path.advance();
   }

   static {
      // Each character is XORed in place with 2 ^ key, where the key cycles through seven
      // constants by index % 7; the interned result becomes message.
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;
      // strings of at most one character are decoded before the length check
      boolean decode = length <= 1;

      while(true) {
         if (decode) {
            int key;
            switch(index % 7) {
            case 0:
               key = 18;
               break;
            case 1:
               key = 70;
               break;
            case 2:
               key = 58;
               break;
            case 3:
               key = 125;
               break;
            case 4:
               key = 15;
               break;
            case 5:
               key = 69;
               break;
            default:
               key = 122;
            }

            chars[index] = (char)(chars[index] ^ (2 ^ key));
            index++;
            decode = false;
            continue;
         }

         if (length <= index) {
            message = new String(chars).intern();
            break;
         }

         decode = true;
      }
   }
}
