package unnamed;

/**
 * The block entity of a chest: its 27 slots, the name it was given, and how many players have it
 * open (a trapped chest gives that count as redstone power).
 */
public class ChestTileEntity extends LootContainerEntity implements Container {
    protected final FilledList stacks = FilledList.repeat(27, ItemStack.EMPTY);
    public int numPlayersUsing;
    private String customName;
    /** The chests of the same block beside it (checkForAdjacentChests finds them), null where there is none. */
    public ChestTileEntity adjacentZNeg;
    public ChestTileEntity adjacentXPos;
    public ChestTileEntity adjacentXNeg;
    public ChestTileEntity adjacentZPos;
    /** How far the lid is open, from 0 (shut) to 1, this tick and the last. */
    public float lidAngle;
    public float prevLidAngle;

    /** The kind of the chest block it belongs to; the plain kind while it stands in no chest block (no world). */
    public ChestType getChestType() {
        return this.hasWorld() && this.getBlockType() instanceof Interactable ? ((Interactable) this.getBlockType()).variant : ChestType.NORMAL;
    }

    /** Finds the chests beside it that join it into one container, as the chest block joins them. */
    public void checkForAdjacentChests() {
        this.adjacentZNeg = this.getAdjacentChest(Direction.NORTH);
        this.adjacentZPos = this.getAdjacentChest(Direction.SOUTH);
        this.adjacentXNeg = this.getAdjacentChest(Direction.WEST);
        this.adjacentXPos = this.getAdjacentChest(Direction.EAST);
    }

    private ChestTileEntity getAdjacentChest(Direction side) {
        BlockPos2 neighborPos = this.pos.offset(side);
        TileEntity tileEntity = this.world.getTileEntity(neighborPos);
        return this.world.getBlockState(neighborPos).getBlock() == this.getBlockType() && tileEntity instanceof ChestTileEntity ? (ChestTileEntity) tileEntity : null;
    }

    public void setCustomName(String name) {
        this.customName = name;
    }

    @Override
    public boolean hasCustomName() {
        return this.customName != null && !this.customName.isEmpty();
    }

    @Override
    public String getName() {
        return this.hasCustomName() ? this.customName : "chest_tile_entity";
    }

    @Override
    public int getSlotCount() {
        return this.stacks.size();
    }

    @Override
    public boolean isEmpty2() {
        for (Object stack : this.stacks) {
            if (!((ItemStack) stack).isEmpty()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack getSlot(int index) {
        return (ItemStack) this.stacks.get(index);
    }

    @Override
    public ItemStack getSlotAt(int index, int count) {
        ItemStack stack = this.getSlot(index);
        if (stack.isEmpty() || count <= 0) {
            return ItemStack.EMPTY;
        }
        ItemStack taken = stack.split(count);
        this.markDirty();
        return taken;
    }

    @Override
    public ItemStack peekSlot(int index) {
        ItemStack stack = this.getSlot(index);
        this.stacks.set(index, ItemStack.EMPTY);
        return stack;
    }

    @Override
    public void setSlot(int index, ItemStack stack) {
        this.stacks.set(index, stack);
        if (stack.getCount() > this.getCapacity()) {
            stack.setCount(this.getCapacity());
        }
        this.markDirty();
    }

    @Override
    public int getCapacity() {
        return 64;
    }

    /** The "contents changed" hook (Container.markDirty, Slot.onSlotChanged call it). */
    @Override
    public void clearSlots() {
        this.markDirty();
    }

    @Override
    public boolean addEntry(EntityPlayer player) {
        return this.world != null && this.world.getTileEntity(this.pos) == this
                && player.getDistanceSq(this.pos.getX() + 0.5D, this.pos.getY() + 0.5D, this.pos.getZ() + 0.5D) <= 64.0D;
    }

    @Override
    public void removeEntry(EntityPlayer player) {
        ++this.numPlayersUsing;
    }

    @Override
    public void insertEntry(EntityPlayer player) {
        if (this.numPlayersUsing > 0) {
            --this.numPlayersUsing;
        }
    }

    @Override
    public boolean replaceSlot(int index, ItemStack stack) {
        return true;
    }

    @Override
    public int findSlotIndex(int id) {
        return 0;
    }

    @Override
    public void swapSlots(int id, int value) {
    }

    @Override
    public int getSelectedIndex() {
        return 0;
    }

    @Override
    public void compact() {
        for (int i = 0; i < this.stacks.size(); ++i) {
            this.stacks.set(i, ItemStack.EMPTY);
        }
    }

    @Override
    public boolean isSpecial() {
        return this.hasCustomName();
    }

    @Override
    public void markDirty() {
        super.markDirty();
    }
}
