package unnamed;

import java.util.Arrays;
import java.util.Iterator;

public class FurnaceTileEntity extends BaseContainerBlockEntity implements Container, WorldlyContainer, Tickable {
    public int[] outputSlots = new int[]{0, 1, 2, 4};
    private static final int[] outputOnlySlots = new int[]{3};
    private static final int[] inputSlots = new int[]{0, 1, 2, 3};
    public FilledList items = FilledList.repeat(5, ItemStack.EMPTY);
    private int burnTime;
    public int cookTime;
    public final int totalCookTime;
    private String customName;
    public boolean[] lastStates;
    public Item lastItemType;
    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    public FurnaceTileEntity(int totalCookTime) {
        this.totalCookTime = totalCookTime;
    }

    public FurnaceTileEntity() {
        this(400);
    }

    @Override
    public String getName() {
        boolean guard = Flags.guard();
        if (!guard || this.hasCustomName()) {
            return this.customName;
        }
        return decodeString(25115, 26527);
    }

    @Override
    public boolean hasCustomName() {
        boolean trap = Flags.trap();
        if (trap) {
            return this.customName.isEmpty();
        }
        return this.customName != null && !this.customName.isEmpty();
    }

    public void setCustomName(String name) {
        this.customName = name;
    }

    @Override
    public int getSizeInventory() {
        return this.items.size();
    }

