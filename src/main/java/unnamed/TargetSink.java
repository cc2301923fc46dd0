package unnamed;

/** Lets every enchantment visited act on the entity struck by its wielder. */
final class TargetSink implements SlotHandler {
    public Entity2 source;
    public Entity entity;

    TargetSink(ReservedMarker marker) {
    }

    @Override
    public void onSlot(BaseMover enchantment, int level) {
        // source and entity must be set before the visit, as each slot reads them.
        enchantment.onEntityDamaged(this.entity, this.source, level);
    }
}
