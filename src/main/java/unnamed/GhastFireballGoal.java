package unnamed;

/**
 * The flying monster's attack: while its target is within 64 blocks and in sight it charges; at
 * tick 10 it warns (event 1015), at tick 20 it spits a big fireball at the target (event 1016) and
 * waits 60 ticks before the next. Out of sight the charge runs down. It glows while charged past 10.
 */
class GhastFireballGoal extends Goal {
    private final FlyingMonster mob;
    public int attackTimer;

    GhastFireballGoal(FlyingMonster mob) {
        this.mob = mob;
    }

    @Override
    public boolean canUse() {
        return this.mob.getAttackTarget() != null;
    }

    @Override
    public void start() {
        this.attackTimer = 0;
    }

    @Override
    public void stop() {
        this.mob.setIgnited(false);
    }

    @Override
    public void tick() {
        Entity target = this.mob.getAttackTarget();
        // 4096 is 64 squared, since the distance is compared squared.
        if (target.getDistanceSq(this.mob) < 4096.0D && this.mob.canEntityBeSeen(target)) {
            World world = this.mob.world;
            ++this.attackTimer;
            if (this.attackTimer == 10) {
                world.playEvent(1015, new BlockPos2(this.mob), 0);
            }
            if (this.attackTimer == 20) {
                Vec3 look = this.mob.getLook(1.0F);
                double dx = target.posX - (this.mob.posX + look.x);
                // Aims from half a block above the mob's middle, where the fireball spawns, to the
                // middle of the target's height.
                double dy = target.getBoundingBox().minY + (double) (target.height / 2.0F) - (0.5D + this.mob.posY + (double) (this.mob.height / 2.0F));
                double dz = target.posZ - (this.mob.posZ + look.z);
                world.playEvent(1016, new BlockPos2(this.mob), 0);
                LargeFireball fireball = new LargeFireball(world, this.mob, dx, dy, dz);
                fireball.explosionPower = this.mob.getExplosionPower();
                fireball.setPosition(this.mob.posX + look.x, this.mob.posY + (double) (this.mob.height / 2.0F) + 0.5D, this.mob.posZ + look.z);
                world.addEntity(fireball);
                // Counting back up from -40 through 0 to 20 takes 60 ticks, the wait between
                // shots.
                this.attackTimer = -40;
            }
        } else if (this.attackTimer > 0) {
            // Out of range or sight the charge drains by one per tick, never below 0; a negative
            // cooldown stays frozen until the target is back in sight.
            --this.attackTimer;
        }
        // Glows from tick 11 up to the shot; after it the timer is negative, so the glow ends.
        this.mob.setIgnited(this.attackTimer > 10);
    }
}
