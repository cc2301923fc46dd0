/*
 * A behavior that always reports itself complete and, for arrow sources, sets the damage source's
 * entity on fire and returns 0 in place of the damage, while other sources keep the base result.
 */
package unnamed;

public abstract class AbstractDamageReducer extends BaseBehavior {

    public AbstractDamageReducer(PhaseController boss) {
        super(boss);
    }

    @Override
    public boolean isComplete() {
        return true;
    }

    @Override
    public float getBrightness(TeamProjectile projectile, DamageSource2 damageSource, float damage) {
        boolean skipUpdate = Flags.disabled();
        float f;
        Entity2 source = damageSource.getSource();

        if (!skipUpdate) {
            if (!(source instanceof ArrowEntity)) {
                f = super.getBrightness(projectile, damageSource, damage);
                return f;
            }
            source = damageSource.getSource();
        }

        // Reached for arrow sources, or for any source when Flags.disabled() is true; setFire(1)
        // runs before the zero is returned.
        source.setFire(1);
        f = 0.0F;
        return f;
    }
}
