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
                this.getEntityAttribute(Attributes2.MAX_HEALTH).setBaseValue(6.0D);
            }
        };
        assertEquals(bat.getMaxHealth(), bat.getHealth());
    }
}
