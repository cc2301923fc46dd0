package unnamed;

interface SlotHandler
{
    void onSlot(Enchantment enchant, int level);
}
