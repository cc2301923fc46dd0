/*
 * Block item whose translation key gains a per-metadata suffix, with the damage value passed
 * through unchanged as metadata.
 */
package unnamed;

public class SuffixedNameItem extends TileHolder {
    private String[] suffixes;

    public SuffixedNameItem(Block flags, boolean set_no_sub_types) {
        super(flags);
        // When Flags.isActive() is true and set_no_sub_types is false, the constructor returns
        // before setHasSubtypes; when the argument is true, max damage is set to 0 first.
        if (Flags.isActive()) {
            if (!set_no_sub_types) {
                return;
            }
            this.setMaxDamage(0);
        }
        this.setHasSubtypes(true);
    }

    @Override
    public int getMetadata(int meta) {
        return meta;
    }

    /**
     * Stores the given array itself, not a copy, and returns this for chaining.
     */
    public SuffixedNameItem setSuffixes(String[] suffixes) {
        this.suffixes = suffixes;
        return this;
    }

    @Override
    public String getTranslationKey(ItemStack item) {
        if (Flags.isDebug() || this.suffixes == null) {
            return super.getTranslationKey(item);
        } else {
            int meta = item.getDamage();
            // With three suffixes, meta 2 appends "." plus the third suffix, while meta 3 or -1
            // falls back to the plain key.
            return meta >= 0 && meta < this.suffixes.length
                    ? super.getTranslationKey(item) + "." + this.suffixes[meta]
                    : super.getTranslationKey(item);
        }
    }
}
