/*
 * Runs a blast in two calls. doExplosionA collects the non-air blocks within radius size that the
 * exploder lets break, then hurts and pushes the entities within twice that radius. doExplosionB
 * then shows particles if asked and, when terrain breaks, drops and clears the collected blocks. B
 * works from the list that A fills, so A must run first.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A blast at a point: it hurts (explosion harm) and pushes the entities near it and, when it breaks
 * terrain, turns the blocks within its radius to air.
 */
public class Explosion {
    private final World world;
    private final Entity2 exploder;
    private final double x;
    private final double y;
    private final double z;
    private final float size;
    private final boolean damagesTerrain;
    private final List<BlockPos> affectedBlockPositions = new ArrayList<>();

    public Explosion(World world, Entity2 exploder, double x, double y, double z, float size, boolean damagesTerrain) {
        this.world = world;
        this.exploder = exploder;
        this.x = x;
        this.y = y;
        this.z = z;
        this.size = size;
        this.damagesTerrain = damagesTerrain;
    }

    /** Finds the blocks in reach and hurts and pushes the entities in twice the radius. */
    public void doExplosionA() {
        // Rounding size up makes the cube loop cover the sphere, and the distance test trims the
        // corners; size 2.5 gives r 3.
        int r = (int) Math.ceil(this.size);
        for (int dx = -r; dx <= r; ++dx) {
            for (int dy = -r; dy <= r; ++dy) {
                for (int dz = -r; dz <= r; ++dz) {
                    // Squared lengths are compared, so no root is needed; offset (2,1,1) gives 6 ≤
                    // 6.25 for size 2.5 and is kept.
                    if (dx * dx + dy * dy + dz * dz <= this.size * this.size) {
                        BlockPos pos = new BlockPos(this.x + dx, this.y + dy, this.z + dz);
                        // With no exploder, every valid non-air block in reach is taken.
                        if (World.isValid(pos) && !this.world.isAirBlock(pos) && (this.exploder == null
                                || this.exploder.canExplodeBlock(this, this.world, new BlockPos2(pos), this.world.getBlockState(pos), this.size))) {
                            this.affectedBlockPositions.add(pos);
                        }
                    }
                }
            }
        }
        double reach = this.size * 2.0F;
        // The loop walks a copy, so it stays valid if a hit changes the world's entity list.
        for (Entity2 entity : new ArrayList<>(this.world.loadedEntityList)) {
            if (entity == this.exploder || entity.isDead) {
                continue;
            }
            // The distance is a fraction of reach: 0 at the centre, 1 at the edge.
            double dist = Math.sqrt(entity.getDistanceSq(this.x, this.y, this.z)) / reach;
            if (dist > 1.0D) {
                continue;
            }
            double impact = 1.0D - dist;
            // Damage rises with impact. For size 4 (reach 8) at the centre, impact 1 gives
            // (1+1)/2*7*8+1 = 57; at the edge, impact 0 gives 1.
            entity.attackEntityFrom(new DamageSource2("explosion", this.getSource(), this.getSource()).setExplosion(), (float) ((int) ((impact * impact + impact) / 2.0D * 7.0D * reach + 1.0D)));
            double len = Math.sqrt(entity.getDistanceSq(this.x, this.y, this.z));
            // The push is skipped at the exact centre, where the direction would divide by zero.
            if (len > 0.0D) {
                entity.motionX += (entity.posX - this.x) / len * impact;
                // The upward push aims at the entity's eyes, not its feet.
                entity.motionY += (entity.posY + entity.getEyeHeight() - this.y) / len * impact;
                entity.motionZ += (entity.posZ - this.z) / len * impact;
            }
        }
    }

    /** Breaks the blocks found, when the blast breaks terrain, and shows the blast. */
    public void doExplosionB(boolean spawnParticles) {
        if (spawnParticles) {
            this.world.spawnParticle(ParticleType.EXPLOSION_LARGE, this.x, this.y, this.z, 1.0D, 0.0D, 0.0D);
        }
        if (this.damagesTerrain) {
            for (BlockPos pos : this.affectedBlockPositions) {
                BlockState state = this.world.getBlockState(pos);
                if (state.getBlock().canDropFromExplosion(this)) {
                    // The drop chance is 1/size, so larger blasts drop less; size 4 gives 0.25.
                    state.getBlock().dropBlockAsItemWithChance(this.world, new BlockPos2(pos), state, 1.0F / this.size, 0);
                }
                this.world.getBlockState(pos).getBlock().dropItems(this.world, new BlockPos2(pos), this);
                this.world.setBlockToAir(pos);
            }
        }
    }

    public List<BlockPos> getAffectedBlockPositions() {
        return this.affectedBlockPositions;
    }

    /** The living entity that set off the blast, or null when it was no living thing. */
    public Entity getSource() {
        return this.exploder instanceof Entity ? (Entity) this.exploder : null;
    }

    public Entity2 getExploder() {
        return this.exploder;
    }

    public float getSize() {
        return this.size;
    }
}
