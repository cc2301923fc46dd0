package unnamed;

/**
 * The small fireball that the fortress fire spirit looses in volleys ({@link AngryMob}): the entity
 * it hits takes fire harm and burns, unless fire does not harm it; where it meets a block it lights
 * the air in front of that face.
 */
public class Boat extends PhysicsEntity {
    public Boat(World world) {
        super(world);
        // 0.3125 is 5/16 of a block, so the fireball's box is 5/16 wide and 5/16 tall.
        this.setSize(0.3125F, 0.3125F);
    }

    public Boat(World world, double x, double y, double z, double accelX, double accelY, double accelZ) {
        super(world, x, y, z, accelX, accelY, accelZ);
        this.setSize(0.3125F, 0.3125F);
    }

    public Boat(World world, Entity owner, double accelX, double accelY, double accelZ) {
        super(world, owner, accelX, accelY, accelZ);
        this.setSize(0.3125F, 0.3125F);
    }

    public static void registerFixes(Registry2 registry) {
        Entity3.register(registry, Boat.class);
    }

    @Override
    protected void handleCollision(AiContext result) {
        // Hits are settled only where the world is not remote; there this returns before setDead,
        // so nothing at all happens.
        if (this.world.isRemote) {
            return;
        }
        if (result.entityHit != null) {
            // A fire-immune target takes no harm and never burns, and setFire follows only a hit
            // the target accepted.
            if (!result.entityHit.isImmuneToFire
                    && result.entityHit.attackEntityFrom(DamageSource2.causeThrownDamage(this, this.owner).setFireDamage(), 5.0F)) {
                result.entityHit.setFire(5);
            }
        } else if (result.sideHit != null) {
            // The fire goes in the block beside the face that was hit, never in the hit block, and
            // only if that block is air.
            BlockPos2 firePos = result.getBlockPos().offset(result.sideHit);
            if (this.world.isAirBlock(firePos)) {
                this.world.setBlockState(firePos, Blocks.FIRE.getDefaultState());
            }
        }
        // Any hit ends the fireball, whether or not it did harm or lit anything.
        this.setDead();
    }

    /** No blow meets it, so none turns it back. */
    @Override
    public boolean canCollide() {
        return false;
    }
}
