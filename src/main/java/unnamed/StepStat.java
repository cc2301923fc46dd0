package unnamed;

/**
 * Status effect that shifts an entity's step height by 4 × (level + 1). Refreshing adds that
 * amount and removing subtracts it, so level 1 adds 8 and a removal at the same level takes 8
 * back. Removal adjusts before calling the base method, and refresh adjusts after it.
 */
public class StepStat extends StatusEffect {
    protected StepStat(boolean isHarmful, int value) {
        super(isHarmful, value);
    }

    public void removeAttributes(Entity entity, BaseCache attributeMap, int level) {
        entity.setStepHeight(entity.getStepHeight() - 4 * (level + 1));
        super.removeAttributes(entity, attributeMap, level);
    }

    public void refreshAttributes(Entity entity, BaseCache attributeMap, int level) {
        entity.setStepHeight(entity.getStepHeight() + 4 * (level + 1));
        super.refreshAttributes(entity, attributeMap, level);
    }
}
