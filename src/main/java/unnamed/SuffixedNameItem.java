package unnamed;

public class SuffixedNameItem extends BlockPlacerItem {
    private String[] suffixes;

    public SuffixedNameItem(Block flags, boolean set_no_sub_types) {
        super(flags);
        if (Flags.isActive()) {
            if (!set_no_sub_types) {
                return;
            }
            this.setMaxDamage(0);
        }
        this.setHasSubtypes(true);
    }

    @Override
    public int mapIndex(int meta) {
        return meta;
    }

    public SuffixedNameItem setSuffixes(String[] suffixes) {
        this.suffixes = suffixes;
        return this;
    }

    @Override
    public String getItemName(ItemStack item) {
        if (Flags.isDebug() || this.suffixes == null) {
            return super.getItemName(item);
        } else {
            int meta = item.getDamage();
            return meta >= 0 && meta < this.suffixes.length
                    ? super.getItemName(item) + "." + this.suffixes[meta]
                    : super.getItemName(item);
        }
    }
}
