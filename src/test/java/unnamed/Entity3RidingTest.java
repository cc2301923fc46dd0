package unnamed;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** A mob on a vehicle counts as riding (MobPathNavigator lets a riding mob find its way, Wolf and the follow goal ask it). */
class Entity3RidingTest {
    @Test
    void aMobOnAVehicleIsRiding() {
        Entity3 mob = new Entity3(null);
        // Any entity serves as the vehicle, and riding needs no world.
        mob.startRiding(new Entity(null));

        assertTrue(mob.isRiding());
    }
}
