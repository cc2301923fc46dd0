package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The items a player has just used that may not be used again for a while, each with the ticks
 * its wait started and ends at. The player ticks it.
 */
public class CooldownTracker {
    private final Map<Item, int[]> cooldowns = new HashMap<>();
    /**
     * Counts calls to tick(). Every wait is stored in this count, never in real time.
     */
    private int ticks;

    /** Whether the item may not be used yet. */
    public boolean hasCooldown(Item item) {
        return this.getCooldown(item, 0.0F) > 0.0F;
    }

    /** The share of the item's wait still to go, from 1 when it starts down to 0; partialTicks counts into the current tick. */
    public float getCooldown(Item item, float partialTicks) {
        int[] cooldown = this.cooldowns.get(item);
        if (cooldown == null) {
            return 0.0F;
        }
        float total = (float) (cooldown[1] - cooldown[0]);
        // Example: a 20-tick wait set at tick 100 is stored as [100, 120]. At tick 110 with
        // partialTicks 0.5, 9.5 of 20 ticks are left, giving 0.475.
        float left = (float) cooldown[1] - ((float) this.ticks + partialTicks);
        return Math.max(0.0F, Math.min(1.0F, left / total));
    }

    /** Makes the item wait the given number of ticks from now. */
    public void setCooldown(Item item, int ticks) {
        // Setting an item again replaces its running wait instead of adding to it.
        this.cooldowns.put(item, new int[]{this.ticks, this.ticks + ticks});
        this.onPut(item, ticks);
    }

    public void tick() {
        ++this.ticks;
        // Removal goes through the iterator so the map can shrink while it is walked. onRemove
        // hears each expired item once.
        Iterator<Map.Entry<Item, int[]>> iterator = this.cooldowns.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Item, int[]> entry = iterator.next();
            if (entry.getValue()[1] <= this.ticks) {
                iterator.remove();
                this.onRemove(entry.getKey());
            }
        }
    }

    /** Told when the item starts a wait of the given ticks (the server player's tracker tells the client). */
    protected void onPut(Item item, int ticks) {
    }

    /** Told when the item's wait is over. */
    protected void onRemove(Item item) {
    }
}
