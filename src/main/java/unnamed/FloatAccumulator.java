package unnamed;

/** Sums the extra damage of every enchantment visited against one type of creature. */
final class FloatAccumulator implements SlotHandler {
    public float value;
    public EntityType type;

    FloatAccumulator(ReservedMarker marker) {
    }

    @Override
    public void onSlot(BaseMover enchantment, int level) {
        // value is never cleared here. The caller must reset it and set type before each walk, or
        // sums from earlier walks carry over.
        this.value += enchantment.calcDamageByCreature(level, this.type);
    }
}
