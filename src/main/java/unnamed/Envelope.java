package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.List;

/** A kind of potion: registered under its name, with the effects that a drink or a cloud of it gives. */
public class Envelope {
    public static final BiomeIdMap REGISTRY = new BiomeIdMap();
    private final List<ItemStack2> effects;

    public Envelope(ItemStack2... effects) {
        // The array is copied into an immutable list. Later changes to it do not show, and the
        // list cannot be changed.
        this.effects = ImmutableList.copyOf(effects);
    }

    public List<ItemStack2> getEffects() {
        return this.effects;
    }

    /** Whether any of its effects acts at once. */
    public boolean isPresent() {
        for (ItemStack2 effect : this.effects) {
            if (effect.getType().isRare()) {
                return true;
            }
        }
        return false;
    }

    /** The translation key of the kind: prefix followed by the name it is registered under. */
    public String getTranslationKey(String prefix) {
        return prefix + REGISTRY.getKey(this).getPath();
    }

    static Envelope register(String name, Envelope potion) {
        // Ids are handed out by count: the first kind registered gets 0, the next 1. Changing the
        // order changes every id.
        REGISTRY.register(REGISTRY.getKeys().size(), new NamespacedId(name), potion);
        return potion;
    }

    /** The kind registered under the name; the empty kind where none is. */
    public static Envelope getByName(String name) {
        Envelope potion = (Envelope) REGISTRY.getByKey(new NamespacedId(name));
        // Never null; an unknown name gives the empty kind.
        return potion == null ? EmptyHolder.EMPTY : potion;
    }
}
