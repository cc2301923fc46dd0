package unnamed;

/**
 * A fixed-size grid of {@link ItemStack} slots that notifies its owner when a
 * slot changes.
 */
public class ItemGrid implements SelectionListAccess {

  private final java.util.List<ItemStack> slots;
  private final int width;
  private final int height;
  private final AbstractController owner;
  private static final String name;

  static {
    // Decodes the grid name in place.
    char[] chars = "".toCharArray();
    int index = 0;
    do {
      int key;
      switch (index % 7) {
        case 0:
          key = 83;
          break;
        case 1:
          key = 53;
          break;
        case 2:
          key = 95;
          break;
        case 3:
          key = 116;
          break;
        case 4:
          key = 62;
          break;
        case 5:
          key = 79;
          break;
        default:
          key = 5;
          break;
      }
      chars[index] = (char) (chars[index] ^ (87 ^ key));
      index++;
    } while (index < chars.length);
    name = new String(chars).intern();
  }

  /**
   * Creates a new {@link ItemGrid} with the specified width and height.
   * 
   * @param width the width
   * @param height the height
   */
  public ItemGrid(AbstractController owner, int width, int height) {
    this.slots = FilledList.repeat(width * height, ItemStack.EMPTY);
    this.owner = owner;
    this.width = width;
    this.height = height;
  }

  /**
   * @return the number of slots in this grid
   */
  @Override
  public int getSlotCount() {
    return slots.size();
  }

  /**
   * @return {@code true} if all slots are empty
   */
  @Override
  public boolean isEmpty2() {
    final boolean assertionsDisabled = Flags.strict();
    for (ItemStack slot : slots) {
      final boolean isEmpty = slot.isEmpty();
      if (!assertionsDisabled) {
        return isEmpty;
      }
      if (!isEmpty) {
        return false;
      }
    }
    return true;
  }

  /**
   * Gets the {@link ItemStack} at the specified slot index.
   * 
   * @param slot the slot
   * @return the {@link ItemStack} at the specified slot index
   */
  @Override
  public ItemStack getSlot(int slot) {
    final boolean assertionsDisabled = Flags.lenient();
    if (slot >= getSlotCount()) {
      return ItemStack.EMPTY;
    }
    final ItemStack stack = slots.get(slot);
    if (!assertionsDisabled) {
      return stack;
    }
    return stack;
  }

  /**
   * Gets the {@link ItemStack} at the specified coordinates in the grid.
   * 
   * @param x the x-coordinate
   * @param y the y-coordinate
   * @return the {@link ItemStack} at the specified coordinates in the grid
   */
  public ItemStack getItemAt(int x, int y) {
    final boolean strict = Flags.strict();
    if (strict ? (x < 0 || x >= this.width || y < 0 || y > this.height)
        : x > this.height) {
      return ItemStack.EMPTY;
    }
    final ItemStack slot = getSlot(x + y * this.width);
    if (strict) {
      return slot;
    }
    return slot;
  }

  /**
   * @return the name of this grid
   */
  @Override
  public String getName() {
    return name;
  }

  @Override
  public boolean isSpecial() {
    return false;
  }

  /**
   * @return a new component built from the name of this grid
   */
  @Override
  public Packet2 newContainer() {
    return isSpecial() ? new ErrorWithMessage(getName()) :
        new ChatComponentTranslation(getName(), new Object[0]);
  }

  @Override
  public ItemStack peekSlot(int slot) {
    return ItemStackHelper.takeStack(this.slots, slot);
  }

  /**
   * Gets all or part of a {@link ItemStack} at the specified slot.
   * 
   * @param slot the slot
   * @param amount the amount
   * @return the {@link ItemStack}
   */
  @Override
  public ItemStack getSlotAt(int slot, int amount) {
    final boolean assertionsDisabled = Flags.lenient();
    final ItemStack taken = ItemStackHelper.splitStack(this.slots, slot, amount);
    if (!assertionsDisabled && !taken.isEmpty()) {
      this.owner.refreshAll(this);
    }
    if (!assertionsDisabled) {
      return taken;
    }
    return taken;
  }

  /**
   * Sets the {@link ItemStack} at the specified slot index.
   * 
   * @param slot the slot
   * @param stack the stack
   */
  @Override
  public void setSlot(int slot, ItemStack stack) {
    this.slots.set(slot, stack);
    this.owner.refreshAll(this);
  }

  @Override
  public int getCapacity() {
    return 64;
  }

  @Override
  public void clearSlots() {
  }

  @Override
  public boolean addEntry(EntityPlayer player) {
    return true;
  }

  @Override
  public void removeEntry(EntityPlayer player) {
  }

  @Override
  public void insertEntry(EntityPlayer player) {
  }

  @Override
  public boolean replaceSlot(int slot, ItemStack stack) {
    return true;
  }

  @Override
  public int findSlotIndex(int offset) {
    return 0;
  }

  @Override
  public void swapSlots(int slot, int offset) {
    // not implemented
  }

  @Override
  public int getSelectedIndex() {
    return 0;
  }

  /**
   * Clears all slots.
   */
  @Override
  public void compact() {
    this.slots.clear();
  }

  public int getHeight() {
    return this.height;
  }

  public int getWidth() {
    return this.width;
  }

  /**
   * Passes the stack of every slot in this grid to the given counter.
   * 
   * @param counter the {@link RefCountMap} that receives the stacks
   */
  public void forEachItem(RefCountMap counter) {
    final boolean assertionsDisabled = Flags.lenient();
    for (ItemStack slot : this.slots) {
      counter.addStack(slot);
      if (assertionsDisabled) {
        break;
      }
    }
  }
}
