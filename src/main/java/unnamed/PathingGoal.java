/*
 * Goal for an entry with a customer. It can run only when the entry is alive, out of water, on the
 * ground, its velocity is unchanged and a customer within range has an inventory open. Starting
 * clears the entry's path, and stopping drops its customer.
 */
package unnamed;

public class PathingGoal extends Goal {

    private final Entry mob;

    public PathingGoal(Entry mob) {
        this.mob = mob;
        this.setFlags(5);
    }

    @Override
    public boolean canUse() {
        if (!this.mob.isAlive()) {
            return false;
        }

        if (this.mob.isInWater()) {
            return false;
        }

        if (!this.mob.onGround) {
            return false;
        }

        if (this.mob.velocityChanged) {
            return false;
        }

        EntityPlayer customer = this.mob.getCustomer();
        if (customer == null) {
            return false;
        }

        // The value is a squared distance, so the customer must be within 4 blocks.
        if (this.mob.getDistanceSq(customer) > 16.0D) {
            return false;
        }

        return customer.openedInventory != null;
    }

    @Override
    public void start() {
        this.mob.getNavigator().clearPath();
    }

    @Override
    public void stop() {
        this.mob.setCustomer((EntityPlayer) null);
    }
}
