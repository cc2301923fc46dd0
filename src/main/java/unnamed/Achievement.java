package unnamed;

import java.util.HashMap;
import java.util.Map;

/** A statistic that players count up, one for each item's use. */
public class Achievement {
    private static final Map<Item, Achievement> ITEM_STATS = new HashMap<>();

    private final String name;

    public Achievement(String name) {
        this.name = name;
    }

    /** The statistic of using the item. */
    public static Achievement forItem(Item item) {
        return ITEM_STATS.computeIfAbsent(item, key -> new Achievement("stat.useItem." + Item.getId(key)));
    }

    public String getName() {
        return this.name;
    }
}
