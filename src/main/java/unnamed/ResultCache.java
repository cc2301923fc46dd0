/*
 * Caches resolved values for items in maps keyed by item id and damage, and hands out sprites and
 * values through the ModelMesher calls. put records a location and resolves it at once. reset
 * clears the resolved map and rebuilds it from the recorded locations. resolve reads the cache
 * using a damage from getDamage. When the flag is active and the cache has no entry, resolve tries
 * the item's registered PageLoader and then the provider's root node.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nullable;

public class ResultCache implements ModelMesher {

    private final ComponentHolder provider;
    /**
     * Key to recorded location; reset rebuilds from this map.
     */
    private final Map values = Maps.newHashMap();
    /**
     * Key to resolved value; find reads only this map.
     */
    private final Map resolved = Maps.newHashMap();
    /**
     * Per-item loaders, used only when the cache has no entry for the key.
     */
    private final Map factories = Maps.newHashMap();

    public ResultCache(ComponentHolder provider) {
        this.provider = provider;
    }

    public Sprite get(Item item) {
        return this.get(item, 0);
    }

    public Sprite get(Item item, int damage) {
        ItemStack itemstack = new ItemStack(item, 1, damage);
        ConfigValue config = this.resolve(itemstack);
        return config.getSettings();
    }

    @Override
    public Sprite getParticleSprite(Item item) {
        return this.get(item);
    }

    @Override
    public Sprite getParticleSprite(Item item, int damage) {
        return this.get(item, damage);
    }

    @Override
    public ConfigValue getModel(NamespacedId location) {
        // A plain id is wrapped with a null variant before the provider resolves it.
        return this.provider.resolve(location instanceof ModelResourceLocation ? (ModelResourceLocation) location : new ModelResourceLocation(location, null));
    }

    @Override
    public ConfigValue resolve(ItemStack stack) {
        boolean flag = Flags.isActive();
        Item item = stack.getItem();
        ConfigValue config = this.find(item, getDamage(stack));

        if (flag) {
            if (config == null) {
                PageLoader result = (PageLoader) this.factories.get(item);

                if (result != null) {
                    config = this.provider.resolve(result.getLocation(stack));
                }
            }

            if (config == null) {
                config = this.provider.getRootNode();
            }
        }

        return config;
    }

    protected int getDamage(ItemStack itemstack) {
        boolean flag = Flags.isActive();
        if (flag) {
            int maxDamage = itemstack.getMaxDamage();
            if (maxDamage > 0) {
                // Damageable items collapse to damage 0, so all durability states share one entry:
                // max damage 250 with metadata 37 looks up damage 0.
                return 0;
            }
        }
        return itemstack.getMetadata();
    }

    @Nullable
    protected ConfigValue find(Item item, int damage) {
        return (ConfigValue) this.resolved.get(this.key(item, damage));
    }

    // item id in the upper bits, damage in the lower 16 bits
    private int key(Item itemIn, int damage) {
        // Example: id 5, damage 3 gives 5 << 16 | 3 = 327683; damage above 0xFFFF would overlap
        // the id bits.
        return Item.getId(itemIn) << 16 | damage;
    }

    public void put(Item item, int damage, ModelResourceLocation location) {
        this.values.put(this.key(item, damage), location);
        // The resolved value is stored under the same key, so find sees it without a reset.
        this.resolved.put(this.key(item, damage), this.provider.resolve(location));
    }

    public void register(Item itemIn, PageLoader loader) {
        this.factories.put(itemIn, loader);
    }

    public ComponentHolder getProvider() {
        return this.provider;
    }

    public void reset() {
        boolean flag = Flags.isActive();

        // Clearing first keeps stale values out once entries are rebuilt.
        this.resolved.clear();

        Iterator iterator = this.values.entrySet().iterator();
        Map.Entry entry;

        // without the flag only the first entry is resolved again
        do {
            // An empty location map leaves the resolved map empty.
            if (!iterator.hasNext()) break;

            entry = (Map.Entry) iterator.next();

            this.resolved.put(entry.getKey(), this.provider.resolve((ModelResourceLocation) entry.getValue()));
        } while (flag);
    }
}
