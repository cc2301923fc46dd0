package unnamed;

/**
 * The move control of a flying monster: every few ticks it checks that the way to the wanted spot
 * is clear of blocks and, if so, pushes the monster toward it through the air; a blocked way drops
 * the wish.
 */
class FlyingMonsterMoveHelper extends Camera {
    private int courseChangeCooldown;

    FlyingMonsterMoveHelper(Entity3 mob) {
        super(mob);
    }

    @Override
    public void tick() {
        if (!this.moving) {
            return;
        }
        double dx = this.wantedX - this.mob.posX;
        double dy = this.wantedY - this.mob.posY;
        double dz = this.wantedZ - this.mob.posZ;
        // The post-decrement checks the course every 2 to 6 ticks. For example, at 0 the cooldown
        // goes to -1, then 2 to 6 is added, giving 1 to 5.
        if (this.courseChangeCooldown-- > 0) {
            return;
        }
        this.courseChangeCooldown += this.mob.getRandom().nextInt(5) + 2;
        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
        // A zero distance would divide by zero below, so arriving ends the move instead.
        if (distance == 0.0D) {
            this.moving = false;
        } else if (this.isClear(dx / distance, dy / distance, dz / distance, distance)) {
            // Motion is added to, not set, so 0.1 per check builds on the monster's current speed.
            this.mob.motionX += dx / distance * 0.1D;
            this.mob.motionY += dy / distance * 0.1D;
            this.mob.motionZ += dz / distance * 0.1D;
        } else {
            this.moving = false;
        }
    }

    /** Whether the monster's box, moved step by step along the direction, meets no block. */
    private boolean isClear(double x, double y, double z, double distance) {
        BoundingBox box = this.mob.getBoundingBox();
        // Tests whole-block steps short of the target: a distance of 3.5 tests offsets 1, 2 and 3,
        // and a distance under 1 tests none. The box moves further along the path with each step.
        for (int i = 1; (double) i < distance; ++i) {
            box = box.offset(x, y, z);
            if (!this.mob.world.getCollisionBoxes(this.mob, box).isEmpty()) {
                return false;
            }
        }
        return true;
    }
}
