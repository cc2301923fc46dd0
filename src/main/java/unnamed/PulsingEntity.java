package unnamed;

import javax.annotation.Nullable;

/**
 * The crystal that PulsingRenderer draws: it turns a little every tick, may stand on a base, and may
 * cast a beam at a block (the end fight's spawner clears both).
 */
public class PulsingEntity extends Entity2 {
    /** Ticks the crystal has turned; the renderer spins and bobs it by this count. */
    public int age;
    /**
     * Starts true: a new crystal stands on its base until setShowBottom clears it.
     */
    private boolean showBottom = true;
    @Nullable
    private BlockPos2 beamTarget;

    public PulsingEntity(World world) {
        super(world);
    }

    public PulsingEntity(World world, double x, double y, double z) {
        this(world);
        this.setPosition(x, y, z);
    }

    @Override
    public void tick() {
        super.tick();
        // Counts up by one each tick from 0 and is never reset here.
        ++this.age;
    }

    /** Whether the crystal stands on its base. */
    public boolean isActive() {
        return this.showBottom;
    }

    public void setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
    }

    /** The block the crystal's beam points at; null for no beam. */
    @Nullable
    public BlockPos2 getTargetPos() {
        return this.beamTarget;
    }

    public void setBeamTarget(@Nullable BlockPos2 target) {
        // Null removes the beam.
        this.beamTarget = target;
    }

    /** Whether nothing but falling out of the world harms the crystal (those the End's spikes are built with, while the fight is on). */
    private boolean invulnerable;

    /**
     * False until set, so a new crystal can be harmed.
     */
    public void setInvulnerable(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    @Override
    public boolean isInvulnerable() {
        return this.invulnerable;
    }
}
