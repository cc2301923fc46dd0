package unnamed;

import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

/** An item used to its end is finished by its item (the milk bucket's finishUsing hands back the empty bucket). */
class EntityUseItemTest {
    @Test
    void anItemUsedToItsEndIsFinishedAndReplacedInHand() {
        final ItemStack emptied = new ItemStack(Items.BUCKET);
        Item drink = new Item() {
            @Override
            public ItemStack finishUsing(ItemStack stack, World world, Entity user) {
                return emptied;
            }
        };
        Entity drinker = new Entity(null) {
            @Override
            public void onLivingUpdate() {
                // stands still: the move reads block positions, whose maths cannot load here
            }
        };
        ItemStack held = new ItemStack(drink);
        drinker.setItemInSlot(EquipmentSlot.MAINHAND, held);
        // A use time of 1 makes the next tick finish the use.
        drinker.setActiveItem(held, 1);

        drinker.onUpdate();

        // The stack returned by finishUsing itself takes the hand, not a copy of it.
        assertSame(emptied, drinker.getMainHandItem());
    }
}
