/*
 * Creature whose behaviour lives in a ConfigurableEntitySettings object, with its name and tooltip
 * mirrored into two synced data keys. Loading from a tag reads the settings first and then copies
 * name and tooltip into the data manager. When the flag is on, onDataChanged copies changed keys
 * back into the settings. onPassOver ticks the settings on a changed block only once four ticks
 * have passed since lastSize, and interaction is handed to the settings.
 */
package unnamed;

public class ConfigurableEntity extends Creature {
    static final IndexedTarget nameKey;
    static final IndexedTarget tooltipKey;
    static {
        nameKey = EntityDataManager.createKey(ConfigurableEntity.class, ItemRegistry.stringEntry);
        tooltipKey = EntityDataManager.createKey(ConfigurableEntity.class, ItemRegistry.textEntry);
    }
    private final ServerData2 settings = new ConfigurableEntitySettings(this);
    private int lastSize;

    public ConfigurableEntity(World world) {
        super(world);
    }

    public ConfigurableEntity(World world, double x, double y, double z) {
        super(world, x, y, z);
    }

    public static void registerTypes(Registry2 registry) {
        Creature.registerBaseTypes(registry, ConfigurableEntity.class);
        registry.registerWalker(DataFixTypes.ENTITY, new EntityDataWalker());
    }

    @Override
    protected void initData() {
        super.initData();
        // Defaults are an empty name and an ErrorWithMessage with empty text; both keys must be
        // registered here before readFromTag can set them.
        this.getDataManager().register(nameKey, "");
        this.getDataManager().register(tooltipKey, new ErrorWithMessage(""));
    }

    @Override
    protected void readFromTag(NbtCompound compound) {
        super.readFromTag(compound);
        // Settings are read first so that the name and tooltip copied below come from the loaded
        // tag.
        this.settings.readFromTag(compound);
        this.getDataManager().set(nameKey, this.getSettings().getName());
        this.getDataManager().set(tooltipKey, this.getSettings().getTooltip());
    }

    @Override
    protected void writeToTag(NbtCompound compound) {
        super.writeToTag(compound);
        this.settings.writeToTag(compound);
    }

    @Override
    public MobType getMobType() {
        return MobType.CONFIGURABLE;
    }

    @Override
    public BlockState getDisplayState() {
        return Blocks.COMMAND_BLOCK.getDefaultState();
    }

    public ServerData2 getSettings() {
        return settings;
    }

    @Override
    public void onPassOver(int x, int y, int z, boolean blockChanged) {
        int size = Flags.enabled() ? 1 : 0;
        if (size != 0) {
            if (!blockChanged) {
                return;
            }
            // Ticks since lastSize; e.g. lastSize 10 and ticksExisted 13 give 3, so the call
            // returns without ticking and without updating lastSize.
            int sizedif = this.ticksExisted - this.lastSize;
            if (sizedif < 4) {
                return;
            }
            this.getSettings().tick(this.World2);
        }
        // Reached after a settings tick, or on every call when the flag is off, so the four-tick
        // gap is measured from here.
        this.lastSize = this.ticksExisted;
    }

    @Override
    public boolean interact(EntityPlayer player, EnumHand hand) {
        this.settings.onInteract(player);
        return false;
    }

    @Override
    public void onDataChanged(IndexedTarget key) {
        int t = Flags.enabled() ? 1 : 0;
        super.onDataChanged(key);
        if (t != 0) {
            if (tooltipKey.equals(key)) {
                // A failed cast to Packet2 or any failure inside setTooltip is swallowed, so the
                // data change still completes.
                try {
                    this.settings.setTooltip((Packet2) this.getDataManager().get(tooltipKey));
                } catch (Throwable ignored) {
                    // a failed tooltip update is skipped
                }
            } else if (t != 0 && nameKey.equals(key)) {
                this.settings.setName((String) this.getDataManager().get(nameKey));
            }
        }
    }

    @Override
    public boolean ignoresItemData() {
        return true;
    }

}
