package unnamed;

/** The menu a crafting table ({@link SimpleUseBlock}) opens at its place: the 3x3 crafting grid above the player's inventory. */
public class InteractionMenu implements ResolverType {
    private final World world;
    private final BlockPos2 pos;

    public InteractionMenu(World world, BlockPos2 pos) {
        this.world = world;
        this.pos = pos;
    }

    @Override
    public AbstractController resolve(PlayerInventory inventory, EntityPlayer player) {
        // A fresh handler each time the menu opens, bound to this world and place.
        return new ContainerScreenHandler(inventory, this.world, this.pos);
    }

    @Override
    public String getName() {
        return "crafting_table";
    }

    /** The translation key of the block at the place. */
    @Override
    public String getLabel() {
        // Read from the world each time, so it follows whatever block now stands at the place.
        return this.world.getBlockState(this.pos).getBlock().getTranslationKey();
    }

    @Override
    public boolean isPersistent() {
        return false;
    }

    @Override
    public Packet2 getIconSource() {
        return new ChatComponentTranslation(this.getLabel());
    }
}
