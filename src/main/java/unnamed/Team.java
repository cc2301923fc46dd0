package unnamed;

/** A mob made of parts: harm to any of its parts is harm to the whole. */
public class Team extends Entity3 {
    public Team(World world) {
        super(world);
    }

    /** Hurts the whole mob for the harm done to the part; answers whether it was hurt. */
    public boolean canDamage(TeamProjectile part, DamageSource2 source, float amount) {
        // Every part forwards the same source and amount to the whole mob unchanged.
        return this.attackEntityFrom(source, amount);
    }
}
