package net.sylafen.container2;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import unnamed.ItemStack;
import unnamed.Items;
import unnamed.PlayerInventory;

/** The furnace's bucket slot takes the empty bucket that the game hands out (milking, emptying a bucket). */
class BucketSlotTest {
    @Test
    void takesTheEmptyBucket() {
        BucketSlot slot = new BucketSlot(null, new PlayerInventory(null), 0, 0, 0);
        // The plain empty bucket, as the game hands it out, is accepted.
        assertTrue(slot.mayPlace(new ItemStack(Items.BUCKET)));
    }
}
