package unnamed;

import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

/** A rider that gets on another vehicle (a player climbing into a minecart, ExtendedEntity) leaves the one it rode. */
class Entity2RidingTest {
    @Test
    void gettingOnAnotherVehicleLeavesTheFirst() {
        Entity2 first = new Entity2();
        Entity2 rider = new Entity2();
        rider.startRiding(first);
        // Getting on a second vehicle must first dismount the rider from the one it is on.
        rider.startRiding(new Entity2());
        assertFalse(first.isBeingRidden());
    }
}
