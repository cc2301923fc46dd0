package net.sylafen.blocks;

import unnamed.Item;
import unnamed.Translations;

/** What is shown of a kind of item: its name in the player's language. */
public final class ItemInfo {
    private final Item item;

    private ItemInfo(Item item) {
        this.item = item;
    }

    /**
     * A new view on each call; the name is translated afresh on every getDisplayName.
     */
    public static ItemInfo of(Item item) {
        return new ItemInfo(item);
    }

    /** The item's translation key, translated. */
    public String getDisplayName() {
        return Translations.translate(this.item.getTranslationKey());
    }
}