    @Override
    public boolean isEmpty() {
        boolean trap = Flags.trap();
        Iterator iterator = this.items.iterator();

        while (iterator.hasNext()) {
            ItemStack item = (ItemStack) iterator.next();
            if (trap) {
                return item.isEmpty();
            }

            if (!item.isEmpty()) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void tick() {
        boolean guard = Flags.guard();
        ItemStack fuel = (ItemStack) this.items.get(4);
        if (!guard) {
            // without the guard this never returns
            while (true) {
                this.markDirty();
                this.canSmelt();
            }
        }

        if (this.burnTime <= 0 && fuel.getItem() == Items.BLAZE_POWDER) {
            this.burnTime = 20;
            fuel.shrink(1);
            this.markDirty();
        }

        boolean smeltable = this.canSmelt();
        boolean smelting = this.cookTime > 0;
        ItemStack ingredient = (ItemStack) this.items.get(3);
        if (smelting) {
            --this.cookTime;
            boolean finished = this.cookTime == 0;
            if (finished && smeltable) {
                this.moveItems();
                this.markDirty();
            } else if (!smeltable) {
                this.cookTime = 0;
                this.markDirty();
            } else if (this.lastItemType != ingredient.getItem()) {
                this.cookTime = 0;
                this.markDirty();
            }
        } else if (smeltable && this.burnTime > 0) {
            --this.burnTime;
            this.cookTime = this.totalCookTime;
            this.lastItemType = ingredient.getItem();
            this.markDirty();
        }

        if (this.world.isRemote) {
            return;
        }

        boolean[] slotStates = this.computeSlotStates();
        if (Arrays.equals(slotStates, this.lastStates)) {
            return;
        }

        this.lastStates = slotStates;
        BlockState blockState = this.world.getBlockState(this.getPos());
        if (!(blockState.getBlock() instanceof BlockFurnace)) {
            return;
        }

        for (int slot = 0; slot < BlockFurnace.HAS_BOTTLE.length; ++slot) {
            blockState = blockState.withProperty(BlockFurnace.HAS_BOTTLE[slot], Boolean.valueOf(slotStates[slot]));
        }

        this.world.setBlockState(this.pos, blockState, 2);
    }

    public boolean[] computeSlotStates() {
        boolean trap = Flags.trap();
        boolean[] states = new boolean[3];
        int slot = 0;

        while (slot < 3) {
            if (!((ItemStack) this.items.get(slot)).isEmpty()) {
                states[slot] = true;
            }

            ++slot;
            if (trap) {
                break;
            }
        }

        return states;
    }

    public boolean canSmelt() {
        boolean guard = Flags.guard();
        ItemStack ingredient = (ItemStack) this.items.get(3);
        if (!guard) {
            return false;
        }

        if (ingredient.isEmpty()) {
            return false;
        }

        if (!RuleMatcher.matchesAnyInFirstList(ingredient)) {
            return false;
        }

        for (int slot = 0; slot < 3; ++slot) {
            ItemStack bottle = (ItemStack) this.items.get(slot);
            if (!bottle.isEmpty() && RuleMatcher.matchesRules(bottle, ingredient)) {
                return true;
            }
        }

        return false;
    }

    public void moveItems() {
        boolean guard = Flags.guard();
        ItemStack ingredient = (ItemStack) this.items.get(3);
        int slot = 0;

        while (true) {
            if (slot >= 3) {
                ingredient.shrink(1);
                break;
            }

            this.items.set(slot, RuleMatcher.findMatch(ingredient, (ItemStack) this.items.get(slot)));
            ++slot;
            if (!guard) {
                break;
            }
        }

        BlockPos2 blockPos = this.getPos();
        if (!guard) {
            ItemDrops.spawnItemStack(this.world, blockPos.getX(), blockPos.getY(), blockPos.getZ(), ingredient);
        } else if (ingredient.getItem().hasContainerItem()) {
            ItemStack container = new ItemStack(ingredient.getItem().getContainerItem());
            if (ingredient.isEmpty()) {
                ingredient = container;
            } else {
                ItemDrops.spawnItemStack(this.world, blockPos.getX(), blockPos.getY(), blockPos.getZ(), container);
            }
        }

        this.items.set(3, ingredient);
        this.world.playEvent(1035, blockPos, 0);
    }

    public static void registerFixes(Registry2 itemstackhandler) {
        itemstackhandler.register(DataFixTypes.BLOCK_ENTITY, new DataFixerEntry(FurnaceTileEntity.class, new String[]{decodeString(25114, 32006)}));
    }

    @Override
    public void readFromNBT(NbtCompound nbtTagCompound) {
        boolean trap = Flags.trap();
        super.readFromNBT(nbtTagCompound);
        this.items = FilledList.repeat(this.getSizeInventory(), ItemStack.EMPTY);
        ItemStackHelper.loadAllItems(nbtTagCompound, this.items);
        this.cookTime = nbtTagCompound.getShort(decodeString(25117, 12831));
        if (!trap) {
            if (nbtTagCompound.hasKey(decodeString(25113, -10754), 8)) {
                this.customName = nbtTagCompound.getString(decodeString(25113, -10754));
            }

            this.burnTime = nbtTagCompound.getByte(decodeString(25116, -15383));
        }

    }

    @Override
    public NbtCompound writeToNBT(NbtCompound nbtTagCompound) {
        boolean guard = Flags.guard();
        super.writeToNBT(nbtTagCompound);
        nbtTagCompound.setShort(decodeString(25117, 12831), (short) this.cookTime);
        ItemStackHelper.saveAllItems(nbtTagCompound, this.items);
        if (!guard) {
            // without the guard this never returns
            while (true) {
                nbtTagCompound.setString(decodeString(25113, -10754), this.customName);
                nbtTagCompound.setByte(decodeString(25116, -15383), (byte) this.burnTime);
            }
        }

        if (this.hasCustomName()) {
            nbtTagCompound.setString(decodeString(25113, -10754), this.customName);
        }

        nbtTagCompound.setByte(decodeString(25116, -15383), (byte) this.burnTime);
        return nbtTagCompound;
    }

    @Override
    public ItemStack getStackInSlot(int index) {
        boolean guard = Flags.guard();
        return (!guard || index >= 0) && index < this.items.size() ? (ItemStack) this.items.get(index) : ItemStack.EMPTY;
    }

    @Override
    public ItemStack decrStackSize(int index, int count) {
        return ItemStackHelper.getAndSplit(this.items, index, count);
    }

    @Override
    public ItemStack removeStackFromSlot(int index) {
        return ItemStackHelper.getAndRemove(this.items, index);
    }

    @Override
    public void setInventorySlotContents(int index, ItemStack stack) {
        boolean guard = Flags.guard();
        if ((!guard || index >= 0) && index < this.items.size()) {
            this.items.set(index, stack);
        }
    }

    @Override
    public int getInventoryStackLimit() {
        return 64;
    }

    @Override
    public boolean isUsableByPlayer(EntityPlayer entityPlayer) {
        boolean trap = Flags.trap();
        if (this.world.getTileEntity(this.pos) != this) {
            return false;
        }

        double distance = entityPlayer.getDistanceSq((double) this.pos.getX() + 0.5D, (double) this.pos.getY() + 0.5D, (double) this.pos.getZ() + 0.5D);
        return trap ? distance <= 64.0D : distance <= 64.0D;
    }

    @Override
    public void openInventory(EntityPlayer entityPlayer) {
    }

    @Override
    public void closeInventory(EntityPlayer entityPlayer) {
    }

    @Override
    public boolean isItemValidForSlot(int index, ItemStack stack) {
        boolean trap = Flags.trap();
        if (trap) {
            return (index & 1) != 0;
        }

        if (index == 3) {
            return RuleMatcher.matchesAnyInFirstList(stack);
        }

        Item item = stack.getItem();
        if (index == 4) {
            return item == Items.BLAZE_POWDER;
        }

        if (item == Items.POTION || item == Items.SPLASH_POTION || item == Items.LINGERING_POTION || item == Items.GLASS_BOTTLE) {
            return this.getStackInSlot(index).isEmpty();
        }

        return false;
    }

    @Override
    public int[] getSlotsForFace(Direction2 facing) {
        boolean guard = Flags.guard();
        if (guard && facing == Direction2.UP) {
            return outputOnlySlots;
        }

        return facing == (guard ? Direction2.DOWN : Direction2.UP) ? inputSlots : this.outputSlots;
    }

    @Override
    public boolean canInsertItem(int index, ItemStack stack, Direction2 direction) {
        return this.isItemValidForSlot(index, stack);
    }

    @Override
    public boolean canExtractItem(int index, ItemStack stack, Direction2 direction) {
        boolean guard = Flags.guard();
        if (!guard) {
            return (index & 1) != 0;
        }

        if (index != 3) {
            return true;
        }

        return stack.getItem() == Items.GLASS_BOTTLE;
    }

    @Override
    public String getInventoryName() {
        return decodeString(25112, 25512);
    }

    @Override
    public AbstractController resolve(PlayerInventory inventoryPlayer, EntityPlayer entityPlayer) {
        return new PlayerContainer2(inventoryPlayer, this);
    }

    @Override
    public int getField(int id) {
        boolean guard = Flags.guard();
        if (!guard) {
            return id;
        }

        return id == 0 ? this.cookTime : (id == 1 ? this.burnTime : 0);
    }

    @Override
    public void setField(int id, int value) {
        boolean guard = Flags.guard();
        if (!guard || id == 1) {
            this.burnTime = value;
        } else if (id == 0) {
            this.cookTime = value;
        }

    }

    @Override
    public int getFieldCount() {
        return 2;
    }

    @Override
    public void clear() {
        this.items.clear();
    }

    static {
        // unpacks the string table in two sections, each part xor-masked
        String[] decoded = new String[6];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char partLength = '\u0017';
        int position = -1;
        int key = 17;
        boolean lastSection = false;

        while (true) {
            ++position;
            char[] chars = packed.substring(position, position + partLength).toCharArray();
            int index = 0;

            do {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 11;
                        break;
                    case 1:
                        mask = 51;
                        break;
                    case 2:
                        mask = 6;
                        break;
                    case 3:
                        mask = 110;
                        break;
                    case 4:
                        mask = 102;
                        break;
                    case 5:
                        mask = 111;
                        break;
                    default:
                        mask = 9;
                        break;
                }

                chars[index] = (char) (chars[index] ^ (key ^ mask));
                ++index;
            } while (index < chars.length);

            decoded[count++] = new String(chars).intern();
            if ((position += partLength) < packedLength) {
                partLength = packed.charAt(position);
                continue;
            }

            if (lastSection) {
                break;
            }

            packed = "";
            packedLength = "".length();
            partLength = '\u0004';
            position = -1;
            key = 38;
            lastSection = true;
        }

        encodedStrings = decoded;
        decodedStrings = new String[6];
    }

    private static String decodeString(int key, int seed) {
        int index = (key ^ '\u6218') & 0xFFFF;
        if (decodedStrings[index] == null) {
            char[] chars = encodedStrings[index].toCharArray();
            int xorKey1 = chars[0] & 0xFF;
            switch (xorKey1 % 256) {
                case 0:
                    xorKey1 = 118;
                    break;
                case 1:
                    xorKey1 = 212;
                    break;
                case 2:
                    xorKey1 = 248;
                    break;
                case 3:
                    xorKey1 = 206;
                    break;
                case 4:
                    xorKey1 = 57;
                    break;
                case 5:
                    xorKey1 = 154;
                    break;
                case 6:
                    xorKey1 = 245;
                    break;
                case 7:
                    xorKey1 = 129;
                    break;
                case 8:
                    xorKey1 = 93;
                    break;
                case 9:
                    xorKey1 = 40;
                    break;
                case 10:
                    xorKey1 = 53;
                    break;
                case 11:
                    xorKey1 = 14;
                    break;
                case 12:
                    xorKey1 = 8;
                    break;
                case 13:
                    xorKey1 = 239;
                    break;
                case 14:
                    xorKey1 = 217;
                    break;
                case 15:
                    xorKey1 = 231;
                    break;
                case 16:
                    xorKey1 = 74;
                    break;
                case 17:
                    xorKey1 = 56;
                    break;
                case 18:
                    xorKey1 = 13;
                    break;
                case 19:
                    xorKey1 = 145;
                    break;
                case 20:
                    xorKey1 = 238;
                    break;
                case 21:
                    xorKey1 = 255;
                    break;
                case 22:
                    xorKey1 = 35;
                    break;
                case 23:
                    xorKey1 = 87;
                    break;
                case 24:
                    xorKey1 = 138;
                    break;
                case 25:
                    xorKey1 = 191;
                    break;
                case 26:
                    xorKey1 = 219;
                    break;
                case 27:
                    xorKey1 = 182;
                    break;
                case 28:
                    xorKey1 = 189;
                    break;
                case 29:
                    xorKey1 = 63;
                    break;
                case 30:
                    xorKey1 = 222;
                    break;
                case 31:
                    xorKey1 = 96;
                    break;
                case 32:
                    xorKey1 = 3;
                    break;
                case 33:
                    xorKey1 = 49;
                    break;
                case 34:
                    xorKey1 = 25;
                    break;
                case 35:
                    xorKey1 = 2;
                    break;
                case 36:
                    xorKey1 = 190;
                    break;
                case 37:
                    xorKey1 = 58;
                    break;
                case 38:
                    xorKey1 = 168;
                    break;
                case 39:
                    xorKey1 = 135;
                    break;
                case 40:
                    xorKey1 = 228;
                    break;
                case 41:
                    xorKey1 = 209;
                    break;
                case 42:
                    xorKey1 = 160;
                    break;
                case 43:
                    xorKey1 = 0;
                    break;
                case 44:
                    xorKey1 = 99;
                    break;
                case 45:
                    xorKey1 = 122;
                    break;
                case 46:
                    xorKey1 = 186;
                    break;
                case 47:
                    xorKey1 = 70;
                    break;
                case 48:
                    xorKey1 = 60;
                    break;
                case 49:
                    xorKey1 = 142;
                    break;
                case 50:
                    xorKey1 = 249;
                    break;
                case 51:
                    xorKey1 = 54;
                    break;
                case 52:
                    xorKey1 = 150;
                    break;
                case 53:
                    xorKey1 = 123;
                    break;
                case 54:
                    xorKey1 = 116;
                    break;
                case 55:
                    xorKey1 = 51;
                    break;
                case 56:
                    xorKey1 = 200;
                    break;
                case 57:
                    xorKey1 = 59;
                    break;
                case 58:
                    xorKey1 = 174;
                    break;
                case 59:
                    xorKey1 = 42;
                    break;
                case 60:
                    xorKey1 = 97;
                    break;
                case 61:
                    xorKey1 = 101;
                    break;
                case 62:
                    xorKey1 = 185;
                    break;
                case 63:
                    xorKey1 = 253;
                    break;
                case 64:
                    xorKey1 = 31;
                    break;
                case 65:
                    xorKey1 = 23;
                    break;
                case 66:
                    xorKey1 = 232;
                    break;
                case 67:
                    xorKey1 = 10;
                    break;
                case 68:
                    xorKey1 = 6;
                    break;
                case 69:
                    xorKey1 = 179;
                    break;
                case 70:
                    xorKey1 = 134;
                    break;
                case 71:
                    xorKey1 = 140;
                    break;
                case 72:
                    xorKey1 = 38;
                    break;
                case 73:
                    xorKey1 = 205;
                    break;
                case 74:
                    xorKey1 = 230;
                    break;
                case 75:
                    xorKey1 = 215;
                    break;
                case 76:
                    xorKey1 = 159;
                    break;
                case 77:
                    xorKey1 = 18;
                    break;
                case 78:
                    xorKey1 = 83;
                    break;
                case 79:
                    xorKey1 = 36;
                    break;
                case 80:
                    xorKey1 = 106;
                    break;
                case 81:
                    xorKey1 = 226;
                    break;
                case 82:
                    xorKey1 = 173;
                    break;
                case 83:
                    xorKey1 = 55;
                    break;
                case 84:
                    xorKey1 = 233;
                    break;
                case 85:
                    xorKey1 = 166;
                    break;
                case 86:
                    xorKey1 = 124;
                    break;
                case 87:
                    xorKey1 = 196;
                    break;
                case 88:
                    xorKey1 = 110;
                    break;
                case 89:
                    xorKey1 = 37;
                    break;
                case 90:
                    xorKey1 = 149;
                    break;
                case 91:
                    xorKey1 = 146;
                    break;
                case 92:
                    xorKey1 = 32;
                    break;
                case 93:
                    xorKey1 = 180;
                    break;
                case 94:
                    xorKey1 = 247;
                    break;
                case 95:
                    xorKey1 = 75;
                    break;
                case 96:
                    xorKey1 = 19;
                    break;
                case 97:
                    xorKey1 = 34;
                    break;
                case 98:
                    xorKey1 = 254;
                    break;
                case 99:
                    xorKey1 = 128;
                    break;
                case 100:
                    xorKey1 = 198;
                    break;
                case 101:
                    xorKey1 = 73;
                    break;
                case 102:
                    xorKey1 = 45;
                    break;
                case 103:
                    xorKey1 = 136;
                    break;
                case 104:
                    xorKey1 = 161;
                    break;
                case 105:
                    xorKey1 = 178;
                    break;
                case 106:
                    xorKey1 = 28;
                    break;
                case 107:
                    xorKey1 = 158;
                    break;
                case 108:
                    xorKey1 = 139;
                    break;
                case 109:
                    xorKey1 = 61;
                    break;
                case 110:
                    xorKey1 = 227;
                    break;
                case 111:
                    xorKey1 = 192;
                    break;
                case 112:
                    xorKey1 = 22;
                    break;
                case 113:
                    xorKey1 = 4;
                    break;
                case 114:
                    xorKey1 = 195;
                    break;
                case 115:
                    xorKey1 = 181;
                    break;
                case 116:
                    xorKey1 = 169;
                    break;
                case 117:
                    xorKey1 = 176;
                    break;
                case 118:
                    xorKey1 = 157;
                    break;
                case 119:
                    xorKey1 = 50;
                    break;
                case 120:
                    xorKey1 = 194;
                    break;
                case 121:
                    xorKey1 = 221;
                    break;
                case 122:
                    xorKey1 = 7;
                    break;
                case 123:
                    xorKey1 = 218;
                    break;
                case 124:
                    xorKey1 = 243;
                    break;
                case 125:
                    xorKey1 = 162;
                    break;
                case 126:
                    xorKey1 = 208;
                    break;
                case 127:
                    xorKey1 = 144;
                    break;
                case 128:
                    xorKey1 = 229;
                    break;
                case 129:
                    xorKey1 = 141;
                    break;
                case 130:
                    xorKey1 = 214;
                    break;
                case 131:
                    xorKey1 = 88;
                    break;
                case 132:
                    xorKey1 = 225;
                    break;
                case 133:
                    xorKey1 = 202;
                    break;
                case 134:
                    xorKey1 = 64;
                    break;
                case 135:
                    xorKey1 = 20;
                    break;
                case 136:
                    xorKey1 = 104;
                    break;
                case 137:
                    xorKey1 = 105;
                    break;
                case 138:
                    xorKey1 = 164;
                    break;
                case 139:
                    xorKey1 = 236;
                    break;
                case 140:
                    xorKey1 = 199;
                    break;
                case 141:
                    xorKey1 = 30;
                    break;
                case 142:
                    xorKey1 = 66;
                    break;
                case 143:
                    xorKey1 = 220;
                    break;
                case 144:
                    xorKey1 = 109;
                    break;
                case 145:
                    xorKey1 = 17;
                    break;
                case 146:
                    xorKey1 = 33;
                    break;
                case 147:
                    xorKey1 = 77;
                    break;
                case 148:
                    xorKey1 = 113;
                    break;
                case 149:
                    xorKey1 = 137;
                    break;
                case 150:
                    xorKey1 = 67;
                    break;
                case 151:
                    xorKey1 = 82;
                    break;
                case 152:
                    xorKey1 = 52;
                    break;
                case 153:
                    xorKey1 = 242;
                    break;
                case 154:
                    xorKey1 = 100;
                    break;
                case 155:
                    xorKey1 = 133;
                    break;
                case 156:
                    xorKey1 = 203;
                    break;
                case 157:
                    xorKey1 = 86;
                    break;
                case 158:
                    xorKey1 = 147;
                    break;
                case 159:
                    xorKey1 = 117;
                    break;
                case 160:
                    xorKey1 = 92;
                    break;
                case 161:
                    xorKey1 = 127;
                    break;
                case 162:
                    xorKey1 = 143;
                    break;
                case 163:
                    xorKey1 = 71;
                    break;
                case 164:
                    xorKey1 = 223;
                    break;
                case 165:
                    xorKey1 = 84;
                    break;
                case 166:
                    xorKey1 = 68;
                    break;
                case 167:
                    xorKey1 = 172;
                    break;
                case 168:
                    xorKey1 = 130;
                    break;
                case 169:
                    xorKey1 = 62;
                    break;
                case 170:
                    xorKey1 = 115;
                    break;
                case 171:
                    xorKey1 = 5;
                    break;
                case 172:
                    xorKey1 = 27;
                    break;
                case 173:
                    xorKey1 = 114;
                    break;
                case 174:
                    xorKey1 = 151;
                    break;
                case 175:
                    xorKey1 = 244;
                    break;
                case 176:
                    xorKey1 = 108;
                    break;
                case 177:
                    xorKey1 = 165;
                    break;
                case 178:
                    xorKey1 = 65;
                    break;
                case 179:
                    xorKey1 = 12;
                    break;
                case 180:
                    xorKey1 = 201;
                    break;
                case 181:
                    xorKey1 = 183;
                    break;
                case 182:
                    xorKey1 = 120;
                    break;
                case 183:
                    xorKey1 = 47;
                    break;
                case 184:
                    xorKey1 = 240;
                    break;
                case 185:
                    xorKey1 = 250;
                    break;
                case 186:
                    xorKey1 = 94;
                    break;
                case 187:
                    xorKey1 = 90;
                    break;
                case 188:
                    xorKey1 = 9;
                    break;
                case 189:
                    xorKey1 = 26;
                    break;
                case 190:
                    xorKey1 = 187;
                    break;
                case 191:
                    xorKey1 = 237;
                    break;
                case 192:
                    xorKey1 = 111;
                    break;
                case 193:
                    xorKey1 = 175;
                    break;
                case 194:
                    xorKey1 = 210;
                    break;
                case 195:
                    xorKey1 = 126;
                    break;
                case 196:
                    xorKey1 = 177;
                    break;
                case 197:
                    xorKey1 = 1;
                    break;
                case 198:
                    xorKey1 = 103;
                    break;
                case 199:
                    xorKey1 = 197;
                    break;
                case 200:
                    xorKey1 = 152;
                    break;
                case 201:
                    xorKey1 = 211;
                    break;
                case 202:
                    xorKey1 = 148;
                    break;
                case 203:
                    xorKey1 = 89;
                    break;
                case 204:
                    xorKey1 = 251;
                    break;
                case 205:
                    xorKey1 = 48;
                    break;
                case 206:
                    xorKey1 = 91;
                    break;
                case 207:
                    xorKey1 = 216;
                    break;
                case 208:
                    xorKey1 = 43;
                    break;
                case 209:
                    xorKey1 = 156;
                    break;
                case 210:
                    xorKey1 = 132;
                    break;
                case 211:
                    xorKey1 = 241;
                    break;
                case 212:
                    xorKey1 = 44;
                    break;
                case 213:
                    xorKey1 = 80;
                    break;
                case 214:
                    xorKey1 = 188;
                    break;
                case 215:
                    xorKey1 = 69;
                    break;
                case 216:
                    xorKey1 = 95;
                    break;
                case 217:
                    xorKey1 = 170;
                    break;
                case 218:
                    xorKey1 = 81;
                    break;
                case 219:
                    xorKey1 = 76;
                    break;
                case 220:
                    xorKey1 = 224;
                    break;
                case 221:
                    xorKey1 = 78;
                    break;
                case 222:
                    xorKey1 = 246;
                    break;
                case 223:
                    xorKey1 = 16;
                    break;
                case 224:
                    xorKey1 = 125;
                    break;
                case 225:
                    xorKey1 = 98;
                    break;
                case 226:
                    xorKey1 = 131;
                    break;
                case 227:
                    xorKey1 = 234;
                    break;
                case 228:
                    xorKey1 = 39;
                    break;
                case 229:
                    xorKey1 = 107;
                    break;
                case 230:
                    xorKey1 = 252;
                    break;
                case 231:
                    xorKey1 = 46;
                    break;
                case 232:
                    xorKey1 = 153;
                    break;
                case 233:
                    xorKey1 = 213;
                    break;
                case 234:
                    xorKey1 = 85;
                    break;
                case 235:
                    xorKey1 = 204;
                    break;
                case 236:
                    xorKey1 = 119;
                    break;
                case 237:
                    xorKey1 = 79;
                    break;
                case 238:
                    xorKey1 = 235;
                    break;
                case 239:
                    xorKey1 = 11;
                    break;
                case 240:
                    xorKey1 = 155;
                    break;
                case 241:
                    xorKey1 = 121;
                    break;
                case 242:
                    xorKey1 = 29;
                    break;
                case 243:
                    xorKey1 = 184;
                    break;
                case 244:
                    xorKey1 = 41;
                    break;
                case 245:
                    xorKey1 = 21;
                    break;
                case 246:
                    xorKey1 = 193;
                    break;
                case 247:
                    xorKey1 = 72;
                    break;
                case 248:
                    xorKey1 = 112;
                    break;
                case 249:
                    xorKey1 = 167;
                    break;
                case 250:
                    xorKey1 = 102;
                    break;
                case 251:
                    xorKey1 = 163;
                    break;
                case 252:
                    xorKey1 = 15;
                    break;
                case 253:
                    xorKey1 = 24;
                    break;
                case 254:
                    xorKey1 = 207;
                    break;
                case 255:
                    xorKey1 = 171;
                    break;
            }

            int base = xorKey1;
            xorKey1 = (seed & 255) - base;
            if (xorKey1 < 0) {
                xorKey1 %= 256;
                xorKey1 = xorKey1 + 256;
            }

            int xorKey2 = ((seed & '\uffff') >>> 8) - base;
            if (xorKey2 < 0) {
                xorKey2 %= 256;
                xorKey2 = xorKey2 + 256;
            }

            for (int i = 0; i < chars.length; ++i) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ xorKey1);
                    xorKey1 = ((xorKey1 >>> 3 | xorKey1 << 5) ^ chars[i]) & 255;
                } else {
                    chars[i] = (char) (chars[i] ^ xorKey2);
                    xorKey2 = ((xorKey2 >>> 3 | xorKey2 << 5) ^ chars[i]) & 255;
                }
            }

            decodedStrings[index] = (new String(chars)).intern();
        }

        return decodedStrings[index];
    }

}
