/*
 * Declares a callback that receives a mover and an integer level.
 */
package unnamed;

interface SlotHandler
{
    void onSlot(BaseMover enchant, int level);
}
