/*
 * Goal that waits for a valid player target, then calls the host's interact once the host can act,
 * and keeps the result in ready. start captures the target as a player and clears ready, tick sets
 * ready from interact, and isInterruptable reads ready.
 */
package unnamed;

public class TargetTracker extends Goal {
   private final Host host;
   private EntityPlayer player;
   private boolean ready;

   public TargetTracker(Host host) {
      this.host = host;
   }

   @Override
   public boolean canUse() {
      boolean debug = Flags.isDebug();
      Entity target = this.host.getTarget();
      if (debug) {
         ((EntityPlayer) target).isSpectator();
         return this.host.isBusy();
      }

      // The null check comes first, so the casts run only on a non-null target; a target is valid
      // when it isn't spectating, isn't in creative and isn't dead.
      boolean valid = target != null
            && !((EntityPlayer) target).isSpectator()
            && !((EntityPlayer) target).abilities.creative
            && !target.isDead();
      // A busy host rejects the goal before validity and reachability matter.
      if (this.host.isBusy()) {
         return false;
      }

      if (!valid) {
         return false;
      }

      return this.host.canReach();
   }

   @Override
   public boolean isInterruptable() {
      boolean debug = Flags.isDebug();
      if (debug) {
         return this.ready;
      }

      // The goal can be interrupted until interact has returned true; debug mode inverts this.
      return !this.ready;
   }

   @Override
   public void start() {
      this.player = (EntityPlayer) this.host.getTarget();
      this.ready = false;
   }

   @Override
   public void tick() {
      boolean release = Flags.isRelease();
      // Outside release mode interact is called again only once ready is already true, so a fresh
      // start never interacts.
      if (!release) {
         if (!this.ready) {
            return;
         }

         this.ready = this.host.interact(this.player);
         return;
      }

      if (this.ready) {
         return;
      }

      // Each guard returns early, so interact runs only on a tick when the host is idle, not
      // cooling down and touching the player.
      if (this.host.isBusy()) {
         return;
      }

      if (this.host.isCoolingDown()) {
         return;
      }

      // Only interact once the bounding boxes touch
      if (!this.host.getBoundingBox().intersects(this.player.getBoundingBox())) {
         return;
      }

      this.ready = this.host.interact(this.player);
   }
}
