package unnamed;

/** A page of the creative inventory; blocks and items name the page they are listed on. */
public class CreativeTabs {
    /**
     * Sized for indices 0 to 7. Each page stores itself at its index, so a higher index overflows,
     * and a repeated index replaces the earlier page.
     */
    public static final CreativeTabs[] TABS = new CreativeTabs[8];
    public static final CreativeTabs BUILDING_BLOCKS = new CreativeTabs(0, "building_blocks");
    /** The decorations page, shown by the double plant ({@link DefaultOption}). */
    public static final CreativeTabs DECORATIONS = new DefaultOption(1, "decorations");
    public static final CreativeTabs REDSTONE = new CreativeTabs(2, "redstone");
    public static final CreativeTabs TRANSPORTATION = new CreativeTabs(3, "transportation");
    public static final CreativeTabs MISC = new CreativeTabs(4, "misc");
    public static final CreativeTabs TOOLS = new CreativeTabs(5, "tools");
    public static final CreativeTabs COMBAT = new CreativeTabs(6, "combat");
    public static final CreativeTabs BREWING = new CreativeTabs(7, "brewing");
    /** The same pages under the names some blocks use for them. */
    public static final CreativeTabs BLOCKS = BUILDING_BLOCKS;
    public static final CreativeTabs MAIN_TAB = BUILDING_BLOCKS;
    public static final CreativeTabs defaultTab = DECORATIONS;
    public static final CreativeTabs decorations = DECORATIONS;
    /** The page of the saddle (AttackCheck): the transportation one. */
    public static final CreativeTabs CHARGE_ITEMS = TRANSPORTATION;

    private final int index;
    private final String label;

    public CreativeTabs(int index, String label) {
        this.index = index;
        this.label = label;
        // This runs during static initialisation. TABS must be declared above the pages, or it
        // would still be null here.
        TABS[index] = this;
    }

    public int getIndex() {
        return this.index;
    }

    public String getLabel() {
        return this.label;
    }

    public String getTranslationKey() {
        // Example: the label "redstone" gives "creative_tabs.redstone".
        return "creative_tabs." + this.label;
    }

    /** The stack the page's tab shows; pages name it under either name. */
    public ItemStack getIconItem() {
        return this.newBlock();
    }

    /**
     * Empty here. A page that shows a stack overrides this.
     */
    public ItemStack newBlock() {
        return ItemStack.EMPTY;
    }
}
