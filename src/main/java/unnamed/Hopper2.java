/*
 * Runs a five-slot hopper block entity. On each server tick whose cooldown has run out, it pushes
 * one item into the container along its facing and, unless every slot is full, pulls one item from
 * the container above or takes in dropped items there. tick drives suckInItems, which calls
 * pullFromContainerAbove for the push and canTransferFrom for the pull. Both go through
 * transferStack and insertIntoSlot, which fill slots in order, merge matching stacks, and let
 * callers restore a saved copy when an item does not fit whole. A successful move sets an 8-tick
 * cooldown, and an empty Hopper2 that receives an item gets one too. The items, custom name and
 * cooldown are saved and loaded under keys that decryptString decodes from the static string table
 * and caches.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import javax.annotation.Nullable;

public class Hopper2 extends BaseContainerBlockEntity implements BoundsSource, Tickable {
    /**
     * Five slots, each starting as ItemStack.EMPTY; readFromNBT swaps in a fresh list of the same
     * size before loading.
     */
    private FilledList items = FilledList.repeat(5, ItemStack.EMPTY);
    /**
     * Null or empty means no custom name: hasCustomName then reports false, getName falls back to
     * the default string, and writeToNBT writes no name key.
     */
    private String customName;
    /**
     * Ticks left before the next transfer attempt. Starting at -1, the first server tick
     * decrements it to -2, which is not above 0, so tick resets it to 0 and tries a transfer at
     * once.
     */
    private int transferCooldown = -1;
    /**
     * World total time of this hopper's latest server tick; insertIntoSlot compares it between two
     * hoppers to choose 8 or 7 for a receiving hopper's new cooldown.
     */
    private long lastTickTime;
    /**
     * Encoded entries built by the static block and indexed 0 to 4 by decryptString.
     */
    private static final String[] encryptedStrings;
    /**
     * Decoded strings, filled lazily by decryptString; a null slot means that entry has not been
     * decoded yet.
     */
    private static final String[] stringCache;

    // Builds the encoded string table read by decryptString.
    static {
        // The table has five entries, so the parts read across both passes must number at most
        // five for decoded[count++] to stay in range.
        String[] decoded = new String[5];
        int count = 0;
        // Each pass reads data as parts: the first part is partLength chars long, and after each
        // part one char gives the length of the next part.
        String data = "";
        int dataLength = data.length();
        int partLength = 5;
        int index = -1;
        int key = 81;
        boolean lastPart = false;
        while (true) {
            // The pre-increment steps past the length char. For example, the first part is
            // substring(0, 5), index then becomes 5, charAt(5) gives the next length n, and the
            // next part is substring(6, 6 + n).
            String part = data.substring(++index, index + partLength);
            char[] chars = part.toCharArray();
            int charIndex = 0;
            do {
                int mix;
                // Each char is XORed with key ^ mix, where mix cycles through seven fixed values
                // by position within the part, so position 7 reuses the mix of position 0.
                switch (charIndex % 7) {
                    case 0:
                        mix = 4;
                        break;
                    case 1:
                        mix = 65;
                        break;
                    case 2:
                        mix = 6;
                        break;
                    case 3:
                        mix = 13;
                        break;
                    case 4:
                        mix = 50;
                        break;
                    case 5:
                        mix = 65;
                        break;
                    default:
                        mix = 47;
                        break;
                }
                chars[charIndex] = (char) (chars[charIndex] ^ (key ^ mix));
                charIndex++;
            } while (charIndex < chars.length);
            // Interned, so equal decoded strings share one instance.
            decoded[count++] = new String(chars).intern();
            // While data remains, the next length is read and the loop continues; on running out,
            // the first pass hands over to a second pass and the second pass ends the loop.
            if ((index += partLength) < dataLength) {
                partLength = data.charAt(index);
                continue;
            }
            if (lastPart) {
                break;
            }
            // The second pass uses its own data, a first part length of 10 and key 93, and sets
            // lastPart so the loop stops once that data is used up.
            data = "";
            dataLength = data.length();
            partLength = 10;
            index = -1;
            key = 93;
            lastPart = true;
        }
        encryptedStrings = decoded;
        // Same size as the table, giving each entry its own cache slot.
        stringCache = new String[5];
    }

    /**
     * Registers a data-fixer walker for the block-entity type, passing this class and one decoded
     * key, table entry 0.
     */
    public static void register(Registry2 registry) {
        registry.registerWalker(
                DataFixTypes.BLOCK_ENTITY, new DataFixerEntry(
                        Hopper2.class,
                        new String[]{decryptString(27472, 28628)}));
    }

    @Override
    public void readFromNBT(NbtCompound nbt) {
        super.readFromNBT(nbt);
        // Loading goes into a fresh list sized to the current slot count, so no stack from before
        // the read stays in place.
        this.items = FilledList.repeat(this.getSlotCount(), ItemStack.EMPTY);
        // readItems always returns false, so loadAllItems always runs.
        if (!this.readItems(nbt)) {
            ItemStackHelper.loadAllItems(nbt, this.items);
        }
        // Tag type 8 is the NBT string type, so the name is read only when the key holds a string.
        // Read and write must use the same id and seed pairs, 27475 with -24498 for the name and
        // 27473 with -32415 for the cooldown, because the pair picks the entry and how it is
        // decoded.
        if (nbt.contains(decryptString(27475, -24498), 8)) {
            this.customName = nbt.getString(decryptString(27475, -24498));
        }
        this.transferCooldown = nbt.getInt(decryptString(27473, -32415));
    }

    @Override
    public NbtCompound writeToNBT(NbtCompound nbt) {
        super.writeToNBT(nbt);
        // writeItems always returns false, so saveAllItems always runs.
        if (!this.writeItems(nbt)) {
            ItemStackHelper.saveAllItems(nbt, this.items);
        }
        // The cooldown is always written, so a reloaded hopper resumes its wait; the name is
        // written only when hasCustomName holds.
        nbt.putInt(decryptString(27473, -32415), this.transferCooldown);
        if (this.hasCustomName()) {
            nbt.putString(decryptString(27475, -24498), this.customName);
        }
        return nbt;
    }

    @Override
    public int getSlotCount() {
        return this.items.size();
    }

    @Override
    public ItemStack getSlotAt(int slot, int count) {
        // notifyPlayer does nothing, so this call has no effect.
        this.notifyPlayer((EntityPlayer) null);
        return ItemStackHelper.split(this.getItemList(), slot, count);
    }

    @Override
    public void setSlot(int slot, ItemStack stack) {
        this.notifyPlayer((EntityPlayer) null);
        this.getItemList().set(slot, stack);
        // The clamp runs after the stack is stored and changes that same object, so the slot holds
        // at most 64. For example, a stack of 70 is cut to 64, and this method keeps the other 6
        // nowhere.
        if (stack.getCount() > this.getCapacity()) {
            stack.setCount(this.getCapacity());
        }
    }

    @Override
    public String getName() {
        // Without a custom name, table entry 2 is returned.
        return this.hasCustomName() ? this.customName : decryptString(27474, -4058);
    }

    @Override
    public int getCapacity() {
        // Upper bound used by setSlot to clamp stored stacks.
        return 64;
    }

    @Override
    public void tick() {
        // Transfers run only in a world that is present and not remote.
        if (this.world != null && !this.world.isRemote) {
            // Decrements every server tick. After a move sets it to 8, the next seven ticks bring
            // it down to 1 and the eighth brings it to 0, so moves happen at most once every 8
            // ticks.
            --this.transferCooldown;
            // Recorded before suckInItems, so when this hopper is the source, insertIntoSlot sees
            // the current tick's time.
            this.lastTickTime = this.world.getTotalWorldTime();
            if (!this.hasCooldown()) {
                // Raises a value of 0 or below to exactly 0, so hasCooldown is false inside
                // suckInItems and a hopper idle for many ticks does not count far below zero.
                this.setTransferCooldown(0);
                this.suckInItems();
            }
        }
    }

    private boolean suckInItems() {
        if (this.world == null || this.world.isRemote) {
            return false;
        }
        // Requires that no cooldown is pending and that ConnectingBlock.isWaterloggedFromMeta
        // accepts this block's metadata; otherwise nothing moves.
        if (!this.hasCooldown() && ConnectingBlock.isWaterloggedFromMeta(this.getBlockMetadata())) {
            boolean flag = false;
            // A push is tried only when the hopper holds something.
            if (!this.allSlotsEmpty()) {
                flag = this.pullFromContainerAbove();
            }
            // A pull is tried unless every slot holds a full stack.
            if (!this.hasSpaceFor()) {
                // canTransferFrom is evaluated before flag, so it still runs after a successful
                // push; swapping the operands would skip the pull in that case.
                flag = canTransferFrom(this) || flag;
            }
            if (flag) {
                // A single cooldown covers both directions: one success in either direction delays
                // both.
                this.setTransferCooldown(8);
                this.clearSlots();
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false at the first non-empty slot; a list with no slots counts as empty.
     */
    private boolean allSlotsEmpty() {
        Iterator iterator = this.items.iterator();
        while (iterator.hasNext()) {
            ItemStack stack = (ItemStack) iterator.next();
            if (!stack.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isEmpty2() {
        // insertIntoSlot reads this before inserting to learn whether a receiving hopper was
        // empty.
        return this.allSlotsEmpty();
    }

    // True when every slot holds a full stack.
    private boolean hasSpaceFor() {
        Iterator iterator = this.items.iterator();
        while (iterator.hasNext()) {
            ItemStack stack = (ItemStack) iterator.next();
            if (stack.isEmpty() || stack.getCount() != stack.getMaxStackSize()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Despite the name, this moves one item out of this hopper into the container that
     * findContainerAbove finds along the facing.
     */
    private boolean pullFromContainerAbove() {
        Container container = this.findContainerAbove();
        if (container == null) {
            return false;
        } else {
            // The opposite of the facing is the target's side that touches this hopper; for a
            // WorldlyContainer target only that face's slots are used.
            Direction2 dir = ConnectingBlock.getFacingFromMeta(this.getBlockMetadata()).getOpposite();
            // When every reachable slot of the target is a full stack nothing can go in, so no
            // slot is touched.
            if (this.canInsertInto(container, dir)) {
                return false;
            } else {
                // Slots are tried in order, stopping at the first item that goes in whole. A slot
                // of 10 items drops to 9 on success, and later slots stay as they are.
                for (int slotId = 0; slotId < this.getSlotCount(); ++slotId) {
                    if (!this.getSlot(slotId).isEmpty()) {
                        // The copy is taken before the split so a failed move can put the slot
                        // back exactly.
                        ItemStack prev = this.getSlot(slotId).copy();
                        // A one-item stack is split off, and transferStack returns what did not
                        // fit: EMPTY means the item went in.
                        ItemStack result = transferStack(this, container, this.getSlotAt(slotId, 1), dir);
                        if (result.isEmpty()) {
                            container.clearSlots();
                            return true;
                        }

                        // Puts the saved copy back, undoing the split for an item the target
                        // refused.
                        this.setSlot(slotId, prev);
                    }
                }

                return false;
            }
        }
    }

    // True when every slot reachable from the given side holds a full stack.
    private boolean canInsertInto(Container container, Direction2 dir) {
        if (container instanceof WorldlyContainer) {
            WorldlyContainer inventory = (WorldlyContainer) container;
            int[] slots = inventory.getSlotsForFace(dir);
            int slotCount = slots.length;

            for (int index = 0; index < slotCount; ++index) {
                int slot = slots[index];
                ItemStack stack = inventory.getSlot(slot);
                if (stack.isEmpty() || stack.getCount() != stack.getMaxStackSize()) {
                    return false;
                }
            }
        } else {
            int size = container.getSlotCount();

            for (int slot = 0; slot < size; ++slot) {
                ItemStack stack = container.getSlot(slot);
                if (stack.isEmpty() || stack.getCount() != stack.getMaxStackSize()) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Looks only at the slots the side exposes for a WorldlyContainer and at every slot otherwise;
     * a container with no such slots counts as empty.
     */
    private static boolean isContainerEmpty(Container container, Direction2 side) {
        if (container instanceof WorldlyContainer) {
            WorldlyContainer worldly = (WorldlyContainer) container;
            int[] slots = worldly.getSlotsForFace(side);
            for (int slot : slots) {
                if (!worldly.getSlot(slot).isEmpty()) {
                    return false;
                }
            }
        } else {
            int size = container.getSlotCount();
            for (int slot = 0; slot < size; ++slot) {
                if (!container.getSlot(slot).isEmpty()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Static and public, so it works for any BoundsSource and takes its world from getCenter.
     */
    public static boolean canTransferFrom(BoundsSource hopper) {
        Container container = getSourceContainer(hopper);
        if (container != null) {
            // Items are drawn out through the source's bottom face.
            Direction2 side = Direction2.DOWN;
            // An empty source ends the call before any per-slot extraction checks.
            if (isContainerEmpty(container, side)) {
                return false;
            }
            if (container instanceof WorldlyContainer) {
                WorldlyContainer worldly = (WorldlyContainer) container;
                int[] slots = worldly.getSlotsForFace(side);
                // The first slot that gives up an item ends the call, so at most one item per call
                // is taken from a container.
                for (int slot : slots) {
                    if (pullFromSlot(hopper, container, slot, side)) {
                        return true;
                    }
                }
            } else {
                int size = container.getSlotCount();
                for (int slot = 0; slot < size; ++slot) {
                    if (pullFromSlot(hopper, container, slot, side)) {
                        return true;
                    }
                }
            }
        } else {
            // With no container above, dropped items in findItemEntities' box are tried in list
            // order until one is fully captured; a partly captured item keeps its remainder and
            // the loop goes on.
            for (DroppedItem item : (List<DroppedItem>) findItemEntities(hopper.getCenter(), hopper.getX(), hopper.getY(), hopper.getZ())) {
                // A null source means insertIntoSlot never applies the 7-or-8 offset for picked-up
                // items.
                if (captureItem(null, hopper, item)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Moves one item from the slot into the hopper; a null side lets transferStack try every
     * hopper slot.
     */
    private static boolean pullFromSlot(BoundsSource hopper, Container container, int slot, Direction2 side) {
        ItemStack stack = container.getSlot(slot);
        if (!stack.isEmpty() && canExtractFromSlot(container, stack, slot, side)) {
            ItemStack before = stack.copy();
            // The container is passed as source so that, when it is a Hopper2, insertIntoSlot can
            // compare its lastTickTime.
            ItemStack rest = transferStack(container, hopper, container.getSlotAt(slot, 1), null);
            if (rest.isEmpty()) {
                container.clearSlots();
                return true;
            }
            // On failure the slot gets the pre-split copy back, so the source loses nothing.
            container.setSlot(slot, before);
        }
        return false;
    }

    /**
     * Works on a copy of the entity's stack. If all of it fits, the entity is marked dead;
     * otherwise the entity keeps only the leftover, for example 10 items with room for 4 leave 6
     * on the ground. Returns true only on full capture, and false for a null item.
     */
    public static boolean captureItem(Container source, Container destination, DroppedItem item) {
        boolean captured = false;
        if (item == null) {
            return false;
        }
        ItemStack stack = item.getItem().copy();
        ItemStack rest = transferStack(source, destination, stack, null);
        if (rest.isEmpty()) {
            captured = true;
            item.setDead();
        } else {
            item.setItem(rest);
        }
        return captured;
    }

    /**
     * Feeds the stack into destination slots in order until it is empty or the slots run out, and
     * returns the leftover, EMPTY when everything fit. Only a WorldlyContainer with a non-null
     * side limits the slots to that face; otherwise every slot is tried, and side is still passed
     * on.
     */
    public static ItemStack transferStack(Container source, Container destination, ItemStack stack, @Nullable Direction2 side) {
        if (destination instanceof WorldlyContainer && side != null) {
            WorldlyContainer worldly = (WorldlyContainer) destination;
            int[] slots = worldly.getSlotsForFace(side);
            for (int index = 0; index < slots.length && !stack.isEmpty(); ++index) {
                stack = insertIntoSlot(source, destination, stack, slots[index], side);
            }
        } else {
            int size = destination.getSlotCount();
            for (int slot = 0; slot < size && !stack.isEmpty(); ++slot) {
                stack = insertIntoSlot(source, destination, stack, slot, side);
            }
        }
        return stack;
    }

    /**
     * isValidItem must accept the stack, and for a WorldlyContainer so must canInsertItem for that
     * side.
     */
    private static boolean canInsertIntoSlot(Container container, ItemStack stack, int slot, Direction2 side) {
        if (!container.isValidItem(slot, stack)) {
            return false;
        }
        return !(container instanceof WorldlyContainer) || ((WorldlyContainer) container).canInsertItem(slot, stack, side);
    }

    /**
     * Containers that are not WorldlyContainers allow extraction from any slot.
     */
    private static boolean canExtractFromSlot(Container container, ItemStack stack, int slot, Direction2 side) {
        return !(container instanceof WorldlyContainer) || ((WorldlyContainer) container).canExtractItem(slot, stack, side);
    }

    private static ItemStack insertIntoSlot(Container source, Container destination, ItemStack stack, int slot, Direction2 side) {
        ItemStack current = destination.getSlot(slot);
        if (canInsertIntoSlot(destination, stack, slot, side)) {
            boolean moved = false;
            // Read before anything is inserted, since afterwards the destination is no longer
            // empty.
            boolean wasEmpty = destination.isEmpty2();
            if (current.isEmpty()) {
                // The whole stack object goes into an empty slot, and the caller gets EMPTY back;
                // a Hopper2 destination clamps it to 64 in setSlot.
                destination.setSlot(slot, stack);
                stack = ItemStack.EMPTY;
                moved = true;
            } else if (canMerge(current, stack)) {
                // Room is counted from the incoming stack's max size. For example, with 60 in the
                // slot, 10 incoming and a max of 64, amount is 4, leaving 64 in the slot and 6 to
                // return.
                int space = stack.getMaxStackSize() - current.getCount();
                int amount = Math.min(stack.getCount(), space);
                stack.shrink(amount);
                current.grow(amount);
                // A full slot gives amount 0, which counts as no move.
                moved = amount > 0;
            }
            if (moved) {
                // Only a Hopper2 that went from empty to holding something, with a cooldown of 8
                // or less, gets a new cooldown, so it waits before passing the item on.
                if (wasEmpty && destination instanceof Hopper2) {
                    Hopper2 target = (Hopper2) destination;
                    if (!target.mayTransfer()) {
                        int offset = 0;
                        if (source instanceof Hopper2) {
                            Hopper2 origin = (Hopper2) source;
                            // Called from a source hopper's tick, the source's lastTickTime is the
                            // current time, so a target with the same or a later time has already
                            // ticked this game tick. With 7 for such a target and 8 otherwise, the
                            // target next tries to move at the seventh tick after receiving either
                            // way.
                            if (target.lastTickTime >= origin.lastTickTime) {
                                offset = 1;
                            }
                        }
                        target.setTransferCooldown(8 - offset);
                    }
                }
                // clearSlots on the destination runs only after something actually moved.
                destination.clearSlots();
            }
        }
        return stack;
    }

    private Container findContainerAbove() {
        // Looks one block along the facing read from metadata, which need not be above.
        Direction2 facing = ConnectingBlock.getFacingFromMeta(this.getBlockMetadata());
        return getContainerAt(this.getWorld(), this.getX() + facing.getOffsetX(), this.getY() + facing.getOffsetY(), this.getZ() + facing.getOffsetZ());
    }

    public static Container getSourceContainer(BoundsSource hopper) {
        // Adding 1 to the block-centre Y lands inside the block above; for a hopper at (10, 64,
        // 10) the point is (10.5, 65.5, 10.5), which floors to (10, 65, 10).
        return getContainerAt(hopper.getCenter(), hopper.getX(), hopper.getY() + 1.0, hopper.getZ());
    }

    public static List findItemEntities(World world, double x, double y, double z) {
        // For a hopper centred at y 64.5, the box spans y 64.5 to 66.0 and one block in x and z,
        // covering the top half of the hopper block and the block above.
        return world.getEntitiesWithinBox(DroppedItem.class, new BoundingBox(x - 0.5, y, z - 0.5, x + 0.5, y + 1.5, z + 0.5), Predicates2.ALIVE);
    }

    public static Container getContainerAt(World world, double x, double y, double z) {
        Container container = null;
        // Flooring turns the point into the block that contains it, including for negative
        // coordinates.
        int blockX = MathUtil2.floor(x);
        int blockY = MathUtil2.floor(y);
        int blockZ = MathUtil2.floor(z);
        BlockPos blockPos = new BlockPos(blockX, blockY, blockZ);
        Block block = world.getBlockState(blockPos).getBlock();
        if (block.hasTileEntity()) {
            TileEntity blockEntity = world.getBlockEntity(blockPos);
            if (blockEntity instanceof Container) {
                container = (Container) blockEntity;
                // For a ChestTileEntity whose block is Interactable, the container that the block
                // returns for that position replaces the block entity.
                if (container instanceof ChestTileEntity && block instanceof Interactable) {
                    container = ((Interactable) block).getContainer(world, new BlockPos2(blockPos), true);
                }
            }
        }
        if (container == null) {
            // Falls back to entities with a container inside a one-block box centred on the point.
            List entities = world.getEntitiesExcept((Entity) null, new BoundingBox(x - 0.5, y - 0.5, z - 0.5, x + 0.5, y + 0.5, z + 0.5), Predicates2.HAS_CONTAINER);
            if (!entities.isEmpty()) {
                // Among several such entities one is picked at random, so repeated calls can
                // return different containers.
                container = (Container) entities.get(world.random.nextInt(entities.size()));
            }
        }
        return container;
    }

    /**
     * Checks item, metadata, tags, and that the first stack is not over its max; whether there is
     * room is left to insertIntoSlot.
     */
    private static boolean canMerge(ItemStack first, ItemStack second) {
        if (first.getItem() != second.getItem()) {
            return false;
        }
        if (first.getMetadata() != second.getMetadata()) {
            return false;
        }
        if (first.getCount() > first.getMaxStackSize()) {
            return false;
        }
        return ItemStack.areTagsEqual(first, second);
    }

    @Override
    public double getX() {
        // Block-centre coordinates, used as this BoundsSource's position by canTransferFrom and
        // findItemEntities.
        return this.pos.getX() + 0.5;
    }

    @Override
    public double getY() {
        return this.pos.getY() + 0.5;
    }

    @Override
    public double getZ() {
        return this.pos.getZ() + 0.5;
    }

    private void setTransferCooldown(int cooldown) {
        this.transferCooldown = cooldown;
    }

    private boolean hasCooldown() {
        // Any value above 0 blocks transfers on tick.
        return this.transferCooldown > 0;
    }

    private boolean mayTransfer() {
        // insertIntoSlot leaves a receiving hopper's cooldown alone only when it is above 8.
        return this.transferCooldown > 8;
    }

    public String getGuiId() {
        // Table entry 4 is returned.
        return decryptString(27476, 26735);
    }

    @Override
    public AbstractController resolve(PlayerInventory inventory, EntityPlayer player) {
        // notifyPlayer does nothing, so only the menu object is created.
        this.notifyPlayer(player);
        return new ChestContainer2(inventory, this, player);
    }

    protected FilledList getItemList() {
        return this.items;
    }

    @Override
    public ItemStack getSlot(int slot) {
        // Returns the list's own stack, so changing it changes the slot; insertIntoSlot relies on
        // this when it grows the current stack.
        return (ItemStack) this.getItemList().get(slot);
    }

    @Override
    public ItemStack peekSlot(int slot) {
        // Defers to ItemStackHelper.takeStack on the item list for the given slot.
        return ItemStackHelper.takeStack(this.getItemList(), slot);
    }

    // Used while its player stands within 8 blocks of it; a hopper counts no users.
    @Override
    public boolean addEntry(EntityPlayer player) {
        return this.world != null && this.world.getTileEntity(this.pos) == this
                && player.getDistanceSq(this.pos.getX() + 0.5D, this.pos.getY() + 0.5D, this.pos.getZ() + 0.5D) <= 64.0D;
    }

    @Override
    public void removeEntry(EntityPlayer player) {
    }

    @Override
    public void insertEntry(EntityPlayer player) {
    }

    // Any item goes into any slot; a hopper has no progress values.
    @Override
    public boolean replaceSlot(int slot, ItemStack stack) {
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
        // Empties the slots through the list's own clear.
        this.getItemList().clear();
    }

    // Nothing gives a hopper a loot table: its items are always the ones read and written, and
    // nothing is drawn into it when it is used.
    private boolean readItems(NbtCompound nbt) {
        return false;
    }

    private boolean writeItems(NbtCompound nbt) {
        return false;
    }

    /**
     * Does nothing, so its calls from getSlotAt, setSlot and resolve have no effect.
     */
    private void notifyPlayer(EntityPlayer player) {
    }

    @Override
    public boolean hasCustomName() {
        // Both null and empty count as no custom name.
        return this.customName != null && !this.customName.isEmpty();
    }

    @Override
    public World getCenter() {
        // Returns the world, which canTransferFrom and getSourceContainer search for containers
        // and items.
        return this.world;
    }

    /**
     * Decodes table entry id ^ 0x6b50 once and caches it. Later calls with the same id return the
     * cached string whatever seed they pass, so each id must always be used with its one seed.
     */
    private static String decryptString(int id, int seed) {
        // 27472 is 0x6b50, so ids 27472 to 27476 map to entries 0 to 4; only ids that map into
        // that range fit the five-entry tables.
        int index = (id ^ 0x6b50) & 0xffff;
        if (stringCache[index] == null) {
            char[] chars = encryptedStrings[index].toCharArray();
            int shift;
            // The shift is looked up from the low byte of the entry's first char in a fixed
            // 256-case table.
            switch (chars[0] & 0xff) {
                case 0: shift = 90; break;
                case 1: shift = 12; break;
                case 2: shift = 239; break;
                case 3: shift = 0; break;
                case 4: shift = 250; break;
                case 5: shift = 44; break;
                case 6: shift = 28; break;
                case 7: shift = 94; break;
                case 8: shift = 185; break;
                case 9: shift = 227; break;
                case 10: shift = 120; break;
                case 11: shift = 6; break;
                case 12: shift = 139; break;
                case 13: shift = 111; break;
                case 14: shift = 240; break;
                case 15: shift = 143; break;
                case 16: shift = 38; break;
                case 17: shift = 105; break;
                case 18: shift = 50; break;
                case 19: shift = 99; break;
                case 20: shift = 16; break;
                case 21: shift = 63; break;
                case 22: shift = 95; break;
                case 23: shift = 167; break;
                case 24: shift = 27; break;
                case 25: shift = 101; break;
                case 26: shift = 229; break;
                case 27: shift = 204; break;
                case 28: shift = 205; break;
                case 29: shift = 107; break;
                case 30: shift = 24; break;
                case 31: shift = 21; break;
                case 32: shift = 154; break;
                case 33: shift = 238; break;
                case 34: shift = 59; break;
                case 35: shift = 130; break;
                case 36: shift = 77; break;
                case 37: shift = 78; break;
                case 38: shift = 200; break;
                case 39: shift = 226; break;
                case 40: shift = 53; break;
                case 41: shift = 41; break;
                case 42: shift = 218; break;
                case 43: shift = 29; break;
                case 44: shift = 25; break;
                case 45: shift = 43; break;
                case 46: shift = 223; break;
                case 47: shift = 234; break;
                case 48: shift = 202; break;
                case 49: shift = 152; break;
                case 50: shift = 248; break;
                case 51: shift = 140; break;
                case 52: shift = 206; break;
                case 53: shift = 182; break;
                case 54: shift = 255; break;
                case 55: shift = 193; break;
                case 56: shift = 61; break;
                case 57: shift = 209; break;
                case 58: shift = 10; break;
                case 59: shift = 55; break;
                case 60: shift = 106; break;
                case 61: shift = 126; break;
                case 62: shift = 164; break;
                case 63: shift = 117; break;
                case 64: shift = 84; break;
                case 65: shift = 197; break;
                case 66: shift = 217; break;
                case 67: shift = 162; break;
                case 68: shift = 51; break;
                case 69: shift = 225; break;
                case 70: shift = 158; break;
                case 71: shift = 166; break;
                case 72: shift = 251; break;
                case 73: shift = 181; break;
                case 74: shift = 128; break;
                case 75: shift = 19; break;
                case 76: shift = 97; break;
                case 77: shift = 70; break;
                case 78: shift = 236; break;
                case 79: shift = 122; break;
                case 80: shift = 191; break;
                case 81: shift = 5; break;
                case 82: shift = 161; break;
                case 83: shift = 114; break;
                case 84: shift = 35; break;
                case 85: shift = 103; break;
                case 86: shift = 52; break;
                case 87: shift = 131; break;
                case 88: shift = 49; break;
                case 89: shift = 212; break;
                case 90: shift = 42; break;
                case 91: shift = 210; break;
                case 92: shift = 160; break;
                case 93: shift = 31; break;
                case 94: shift = 110; break;
                case 95: shift = 157; break;
                case 96: shift = 14; break;
                case 97: shift = 177; break;
                case 98: shift = 214; break;
                case 99: shift = 17; break;
                case 100: shift = 3; break;
                case 101: shift = 125; break;
                case 102: shift = 176; break;
                case 103: shift = 85; break;
                case 104: shift = 76; break;
                case 105: shift = 232; break;
                case 106: shift = 73; break;
                case 107: shift = 155; break;
                case 108: shift = 216; break;
                case 109: shift = 195; break;
                case 110: shift = 184; break;
                case 111: shift = 222; break;
                case 112: shift = 86; break;
                case 113: shift = 15; break;
                case 114: shift = 123; break;
                case 115: shift = 149; break;
                case 116: shift = 26; break;
                case 117: shift = 136; break;
                case 118: shift = 235; break;
                case 119: shift = 224; break;
                case 120: shift = 138; break;
                case 121: shift = 20; break;
                case 122: shift = 159; break;
                case 123: shift = 213; break;
                case 124: shift = 22; break;
                case 125: shift = 46; break;
                case 126: shift = 174; break;
                case 127: shift = 151; break;
                case 128: shift = 118; break;
                case 129: shift = 2; break;
                case 130: shift = 144; break;
                case 131: shift = 246; break;
                case 132: shift = 156; break;
                case 133: shift = 245; break;
                case 134: shift = 172; break;
                case 135: shift = 18; break;
                case 136: shift = 112; break;
                case 137: shift = 81; break;
                case 138: shift = 48; break;
                case 139: shift = 129; break;
                case 140: shift = 153; break;
                case 141: shift = 115; break;
                case 142: shift = 127; break;
                case 143: shift = 147; break;
                case 144: shift = 108; break;
                case 145: shift = 196; break;
                case 146: shift = 88; break;
                case 147: shift = 82; break;
                case 148: shift = 220; break;
                case 149: shift = 68; break;
                case 150: shift = 183; break;
                case 151: shift = 65; break;
                case 152: shift = 168; break;
                case 153: shift = 121; break;
                case 154: shift = 233; break;
                case 155: shift = 4; break;
                case 156: shift = 170; break;
                case 157: shift = 1; break;
                case 158: shift = 179; break;
                case 159: shift = 253; break;
                case 160: shift = 189; break;
                case 161: shift = 173; break;
                case 162: shift = 98; break;
                case 163: shift = 135; break;
                case 164: shift = 133; break;
                case 165: shift = 23; break;
                case 166: shift = 75; break;
                case 167: shift = 54; break;
                case 168: shift = 192; break;
                case 169: shift = 83; break;
                case 170: shift = 7; break;
                case 171: shift = 89; break;
                case 172: shift = 109; break;
                case 173: shift = 190; break;
                case 174: shift = 254; break;
                case 175: shift = 36; break;
                case 176: shift = 74; break;
                case 177: shift = 243; break;
                case 178: shift = 194; break;
                case 179: shift = 242; break;
                case 180: shift = 230; break;
                case 181: shift = 71; break;
                case 182: shift = 186; break;
                case 183: shift = 249; break;
                case 184: shift = 141; break;
                case 185: shift = 228; break;
                case 186: shift = 178; break;
                case 187: shift = 124; break;
                case 188: shift = 30; break;
                case 189: shift = 100; break;
                case 190: shift = 32; break;
                case 191: shift = 91; break;
                case 192: shift = 87; break;
                case 193: shift = 203; break;
                case 194: shift = 9; break;
                case 195: shift = 67; break;
                case 196: shift = 207; break;
                case 197: shift = 58; break;
                case 198: shift = 188; break;
                case 199: shift = 199; break;
                case 200: shift = 47; break;
                case 201: shift = 62; break;
                case 202: shift = 45; break;
                case 203: shift = 104; break;
                case 204: shift = 169; break;
                case 205: shift = 241; break;
                case 206: shift = 119; break;
                case 207: shift = 57; break;
                case 208: shift = 145; break;
                case 209: shift = 60; break;
                case 210: shift = 134; break;
                case 211: shift = 137; break;
                case 212: shift = 33; break;
                case 213: shift = 171; break;
                case 214: shift = 198; break;
                case 215: shift = 113; break;
                case 216: shift = 11; break;
                case 217: shift = 92; break;
                case 218: shift = 252; break;
                case 219: shift = 244; break;
                case 220: shift = 150; break;
                case 221: shift = 39; break;
                case 222: shift = 132; break;
                case 223: shift = 64; break;
                case 224: shift = 247; break;
                case 225: shift = 34; break;
                case 226: shift = 116; break;
                case 227: shift = 231; break;
                case 228: shift = 211; break;
                case 229: shift = 180; break;
                case 230: shift = 56; break;
                case 231: shift = 175; break;
                case 232: shift = 237; break;
                case 233: shift = 208; break;
                case 234: shift = 219; break;
                case 235: shift = 146; break;
                case 236: shift = 66; break;
                case 237: shift = 69; break;
                case 238: shift = 80; break;
                case 239: shift = 221; break;
                case 240: shift = 148; break;
                case 241: shift = 163; break;
                case 242: shift = 142; break;
                case 243: shift = 93; break;
                case 244: shift = 37; break;
                case 245: shift = 215; break;
                case 246: shift = 72; break;
                case 247: shift = 8; break;
                case 248: shift = 79; break;
                case 249: shift = 96; break;
                case 250: shift = 187; break;
                case 251: shift = 40; break;
                case 252: shift = 13; break;
                case 253: shift = 165; break;
                case 254: shift = 102; break;
                default: shift = 201; break;
            }
            // Each key is a byte of the seed's low 16 bits minus shift, wrapped into 0 to 255. For
            // example, seed 0x1234 with shift 0 gives an even key of 0x34 and an odd key of 0x12,
            // and with shift 0x40 the even key becomes 0x34 - 0x40 + 256 = 244.
            int evenKey = (seed & 0xff) - shift;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((seed & 0xffff) >>> 8) - shift;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even and odd positions use separate keys. After each char, its key is rotated right
            // by 3 within 8 bits and XORed with the decoded char, so each key depends on the
            // earlier chars of the same parity.
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (chars[i] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
                }
            }
            // Interned and cached, so later calls skip decoding.
            stringCache[index] = new String(chars).intern();
        }
        return stringCache[index];
    }
}
