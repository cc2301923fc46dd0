package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class EntityTest
{
    /** A kind that sets its own max health (the bat's 6) starts at it, so its health bar and heal checks start full. */
    @Test
    void aNewLivingEntityStartsAtItsKindsMaxHealth()
    {
        final Entity bat = new Entity(null)
        {
            @Override
            protected void applyEntityAttributes()
            {
                // Health must be filled from the max set here, so it is set after the attributes
                // are applied, not before.
                this.getEntityAttribute(Attributes2.MAX_HEALTH).setBaseValue(6.0D);
            }
        };
        assertEquals(bat.getMaxHealth(), bat.getHealth());
    }

    /** A second harm in the tick that killed it (before the tick marks it dead) does not kill it again, so it dies (and drops) once. */
    @Test
    void aSecondHarmInTheDeadlyTickDoesNotKillAgain()
    {
        final int[] deaths = new int[1];
        final Entity mob = new Entity(null)
        {
            @Override
            public void onDeath(DamageSource2 source)
            {
                ++deaths[0];
            }
        };
        // Both hits land before any tick, so nothing marks the entity dead between them.
        mob.damage(DamageSource2.GENERIC, 100.0F);
        mob.damage(DamageSource2.GENERIC, 100.0F);
        // The second hit must not call onDeath again.
        assertEquals(1, deaths[0]);
    }
}
